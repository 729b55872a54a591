package cn.mirifen.elephant.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Full-width popup built from a layout and shown at the bottom of the activity. Callers find their
 * views through {@link #getRootView()}; the popup also closes on an outside touch or back.
 */
public class ShopCarPopupWindow extends PopupWindow {
    private final Activity mActivity;
    private final View mRootView;

    public ShopCarPopupWindow(Activity activity, int layoutId) {
        super(activity);
        this.mActivity = activity;
        mRootView = LayoutInflater.from(activity).inflate(layoutId, null);
        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public View getRootView() {
        return mRootView;
    }

    public void showPopupWindow() {
        if (isShowing() || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void shareClose() {
        if (isShowing()) {
            dismiss();
        }
    }
}
