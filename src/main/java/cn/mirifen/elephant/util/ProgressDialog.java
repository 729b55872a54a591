package cn.mirifen.elephant.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * App-wide loading indicator. Screens check {@code materialDialog.isShowing()} before calling
 * {@link #show(Context)} or {@link #dismiss()}, so overlapping requests share one dialog; it is
 * built for the screen that shows it.
 */
public class ProgressDialog {
    private static ProgressDialog instance;

    public final LoadingDialog materialDialog = new LoadingDialog();

    private ProgressDialog() {
    }

    public static synchronized ProgressDialog getInstance() {
        if (instance == null) {
            instance = new ProgressDialog();
        }
        return instance;
    }

    /** Builds the indicator for the given screen without showing it. */
    public void init(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCanceledOnTouchOutside(false);
        materialDialog.owner = context;
        materialDialog.dialog = dialog;
    }

    public void show(Context context) {
        if (materialDialog.owner != context) {
            init(context);
        }
        materialDialog.dialog.show();
    }

    /** Some screens hide it without checking, before any screen has shown it. */
    public void dismiss() {
        if (materialDialog.dialog != null) {
            materialDialog.dialog.dismiss();
        }
    }

    public static class LoadingDialog {
        private Context owner;
        private Dialog dialog;

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }
    }
}
