/*
 * Backs a forgotten-password flow with three calls to the shared RetrofitClient API: forgetImage
 * takes no arguments, verificationCode sends mobile, captcha and key, and submitForget sends
 * mobile, code and the new password twice. Nothing is stored between calls, so the caller supplies
 * each value every time.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;
import cn.mirifen.elephant.contract.ForgetContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class ForgetModel implements ForgetContract.Model {
    @Override
    public Flowable<ForgetImageBeen> forgetImage() {
        return RetrofitClient.getInstance().getApi().forgetImage();
    }

    @Override
    public Flowable<VerificationCodeBeen> verificationCode(String mobile, String captcha, String key) {
        return RetrofitClient.getInstance().getApi().verificationCode(mobile, captcha, key);
    }

    @Override
    public Flowable<SubmitForgetBeen> submitForget(String mobile, String code, String newPassword, String rePassword) {
        return RetrofitClient.getInstance().getApi().submitForget(mobile, code, newPassword, rePassword);
    }
}
