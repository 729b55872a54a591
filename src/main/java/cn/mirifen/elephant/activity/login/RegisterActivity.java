/*
 * Drives phone registration through RegisterPresenter. initView attaches the presenter and asks
 * for an image captcha at once; the answer fills the image and the uniqid that the SMS-code
 * request must carry. OnClick checks the form locally and calls the presenter only when every
 * check passes. The three on...Success callbacks receive the server answers, where code 0 means
 * success. A CountDownTimer subclass locks the get-code button for a minute after each SMS request
 * and is cancelled in onDestroy.
 */
package cn.mirifen.elephant.activity.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;
import cn.mirifen.elephant.contract.RegisterContract;
import cn.mirifen.elephant.presenter.RegisterPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

/**
 * Registration by phone, reached from the login screen. The flow is image captcha, then SMS code,
 * then password; on success it returns to the login screen, where the new account can log in.
 */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.ett_phone)
    EditText ettPhone;
    @BindView(R.id.ett_verificationCode)
    EditText ettVerificationCode;
    @BindView(R.id.ett_sms_verificationCode)
    EditText ettSmsVerificationCode;
    @BindView(R.id.ett_password)
    EditText ettPassword;
    @BindView(R.id.ett_again_password)
    EditText ettAgainPassword;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_get_verificationCode)
    TextView tvGetVerificationCode;
    /**
     * Built once in initView and started after each SMS-code request.
     */
    CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Id of the captcha now on screen, replaced by every successful captcha answer and sent with
     * the SMS-code request. It stays null until the first captcha answer with code 0 arrives.
     */
    private String uniqid;

    @Override
    public void initView() {
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);
        // The captcha is fetched first, because the get-code step needs its uniqid.
        mPresenter.forgetImage();
        mCountDownTimerUtils = new CountDownTimerUtils(tvGetVerificationCode, 60000, 1000);
    }

    @OnClick({R.id.tv_to_login, R.id.iv_back, R.id.iv_image, R.id.tv_get_verificationCode, R.id.tv_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_login:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_image:
                // A tap on the captcha fetches a new one.
                mPresenter.forgetImage();
                break;
            case R.id.tv_get_verificationCode:
                // Only the length is checked, after trimming: " 12345678901 " trims to 11
                // characters and passes, whatever the characters are.
                if (ettPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                } else if (ettVerificationCode.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请输入图形验证码", Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.verificationCode(ettPhone.getText().toString().trim(), ettVerificationCode.getText().toString().trim(), uniqid);
                    // The countdown starts as soon as the request is sent, not when the answer
                    // comes, so the button stays locked even if the server rejects the request.
                    mCountDownTimerUtils.start();
                }
                break;
            case R.id.tv_submit:
                // Both passwords are trimmed before the checks, so leading or trailing spaces
                // never reach the server or the equality test.
                String password = ettPassword.getText().toString().trim();
                String again = ettAgainPassword.getText().toString().trim();
                if (ettPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                } else if (ettSmsVerificationCode.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
                } else if (password.isEmpty()) {
                    Toast.makeText(this, "请设置密码", Toast.LENGTH_SHORT).show();
                } else if (again.isEmpty()) {
                    Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();
                } else if (!password.equals(again)) {
                    Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    // Both password strings are passed on, although they are known to be equal at
                    // this point.
                    mPresenter.submitRegister(ettPhone.getText().toString().trim(), ettSmsVerificationCode.getText().toString().trim(), password, again);
                }
                break;
        }
    }

    @Override
    public void onForgetImageSuccess(ForgetImageBeen forgetImageBeen) {
        // Only code 0 replaces the image and uniqid; on any other code the previous captcha and
        // uniqid stay in place.
        if (forgetImageBeen.getCode() == 0) {
            ivImage.setImageBitmap(decodeCaptcha(forgetImageBeen.getData().getCaptcha()));
            uniqid = forgetImageBeen.getData().getUniqid();
        } else {
            Toast.makeText(this, forgetImageBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onVerificationCodeSuccess(VerificationCodeBeen verificationCodeBeen) {
        // A successful request shows nothing more, since the countdown already started in OnClick.
        if (verificationCodeBeen.getCode() != 0) {
            Toast.makeText(this, verificationCodeBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSubmitRegisterSuccess(SubmitForgetBeen submitForgetBeen) {
        // The server message is shown for every outcome, but only code 0 closes the screen.
        Toast.makeText(this, submitForgetBeen.getMsg(), Toast.LENGTH_SHORT).show();
        if (submitForgetBeen.getCode() == 0) {
            finish();
        }
    }

    /**
     * Decodes a "prefix,base64data" captcha string, as ForgetActivity does.
     */
    public Bitmap decodeCaptcha(String img) {
        // The part after the first comma, up to any second comma, is the Base64 payload; a string
        // without a comma makes index 1 throw.
        String base64Code = img.split(",")[1];
        byte[] decode = Base64.decode(base64Code, Base64.DEFAULT);
        // BitmapFactory returns null when the decoded bytes are not a readable image.
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    @Override
    public void showLoading() {
        // ProgressDialog is one shared instance; the isShowing check keeps overlapping requests
        // from showing it twice.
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
    public void onError(Throwable e) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the pending ticks, so onTick and onFinish no longer touch the TextView
        // of a destroyed activity.
        mCountDownTimerUtils.cancel();
        super.onDestroy();
    }

    /**
     * Keeps the get-code button unclickable while counting down and restores it at the end.
     */
    private class CountDownTimerUtils extends CountDownTimer {
        private TextView mTextView;

        public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTextView.setClickable(false);
            // Whole seconds left, rounded down: 59400 ms shows "59s ". The button is made
            // unclickable again on every tick, so it stays locked for the whole run.
            mTextView.setText(millisUntilFinished / 1000 + "s ");
        }

        @Override
        public void onFinish() {
            mTextView.setText("重新获取");
            // The button becomes clickable only here, so a new SMS request waits for the full
            // minute.
            mTextView.setClickable(true);
        }
    }
}
