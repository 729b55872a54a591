/*
 * Resets a forgotten password in two server steps. On start the presenter fetches an image
 * captcha; its Base64 picture is shown and its uniqid is kept. Sending the phone number with the
 * typed captcha and that uniqid requests an SMS code and starts a 60-second countdown on the
 * button. Submitting the phone, SMS code and both new passwords closes the screen when the reply
 * has code 0. Each step answers through its own callback, and the countdown is cancelled in
 * onDestroy.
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
import cn.mirifen.elephant.contract.ForgetContract;
import cn.mirifen.elephant.presenter.ForgetPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.StatusBarUtil;

public class ForgetActivity extends BaseMvpActivity<ForgetPresenter> implements ForgetContract.View {
    @BindView(R.id.ett_phone)
    EditText ettPhone;
    @BindView(R.id.ett_verificationCode)
    EditText ettVerificationCode;
    @BindView(R.id.ett_sms_verificationCode)
    EditText ettSmsVerificationCode;
    @BindView(R.id.ett_new_password)
    EditText ettNewPassword;
    @BindView(R.id.ett_again_new_password)
    EditText ettAgainNewPassword;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_get_verificationCode)
    TextView tvGetVerificationCode;
    CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Identifies the captcha on screen; it stays null until onForgetImageSuccess succeeds and is
     * sent with the SMS request.
     */
    private String uniqid;

    @Override
    public void initView() {
        StatusBarUtil.setLightStatusBar(this, false, true);
        mPresenter = new ForgetPresenter();
        mPresenter.attachView(this);
        mPresenter.forgetImage();
        // 60000 ms with 1000 ms ticks: each onTick shows the whole seconds left, for example 45300
        // ms left shows "45s ".
        mCountDownTimerUtils = new CountDownTimerUtils(tvGetVerificationCode, 60000, 1000);
    }

    @OnClick({R.id.tv_to_login, R.id.iv_back, R.id.tv_get_verificationCode, R.id.tv_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_login:
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_verificationCode:
                // Only the length is checked, so any 11-character trimmed input passes as a phone
                // number.
                if (ettPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                } else if (ettVerificationCode.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入图形验证码", Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.verificationCode(ettPhone.getText().toString().trim(), ettVerificationCode.getText().toString().trim(), uniqid);
                    // The countdown starts as soon as the request is sent; a non-zero reply only
                    // shows a toast while the timer keeps running.
                    mCountDownTimerUtils.start();
                }
                break;
            case R.id.tv_submit:
                if (ettPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                } else if (ettSmsVerificationCode.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
                } else if (ettNewPassword.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入新的密码", Toast.LENGTH_SHORT).show();
                } else if (ettAgainNewPassword.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.submitForget(ettPhone.getText().toString().trim(), ettSmsVerificationCode.getText().toString().trim(), ettNewPassword.getText().toString().trim(), ettAgainNewPassword.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating the button after the activity is
        // gone.
        mCountDownTimerUtils.cancel();
        super.onDestroy();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void showLoading() {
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
    public void onForgetImageSuccess(ForgetImageBeen forgetImageBeen) {
        // On failure the image is not replaced and uniqid keeps its previous value.
        if (forgetImageBeen.getCode() == 0) {
            Bitmap mBitmap = decodeCaptcha(forgetImageBeen.getData().getCaptcha());
            ivImage.setImageBitmap(mBitmap);
            uniqid = forgetImageBeen.getData().getUniqid();
        } else {
            Toast.makeText(this, forgetImageBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onVerificationCodeSuccess(VerificationCodeBeen verificationCodeBeen) {
        if (verificationCodeBeen.getCode() != 0) {
            Toast.makeText(this, verificationCodeBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSubmitForgetSuccess(SubmitForgetBeen submitForgetBeen) {
        Toast.makeText(this, submitForgetBeen.getMsg(), Toast.LENGTH_SHORT).show();
        if (submitForgetBeen.getCode() == 0) {
            finish();
        }
    }

    public Bitmap decodeCaptcha(String img) {
        //对图片进行解码
        String base64Code = img.split(",")[1];
        byte[] decode = Base64.decode(base64Code, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image.
        Bitmap mBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        return mBitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    /**
     * An inner class built with the button it controls; it disables the button while counting and,
     * at the end, replaces the seconds with fixed text and enables it again.
     */
    private class CountDownTimerUtils extends CountDownTimer {
        private TextView mTextView;

        public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeping the button unclickable on every tick stops a second request and a second
            // timer from starting in mid-countdown.
            mTextView.setClickable(false);
            mTextView.setText(millisUntilFinished / 1000 + "s ");
        }

        @Override
        public void onFinish() {
            mTextView.setText("重新获取");
            mTextView.setClickable(true);
        }
    }
}
