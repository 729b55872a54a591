/*
 * Drives three registration requests for one view: forgetImage, verificationCode and
 * submitRegister. Each one checks that a view is attached, shows the loading indicator, calls the
 * matching model method and subscribes. A result goes to that request's own success callback and
 * any failure goes to the shared onError, with the indicator hidden on both paths. The presenter
 * keeps no state between calls, so any value from one response that a later request needs must
 * travel through the view.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;
import cn.mirifen.elephant.contract.RegisterContract;
import cn.mirifen.elephant.model.RegisterModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    /**
     * Created in the constructor and never reassigned in this class.
     */
    private RegisterContract.Model model;

    public RegisterPresenter() {
        this.model = new RegisterModel();
    }

    /**
     * Takes no input, so the model alone decides what is fetched. The result reaches the view
     * through onForgetImageSuccess.
     */
    @Override
    public void forgetImage() {
        // Without an attached view nothing is requested, so no success or error callback will ever
        // fire for this call.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.forgetImage()
                .compose(RxScheduler.<ForgetImageBeen>Flo_io_main())
                .as(mView.<ForgetImageBeen>bindAutoDispose())
                .subscribe(new Consumer<ForgetImageBeen>() {
                    @Override
                    public void accept(ForgetImageBeen forgetImageBeen) throws Exception {
                        mView.onForgetImageSuccess(forgetImageBeen);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * The phone, image code and uniqid go to the model exactly as given. This method
     * checks none of them for null or empty.
     */
    @Override
    public void verificationCode(String phone, String imageCode, String uniqid) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.verificationCode(phone, imageCode, uniqid)
                .compose(RxScheduler.<VerificationCodeBeen>Flo_io_main())
                .as(mView.<VerificationCodeBeen>bindAutoDispose())
                .subscribe(new Consumer<VerificationCodeBeen>() {
                    @Override
                    public void accept(VerificationCodeBeen verificationCodeBeen) throws Exception {
                        mView.onVerificationCodeSuccess(verificationCodeBeen);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends the phone, SMS code and both password fields to the model unchanged. This presenter
     * does not compare password with confirmPassword. The response type is SubmitForgetBeen, and
     * it is delivered to onSubmitRegisterSuccess.
     */
    @Override
    public void submitRegister(String phone, String smsCode, String password, String confirmPassword) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.submitRegister(phone, smsCode, password, confirmPassword)
                .compose(RxScheduler.<SubmitForgetBeen>Flo_io_main())
                .as(mView.<SubmitForgetBeen>bindAutoDispose())
                .subscribe(new Consumer<SubmitForgetBeen>() {
                    @Override
                    public void accept(SubmitForgetBeen submitForgetBeen) throws Exception {
                        // The view receives the result before the indicator is hidden, so
                        // onSubmitRegisterSuccess runs while loading is still showing.
                        mView.onSubmitRegisterSuccess(submitForgetBeen);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
