/*
 * Drives the forgot-password requests: fetching an image for the image code, requesting a
 * verification code for a phone number, and submitting the new password. All three follow one
 * pattern. Each returns if no view is attached, shows the loading indicator and subscribes to the
 * model's stream through Flo_io_main() and the view's bindAutoDispose(). It then reports success
 * or onError and hides the indicator. The presenter keeps no state between the requests, so it
 * enforces no order among them.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;
import cn.mirifen.elephant.contract.ForgetContract;
import cn.mirifen.elephant.model.ForgetModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

//忘记密码相关
public class ForgetPresenter extends BasePresenter<ForgetContract.View> implements ForgetContract.Presenter{

    /**
     * The only field, created with the presenter and shared by the three requests.
     */
    private  ForgetContract.Model model= new ForgetModel();


    @Override
    public void forgetImage() {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        // Takes no arguments; the image reply goes straight to onForgetImageSuccess.
        model.forgetImage()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ForgetImageBeen>() {
                    @Override
                    public void accept(ForgetImageBeen been) throws Exception {
                        mView.onForgetImageSuccess(been);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * phone, imageCode and uniqid are passed to the model as given; none of them is checked here.
     */
    @Override
    public void verificationCode(String phone, String imageCode, String uniqid) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.verificationCode(phone,imageCode,uniqid)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<VerificationCodeBeen>() {
                    @Override
                    public void accept(VerificationCodeBeen been) throws Exception {
                        // The view receives the reply before the indicator is hidden, the same
                        // order used in every method of this presenter.
                        mView.onVerificationCodeSuccess(been);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void submitForget(String phone, String code, String newPassWord, String confirmPassWord) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        // The phone, code and both passwords are forwarded as given; this presenter does not check
        // that the two passwords match.
        model.submitForget(phone,code,newPassWord,confirmPassWord)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<SubmitForgetBeen>() {
                    @Override
                    public void accept(SubmitForgetBeen been) throws Exception {
                        mView.onSubmitForgetSuccess(been);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });
    }
}
