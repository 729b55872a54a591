/*
 * Backs the password-reset flow with three RetrofitClient Api calls: fetch the forgetImage data,
 * request a verification code with its captcha and uniqid, and submit the new password. Each
 * method returns the Api's Flowable without change.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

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

    /**
     * RegisterModel calls this same three-argument Api verificationCode, so argument position, not
     * name, decides what the server receives.
     */
    @Override
    public Flowable<VerificationCodeBeen> verificationCode(String phone, String captcha, String uniqid) {
        return RetrofitClient.getInstance().getApi().verificationCode(phone,captcha,uniqid);
    }

    /**
     * Both new_pwd and rep_pwd are forwarded; this model does not compare them.
     */
    @Override
    public Flowable<SubmitForgetBeen> submitForget(String phone, String verification_code, String new_pwd, String rep_pwd) {
        return RetrofitClient.getInstance().getApi().submitForget(phone,verification_code,new_pwd,rep_pwd);
    }
}
