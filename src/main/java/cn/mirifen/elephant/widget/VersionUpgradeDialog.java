/*
 * Shows a full-screen popup with a transparent background that offers an app update described by a
 * VersionBean. The constructor inflates the layout, binds its views through ViewHolder, fills in
 * the update text and wires the buttons: cancel runs the caller's listener, and ok starts a
 * download of the bean's url and then dismisses. show() places the popup just below the status
 * bar, whose height is read from the activity's visible display frame.
 */
package cn.mirifen.elephant.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.VersionBean;

public class VersionUpgradeDialog extends PopupWindow {
    public static final String TAG = "";
    View mMenuView;
    Activity mActivity;
    ViewHolder viewHolder;
    VersionBean versionUpgradeBean;

    public VersionUpgradeDialog(final Activity activity, final VersionBean updateBean, View.OnClickListener onClickListener) {
        super(activity);
        this.mActivity = activity;
        this.versionUpgradeBean = updateBean;
        // Lets the popup window reach past the screen edges instead of being clipped to them.
        setClippingEnabled(false);
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the popup size comes from the setHeight and setWidth calls
        // below.
        mMenuView = inflater.inflate(R.layout.dialog_version_upgrade, null);
        // Must run before the viewHolder fields are used further down.
        viewHolder = new ViewHolder(mMenuView);

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // The soft keyboard neither resizes nor pans this popup.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // 实例化一个ColorDrawable颜色为全透明
        ColorDrawable dw=new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);



        // updateBean and its getData() must be non-null, or this line throws.
        viewHolder.content.setText(updateBean.getData().getContent());
        // Lets the popup receive key events such as back.
        setFocusable(true);
        viewHolder.cancelBtn.setVisibility(View.VISIBLE);
        viewHolder.cancelBtn.setOnClickListener(onClickListener);
        viewHolder.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the url from the bean at click time and downloads through the captured
                // activity.
                DownLoadUtil.startDownLoad(activity, updateBean.getData().getUrl());
                dismiss();
            }
        });

    }
    /**
     * Puts the popup back into its button state: progress bar gone, button row visible.
     */
    public void onRestart() {
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.btnLayout.setVisibility(View.VISIBLE);
    }
    public void show() {
        // With NO_GRAVITY the offsets are window coordinates, so the y offset pushes the
        // full-height popup below the status bar.
        this.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0,  getStatusBarHeight(mActivity));


    }
    /**
     * 状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The top of the visible frame is the status bar height; a 72 px status bar gives 72.
        return rect.top;
    }
    @Override
    public void showAsDropDown(View anchor) {
        //在 android 7.0 上将高度设为锚点控件的bottom到屏幕底部的距离
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Space from the anchor's bottom to the screen bottom; a 1920 px screen and an anchor
            // bottom of 300 give a height of 1620.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        //保留 系统自己处理的
        super.showAsDropDown(anchor);
    }


    /**
     * Its fields are package-private so the binding class can assign and clear them.
     */
    public class ViewHolder {
        @BindView(R.id.top_img)
        ImageView topImg;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.cancel_btn)
        TextView cancelBtn;
        @BindView(R.id.ok_btn)
        TextView okBtn;
        @BindView(R.id.middle_layout)
        LinearLayout middleLayout;
        @BindView(R.id.bottom_img)
        ImageView bottomImg;
        @BindView(R.id.pop_layout)
        RelativeLayout popLayout;
        @BindView(R.id.btn_layout)
        LinearLayout btnLayout;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        ViewHolder(View view) {
            // Fills every annotated field from view and fails if any listed id is missing.
            ButterKnife.bind(this, view);
        }
    }
}
