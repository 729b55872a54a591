/*
 * Full-screen page that shows one of three fixed web pages in a WebView, chosen from boolean
 * intent extras, with a back button that closes it. Its loading and error callbacks do nothing.
 */
package cn.mirifen.elephant.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpActivity;

public class WebActivity extends BaseMvpActivity {

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
    @BindView(R.id.wb_view)
    WebView wbView;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @Override
    public void initView() {
        WebSettings settings = wbView.getSettings();
        // JavaScript, file access, zoom, app cache and default cache mode apply to whichever of
        // the three pages is chosen below.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应屏幕大小
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The extras are checked in order, so "data" wins over "user" when both are true. With
        // neither extra set, the fallback page loads. Only the "user" case changes the title.
        if (getIntent().getBooleanExtra("data", false)) {
            wbView.loadUrl("https://wx.company.example/user/loginapp.html");
        } else if (getIntent().getBooleanExtra("user", false)) {
            tvTitleName.setText("用户协议");
            wbView.loadUrl("https://res.company.example/app/user2.html");
        } else {
            wbView.loadUrl("https://www.company.example/web/privacy2.html");
        }
    }

    @OnClick({R.id.iv_back})
    public void onclick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web2;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
