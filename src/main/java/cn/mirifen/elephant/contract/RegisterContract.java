/*
 * Registration contract in three calls: an image fetch, a verification code request and the final
 * submit. verificationCode sends a phone number, an image code and a uniqid, and submitRegister
 * sends the phone, an SMS code and the password twice. Each call has its own bean type and View
 * callback.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;

import io.reactivex.Flowable;

public interface RegisterContract {
    interface Model {
        Flowable<ForgetImageBeen> forgetImage();
        Flowable<VerificationCodeBeen> verificationCode(String phone, String code, String uniqid);
        Flowable<SubmitForgetBeen> submitRegister(String mobile, String code, String password, String rePassword);
    }

    interface View extends BaseView {
        void onForgetImageSuccess(ForgetImageBeen forgetImageBeen);
        void onVerificationCodeSuccess(VerificationCodeBeen verificationCodeBeen);
        void onSubmitRegisterSuccess(SubmitForgetBeen submitForgetBeen);
    }

    interface Presenter {
        void forgetImage();
        void verificationCode(String phone, String imageCode, String uniqid);
        void submitRegister(String phone, String smsCode, String password, String confirmPassword);
    }
}
