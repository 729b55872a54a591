/*
 * Runs the splash flow: on first launch a consent dialog must be accepted, then a version check
 * goes through the presenter. Its answer either shows an upgrade dialog after a storage-permission
 * request or falls through to noUpdate. noUpdate shows a three-page image guide until that guide
 * has been finished once; on later launches it only waits two seconds through a weak-referenced
 * handler. Both paths then open the login screen when the saved token is null or empty and the
 * main screen otherwise, and finish this activity. Consent and guide completion are stored in
 * preferences, so later launches skip both.
 */
package cn.mirifen.elephant.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.apps.MyApplication;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.VersionBean;
import cn.mirifen.elephant.contract.VersionContract;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.presenter.VersionPresenter;
import cn.mirifen.elephant.util.Util;
import cn.mirifen.elephant.util.UtilsData;
import cn.mirifen.elephant.widget.VersionUpgradeDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class WelcomeActivity extends BaseMvpActivity<VersionPresenter> implements VersionContract.View {

    /**
     * Both storage permissions are asked for before the upgrade dialog is shown.
     */
    private static final String[] permissionsGroup = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.tv_next)
    TextView mNext;
    private PagerAdapter mAdapter;
    /**
     * Index of the page last selected; only onPageSelected updates it, so the next button acts
     * only once the last page is reached.
     */
    private int mPosition;
    /**
     * Assigned only when the server version is newer; onResume checks it for null, and needUpdate
     * runs only after it has been assigned.
     */
    VersionUpgradeDialog versionUpgradeDialog;
    private ArrayList<ImageView> mList = new ArrayList<>();
    /**
     * Holds the activity weakly, so a delayed message still queued does not keep a closed activity
     * in memory; onDestroy also removes pending messages.
     */
    private final MyHandler mHandler = new MyHandler(this);

    @Override
    protected void onResume() {
        super.onResume();
        // onRestart is called on the dialog only while it is open, for example when the user
        // returns to this screen with the dialog still showing.
        if (versionUpgradeDialog != null && versionUpgradeDialog.isShowing()) {
            versionUpgradeDialog.onRestart();
        }
    }

    @Override
    public void initView() {
        // The presenter is attached here, before either version call below, so its replies can
        // reach onVersionSuccess or onError.
        mPresenter = new VersionPresenter();
        mPresenter.attachView(this);
        // The consent dialog is built on every start but shown only while the "isAgree" flag is
        // not set.
        dialog = new Dialog(this, R.style.ExitDialog);
        View dialogView = View.inflate(this, R.layout.dialog_agreement_welcome, null);
        dialogView.findViewById(R.id.tvw_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining the agreement closes this screen without any version check.
                finish();
            }
        });
        dialogView.findViewById(R.id.tvw_dialog_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before the check, so the next launch goes straight to the
                // version check in the branch below.
                UtilsData.getPreference(WelcomeActivity.this, "welcome").put("isAgree", true);
                dialog.dismiss();
                HashMap<String, String> map = new HashMap<>();
                // An empty parameter map is signed and sent; the reply arrives in onVersionSuccess
                // or onError.
                mPresenter.version(RetrofitClient.getSignMap(map));
            }
        });
        dialogView.findViewById(R.id.tv_privacy_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WelcomeActivity.this, WebActivity.class);
                startActivity(intent);
            }
        });
        dialogView.findViewById(R.id.tv_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WelcomeActivity.this, WebActivity.class);
                // The "user" extra separates the user agreement from the privacy page, which opens
                // the same WebActivity without any extra.
                intent.putExtra("user", true);
                startActivity(intent);
            }
        });
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        // Users who agreed on an earlier launch skip the dialog.
        Boolean isAgree = UtilsData.getPreference(this, "welcome").getBoolean("isAgree");
        if (isAgree) {
            HashMap<String, String> map = new HashMap<>();
            mPresenter.version(RetrofitClient.getSignMap(map));
        } else {
            dialog.show();
        }
    }

    /**
     * The upgrade dialog appears once the request is answered, granted or not: the download goes
     * to the app's own folder, which needs neither permission.
     */
    public void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissionsGroup).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                needUpdate();
            }
        });
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Dropping pending messages stops the delayed navigation from starting a screen after this
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mList.clear();
        mList = null;
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // A failed version check does not block startup; it continues as if no update exists.
        noUpdate();
    }

    @Override
    public void onVersionSuccess(VersionBean versionBean) {
        // Any code but 0 continues startup as if there were no update, as a failed check does.
        if (versionBean.getCode() == 0) {
            if (versionBean.getData() != null) {
                // The versions are compared part by part, so "1.0.0" is newer than an installed
                // "0.10.0".
                String oldVersion = Util.packageName(MyApplication.app);
                // A result below zero means the installed version is older than the server's;
                // equal or newer versions skip the dialog.
                if (Util.compareVersion(oldVersion, versionBean.getData().getVersion()) < 0) {
                    // The listener decides what happens once the dialog closes: an upgrade flag of
                    // 1 finishes this activity, and any other value continues startup through
                    // noUpdate.
                    versionUpgradeDialog = new VersionUpgradeDialog(this, versionBean, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            versionUpgradeDialog.dismiss();
                            if (versionBean.getData().getUpgrade() == 1) {
                                finish();
                            } else {
                                noUpdate();
                            }
                        }
                    });
                    // The dialog is shown only from the permission callback, so it waits until the
                    // user has answered the request.
                    requestPermissions();
                } else {
                    noUpdate();
                }
            } else {
                noUpdate();
            }
        } else {
            noUpdate();
        }
    }

    private void needUpdate() {
        // Reached only through requestPermissions, after onVersionSuccess has assigned
        // versionUpgradeDialog.
        versionUpgradeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void noUpdate() {
        // The flag is written true only when the guide's last page is left, so true means the
        // guide was already seen and the splash only waits.
        boolean isFirst = UtilsData.getPreference(this).getBoolean("welcome_isFirst");
        if (!isFirst) {

            // The views are built before the adapter because getCount reads the size of mList.
            addImageView();
            mAdapter = new PagerAdapter() {
                @Override
                public int getCount() {
                    return mList.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                    // Each page object is the ImageView itself, so an identity check is enough.
                    return view == o;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // The same three ImageView instances are reused; destroyItem removes them from
                    // the container before they are added again.
                    container.addView(mList.get(position));
                    return mList.get(position);
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }
            };
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mPosition = position;
                    // With three pages, only position 2 shows the next button; earlier pages hide
                    // it but keep its layout space.
                    if (mPosition == (mList.size() - 1)) {
                        mNext.setVisibility(View.VISIBLE);
                    } else {
                        mNext.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mViewPager.setAdapter(mAdapter);
            mNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps made before the last page is reached do nothing.
                    if (mPosition == (mList.size() - 1)) {
                        // Recorded before leaving, so the next launch takes the two-second wait
                        // instead of the guide.
                        UtilsData.getPreference(WelcomeActivity.this).put("welcome_isFirst", true);
                        // A null token and an empty token both lead to login; only a non-empty
                        // token opens the main screen.
                        if (UtilsData.getPreference(getApplicationContext(), "login").getString("token") == null) {
                            Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else if (!UtilsData.getPreference(getApplicationContext(), "login").getString("token").isEmpty()) {
                            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }
                }
            });
        } else {
            // An empty message is enough: MyHandler ignores its content and only needs the 2000 ms
            // delay to keep the splash screen up for two seconds.
            mHandler.sendMessageDelayed(Message.obtain(), 2000);
        }
    }

    /**
     * Adds three stretched pages in order; their count decides which position counts as the last
     * one.
     */
    private void addImageView() {
        ImageView imageView4 = new ImageView(this);
        imageView4.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView4.setImageResource(R.drawable.icon_yindao_4);
        mList.add(imageView4);
        ImageView imageView5 = new ImageView(this);
        imageView5.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView5.setImageResource(R.drawable.icon_yindao_5);
        mList.add(imageView5);
        ImageView imageView6 = new ImageView(this);
        imageView6.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView6.setImageResource(R.drawable.icon_yindao_6);
        mList.add(imageView6);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    private Dialog dialog;

    /**
     * Static with a weak reference, so a queued message does not keep the activity alive; if the
     * activity is already gone, the message does nothing.
     */
    private static final class MyHandler extends Handler {
        private WeakReference<WelcomeActivity> mActivity;

        public MyHandler(WelcomeActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            WelcomeActivity activity = mActivity.get();
            if (activity != null) {
                // Same routing as the next button: a null or empty token goes to login, anything
                // else goes to the main screen.
                if (UtilsData.getPreference(activity, "login").getString("token") == null) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                } else if (!UtilsData.getPreference(activity, "login").getString("token").isEmpty()) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
                activity.finish();
            }
        }
    }
}
