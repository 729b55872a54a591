/*
 * Lets the user type feedback text and submit it through FeedBackPresenter, then reacts to the
 * server's reply. initView attaches the presenter before any click can use it. The submit button
 * passes the EditText content to the presenter, which reports back through showLoading,
 * hideLoading and onFeedBackSuccess. Loading state lives in the shared ProgressDialog singleton,
 * so each of these calls first checks whether that dialog is already showing.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.FeedBackBeen;
import cn.mirifen.elephant.contract.FeedBackContract;
import cn.mirifen.elephant.presenter.FeedBackPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.Utils;

/**
 * Feedback interface
 */
public class FeedbackActivity extends BaseMvpActivity<FeedBackPresenter> implements FeedBackContract.View {

    @BindView(R.id.ett_feed)
    EditText ettFeed;

    @Override
    public void initView() {
        // The presenter must be created and attached here, before the submit click handler can
        // call mPresenter.
        mPresenter = new FeedBackPresenter();
        mPresenter.attachView(this);

    }

    @Override
    public void showLoading() {
        // Checking isShowing first stops a second show call from being made on the shared
        // singleton's dialog while it is already up.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);
        }
    }

    @Override
    public void hideLoading() {
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    @Override
    public void onFeedBackSuccess(FeedBackBeen been) {
        // Code 0 shows the reply message and closes the screen. Codes 11, 12, 21, 22 and 23 open
        // LoginActivity, and only 11 also shows a toast. Any other code only shows the message.
        if (been.getCode() == 0) {
            Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
            finish();
        } else if (been.getCode() == 11 || been.getCode() == 12 || been.getCode() == 21 || been.getCode() == 22 || been.getCode() == 23) {
            if (been.getCode() == 11) {
                Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable err) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.tv_submit_feed})
    public void OnClick(View view) {
        switch (view.getId()) {
            //return
            case R.id.iv_back:
                finish();
                break;
            //submit
            case R.id.tv_submit_feed:
                // Empty text is caught here and never reaches the presenter; text made only of
                // spaces is not empty, so it is sent.
                if (ettFeed.getText().toString().isEmpty()) {
                    Utils.toastMessage(this, "请输入意见");
                } else {
                    mPresenter.feedBack(ettFeed.getText().toString());
                }
                break;
        }
    }
}
