/*
 * Handles credential login, a parameterless login request, an agreement request and a signature
 * upload, all through one LoginModel. The first three check that a view is attached and show a
 * loader that is hidden on either outcome. Only credential login passes its response to the view.
 * The parameterless login and the agreement request use their responses only to hide the loader,
 * and the upload reports nothing but errors.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.IndexBeen;
import cn.mirifen.elephant.bean.LoginBean;
import cn.mirifen.elephant.bean.MyAgreementBeen;
import cn.mirifen.elephant.contract.LoginContract;
import cn.mirifen.elephant.model.LoginModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    private LoginContract.Model model = new LoginModel();

    @Override
    public void login(String username, String password) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.login(username, password)
                .compose(RxScheduler.<LoginBean>Flo_io_main())
                .as(mView.<LoginBean>bindAutoDispose())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean bean) throws Exception {
                        // The LoginBean goes to the view unchanged; acting on its contents is left
                        // to onLoginSuccess.
                        mView.onLoginSuccess(bean);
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
     * The IndexBeen response is received but not passed to the view, so a caller sees only the
     * loader ending or an error.
     */
    @Override
    public void login() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.login()
                .compose(RxScheduler.<IndexBeen>Flo_io_main())
                .as(mView.<IndexBeen>bindAutoDispose())
                .subscribe(new Consumer<IndexBeen>() {
                    @Override
                    public void accept(IndexBeen bean) throws Exception {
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
    public void myAgreement() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.myAgreement()
                .compose(RxScheduler.<MyAgreementBeen>Flo_io_main())
                .as(mView.<MyAgreementBeen>bindAutoDispose())
                .subscribe(new Consumer<MyAgreementBeen>() {
                    // The MyAgreementBeen is discarded here, unlike MyAgreementListPresenter,
                    // which hands the same bean type to its view.
                    @Override
                    public void accept(MyAgreementBeen been) throws Exception {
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
     * The map goes to the model unchanged. No loader is shown, and the AgainBeen result is
     * dropped.
     */
    @Override
    public void uploadSignSubmit(Map<String, String> map) {
        model.uploadSignSubmit(map)
                .compose(RxScheduler.<AgainBeen>Flo_io_main())
                .as(mView.<AgainBeen>bindAutoDispose())
                .subscribe(new Consumer<AgainBeen>() {
                    @Override
                    public void accept(AgainBeen againBeen) throws Exception {
                        // result is ignored
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are the only outcome the view hears about from an upload.
                        mView.onError(throwable);
                    }
                });
    }


}
