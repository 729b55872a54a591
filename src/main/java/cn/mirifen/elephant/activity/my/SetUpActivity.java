/*
 * Settings screen that shows the version, cache size and storage figures, and turns each tapped
 * row into an action. initView attaches a VersionPresenter and fills the labels. OnClick switches
 * on the view id to open pages, to confirm cache clearing or logout through a shared dialog field,
 * or to ask the presenter for the latest version. The presenter's answer comes back in
 * onVersionSuccess, which either shows a toast that the app is current or shows an upgrade popup.
 */
package cn.mirifen.elephant.activity.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.WebActivity;
import cn.mirifen.elephant.activity.login.EditPassWordActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.apps.MyApplication;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.VersionBean;
import cn.mirifen.elephant.contract.VersionContract;
import cn.mirifen.elephant.evenbus.LoginMessage;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.presenter.VersionPresenter;
import cn.mirifen.elephant.util.CleanMessageUtil;
import cn.mirifen.elephant.util.DateClearManager;
import cn.mirifen.elephant.util.Util;
import cn.mirifen.elephant.util.Utils;
import cn.mirifen.elephant.util.UtilsData;
import cn.mirifen.elephant.widget.VersionUpgradeDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

//设置
public class SetUpActivity extends BaseMvpActivity<VersionPresenter> implements VersionContract.View {
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_catch)
    TextView tvCatch;
    @BindView(R.id.tv_storage_memory)
    TextView tvStorageMemory;//内存存储
    @BindView(R.id.tv_storage_phone)
    TextView tvStoragePhone;//手机存储
    /**
     * Reused by the ll_user and ll_zhuxiao rows; each of those clicks replaces it with a new
     * Intent.
     */
    Intent intent;
    private Context mContext;
    /**
     * Holds the confirm dialog created most recently, shared by the clear-cache and logout flows;
     * their listeners read it at click time, after addDialog's result has been stored.
     */
    private Dialog dialog;
    VersionUpgradeDialog versionUpgradeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        mContext = this;
        // The presenter is created and attached here, before any row can be tapped, because the
        // version row calls mPresenter directly.
        mPresenter = new VersionPresenter();
        mPresenter.attachView(this);
        getCathSize();
        tvVersion.setText("V" + Util.packageName(MyApplication.app));
        tvStoragePhone.setText("剩余" + Util.getRomAvailableSize(this) + "/" + Util.getRomTotalSize(this));
        tvStorageMemory.setText("剩余" + Util.getSDAvailableSize(this) + "/" + Util.getSDTotalSize(this));
    }

    private void getCathSize() {
        // A failure while measuring is only printed, and the cache label keeps its earlier text.
        try {
            String totalCacheSize = CleanMessageUtil.getTotalCacheSize(this.getApplicationContext());
            tvCatch.setText("已产生" + totalCacheSize + "(不包含已下载课程)");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @OnClick({R.id.iv_back, R.id.ll_privacy, R.id.ll_user, R.id.ll_edit_password, R.id.ll_about_we, R.id.ll_feedback,
            R.id.ll_clearcatch, R.id.ll_exit, R.id.ll_zhuxiao, R.id.selectUrl, R.id.ll_now_version})
    public void OnClick(View view) {


        // Every id in the @OnClick list above has its own case here.
        switch (view.getId()) {
            case R.id.selectUrl:
                // Opens a fixed external page through whichever app handles ACTION_VIEW for that
                // URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn")));
                break;
            case R.id.ll_user:
                intent = new Intent(this, WebActivity.class);
                // WebActivity is launched for three rows and they differ only in their extras:
                // "user" set to true here, none for ll_privacy, and "data" set to true for
                // ll_zhuxiao.
                intent.putExtra("user", true);
                startActivity(intent);
                break;
            case R.id.ll_privacy:
                startActivity(new Intent(this, WebActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_clearcatch://清除
                dialog = Utils.addDialog(this, R.layout.dialog, R.string.confirmclearcatch, R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the cache and then measures it again, so the label shows the size
                        // left after clearing.
                        DateClearManager.clearAllCache(mContext);
                        getCathSize();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.ll_zhuxiao:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("data", true);
                startActivity(intent);
                break;
            case R.id.ll_edit_password:
                startActivity(new Intent(this, EditPassWordActivity.class));
                break;
            case R.id.ll_about_we:
                startActivity(new Intent(this, AboutWeActivity.class));
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.ll_now_version:
                HashMap<String, String> map = new HashMap<>();
                // An empty map goes through getSignMap before the request; the reply arrives in
                // onVersionSuccess or in onError.
                mPresenter.version(RetrofitClient.getSignMap(map));
                break;
            case R.id.ll_exit:
                dialog = Utils.addDialog(this, R.layout.dialog, R.string.logoutsure, R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Removes the five stored login fields, then resets RetrofitClient's
                        // static token to an empty string.
                        UtilsData.getPreference(mContext, "login").remove("token");
                        UtilsData.getPreference(mContext, "login").remove("nickname");
                        UtilsData.getPreference(mContext, "login").remove("headimg");
                        UtilsData.getPreference(mContext, "login").remove("account");
                        UtilsData.getPreference(mContext, "login").remove("truename");
                        RetrofitClient.getInstance();
                        RetrofitClient.token = "";
                        dialog.dismiss();
                        // Posts LoginMessage(0) on the default EventBus for its subscribers, then
                        // opens LoginActivity and closes this screen.
                        EventBus.getDefault().post(new LoginMessage(0));
                        Intent intent = new Intent(SetUpActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                dialog.show();
                break;
        }

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onVersionSuccess(VersionBean versionBean) {
        // A non-zero code or missing data ends here without any message.
        if (versionBean.getCode() == 0 && versionBean.getData() != null) {
            // The version counts as current unless the server's is newer, compared part by part;
            // e.g. server "V1.2.3" matches local "1.2.3". The local string is the same one shown
            // after "V" in tvVersion.
            if (Util.compareVersion(versionBean.getData().getVersion(), Util.packageName(MyApplication.app)) <= 0) {
                Utils.toastMessage(SetUpActivity.this, "当前已是最新版本");
            } else {
                versionUpgradeDialog = new VersionUpgradeDialog(SetUpActivity.this, versionBean, view -> {
                    versionUpgradeDialog.dismiss();
                    // When upgrade is 1, closing the popup ends the process with System.exit(0);
                    // any other value only dismisses it.
                    if (versionBean.getData().getUpgrade() == 1) {//如果是强制更新
                        System.exit(0);
                    }
                });
                // The popup is centred on the decor view with no offset.
                versionUpgradeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

            }
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
