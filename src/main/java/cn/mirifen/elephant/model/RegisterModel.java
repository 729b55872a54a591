/*
 * Drives registration through an image fetch, a verification code request and the final
 * submission, each forwarded to the API object from RetrofitClient with its Flowable returned
 * unchanged.
 */
package cn.mirifen.elephant.model;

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

    @Override
    public Flowable<VerificationCodeBeen> verificationCode(String phone, String code, String uniqid) {
        // Phone, code and uniqid go to the API in this order.
        return RetrofitClient.getInstance().getApi().verificationCode(phone,code,uniqid);
    }

    @Override
    public Flowable<SubmitForgetBeen> submitRegister(String mobile, String code, String password, String rePassword) {
        // A fixed "1" is appended as a fifth argument, so callers supply only the four user values
        // and cannot change that one.
        return RetrofitClient.getInstance().getApi().submitRegister(mobile,code,password,rePassword,"1");

    }

}
