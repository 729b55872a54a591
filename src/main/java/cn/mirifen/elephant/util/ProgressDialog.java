package cn.mirifen.elephant.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * App-wide loading indicator. Screens check {@code materialDialog.isShowing()} before calling
 * {@link #show(Context)} or {@link #dismiss()}, so overlapping requests share one dialog.
 */
public class ProgressDialog {
    private static ProgressDialog instance;

    /** Never null; it holds no window until the first init or show. */
    public final LoadingDialog materialDialog = new LoadingDialog();

    private ProgressDialog() {
    }

    public static synchronized ProgressDialog getInstance() {
        if (instance == null) {
            instance = new ProgressDialog();
        }
        return instance;
    }

    /** Prepares the dialog for the given screen without showing it. */
    public void init(Context context) {
        materialDialog.prepare(context);
    }

    public void show(Context context) {
        materialDialog.show(context);
    }

    public void dismiss() {
        materialDialog.dismiss();
    }

    public static class LoadingDialog {
        private Dialog dialog;

        public boolean isShowing() {
            if (dialog == null) {
                return false;
            }
            if (isGone(dialog.getContext())) {
                // The screen that owned it is gone; its window went with it.
                dialog = null;
                return false;
            }
            return dialog.isShowing();
        }

        void prepare(Context context) {
            if (context == null || isGone(context)) {
                return;
            }
            if (dialog != null && dialog.getContext() == context) {
                return;
            }
            if (dialog != null && dialog.isShowing()) {
                dismiss();
            }
            dialog = build(context);
        }

        public void show(Context context) {
            if (context == null || isGone(context)) {
                return;
            }
            if (dialog == null || !sameOwner(dialog.getContext(), context)) {
                if (dialog != null && dialog.isShowing()) {
                    dismiss();
                }
                dialog = build(context);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        public void dismiss() {
            if (dialog == null) {
                return;
            }
            try {
                if (dialog.isShowing() && !isGone(dialog.getContext())) {
                    dialog.dismiss();
                }
            } catch (RuntimeException e) {
                // The owning window was already removed.
                e.printStackTrace();
            }
        }

        private static Dialog build(Context context) {
            Dialog d = new Dialog(context);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            FrameLayout root = new FrameLayout(context);
            ProgressBar bar = new ProgressBar(context);
            bar.setIndeterminate(true);
            root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            d.setContentView(root);
            Window window = d.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            d.setCanceledOnTouchOutside(false);
            d.setCancelable(true);
            return d;
        }

        private static boolean sameOwner(Context a, Context b) {
            return unwrap(a) == unwrap(b);
        }

        private static boolean isGone(Context context) {
            Activity activity = unwrap(context);
            return activity != null && (activity.isFinishing() || activity.isDestroyed());
        }

        private static Activity unwrap(Context context) {
            while (context instanceof android.content.ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
