/*
 * Backs registration with the same forgetImage and verificationCode Api calls as ForgetModel plus
 * a submitRegister call carrying invite_code, phone, verification code and nickname.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;
import cn.mirifen.elephant.contract.RegisterContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public Flowable<ForgetImageBeen> forgetImage() {
        return RetrofitClient.getInstance().getApi().forgetImage();
    }

    /**
     * base64_image_content and event fill the slots ForgetModel uses for captcha and uniqid in the
     * same Api verificationCode call.
     */
    @Override
    public Flowable<VerificationCodeBeen> verificationCode(String phone, String base64_image_content, String event) {
        return RetrofitClient.getInstance().getApi().verificationCode(phone,base64_image_content,event);
    }

    /**
     * Returns SubmitForgetBeen, the reset flow's result type, so both flows share one response
     * shape.
     */
    @Override
    public Flowable<SubmitForgetBeen> submitRegister(String invite_code, String phone, String verification_code, String nickname) {
        return RetrofitClient.getInstance().getApi().submitRegister(invite_code,phone,verification_code,nickname);
    }
}
