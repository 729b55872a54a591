/*
 * Model, View and Presenter interfaces for three requests, forgetImage, verificationCode and
 * submitForget, each with a View callback that takes its result type.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;

import io.reactivex.Flowable;

public interface ForgetContract {
    interface Model {
        Flowable<ForgetImageBeen> forgetImage();
        Flowable<VerificationCodeBeen> verificationCode(String mobile, String captcha, String key);
        Flowable<SubmitForgetBeen> submitForget(String mobile, String code, String newPassword, String rePassword);
    }

    interface View extends BaseView {
        void onForgetImageSuccess(ForgetImageBeen been);
        void onVerificationCodeSuccess(VerificationCodeBeen been);
        void onSubmitForgetSuccess(SubmitForgetBeen been);
    }

    interface Presenter {
        void forgetImage();
        /**
         * Presenter names differ from the Model's but line up in order: phone to mobile, imageCode
         * to captcha, uniqid to key.
         */
        void verificationCode(String phone, String imageCode, String uniqid);
        /**
         * Likewise phone, newPassWord and confirmPassWord line up with mobile, newPassword and
         * rePassword.
         */
        void submitForget(String phone, String code, String newPassWord, String confirmPassWord);
    }
}
