package cn.mirifen.elephant.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.mirifen.core.consts.PlayType;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpActivity;

/**
 * Entry to a live class. It is started with the class's access token ("token"), its title
 * ("title") and the mode ("type": PlayType.LIVE or PlayType.PLAYBACK). The live-class service
 * itself is not part of this app, so the screen shows which class and which mode was entered.
 */
public class LoginJumpActivity extends BaseMvpActivity {

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        String title = extras.getString("title", "");
        String token = extras.getString("token");
        boolean playback = extras.getInt("type", PlayType.LIVE) == PlayType.PLAYBACK;

        ((TextView) findViewById(R.id.tv_title_name)).setText(title);
        ((TextView) findViewById(R.id.tv_mode)).setText(playback ? "回放" : "直播");
        String info;
        if (TextUtils.isEmpty(token)) {
            info = "未取得课堂凭证，无法进入课堂";
        } else {
            info = (playback ? "已进入回放：" : "已进入直播课堂：") + title;
        }
        ((TextView) findViewById(R.id.tv_info)).setText(info);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showLoading() {

    }

    public void hideLoading() {

    }

    public void onError(Throwable e) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_jump;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
