package cn.mirifen.elephant.activity.my;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.util.Util;
import cn.mirifen.elephant.util.UtilsData;

/**
 * About us: the about text the home tab stored from the shop configuration ("set" preferences,
 * key site_about), and the app version.
 */
public class AboutWeActivity extends BaseMvpActivity {

    private TextView tvAbout;
    private TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_we;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        tvAbout = findViewById(R.id.tv_about);
        tvVersion = findViewById(R.id.tv_version);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvVersion.setText("V" + Util.packageName(this));
        String about = UtilsData.getPreference(this, "set").getString("site_about");
        // The home tab stores the value with "" + ..., so a missing one arrives as "null".
        if (TextUtils.isEmpty(about) || "null".equals(about)) {
            tvAbout.setText("暂无介绍");
        } else {
            tvAbout.setText(Html.fromHtml(about));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
