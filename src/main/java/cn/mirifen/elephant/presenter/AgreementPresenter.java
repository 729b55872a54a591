/*
 * Connects an agreement screen to AgreementModel for three requests: fetching agreement content by
 * id, fetching content to look at by id, and signing with an id, a user name and an ID card
 * number. Each method first checks that a view is attached and shows loading. It then runs the
 * model's stream through RxScheduler.Flo_io_main and the view's bindAutoDispose converter. Finally
 * it reports the result or the throwable to the view and hides loading. The model is the only
 * state the methods share, and no method needs another to have been called first.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.AgreementContentBeen;
import cn.mirifen.elephant.bean.AgreementSignBeen;
import cn.mirifen.elephant.bean.LookAgreementContentBeen;
import cn.mirifen.elephant.contract.AgreementContract;
import cn.mirifen.elephant.model.AgreementModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 描述：协议
 */
public class AgreementPresenter extends BasePresenter<AgreementContract.View> implements AgreementContract.Presenter {

    /**
     * Created with the presenter and used by all three requests, so every call goes through this
     * one instance.
     */
    private AgreementContract.Model model = new AgreementModel();

    @Override
    public void agreementContent(String id) {
        // Returning before showLoading keeps a detached view from being touched. The request is
        // then never made, so no callback follows.
        if (!isViewAttached()) {
            return;
        }

        mView.showLoading();
        // compose applies the shared transformer from RxScheduler, and as wraps the stream with
        // the view's bindAutoDispose result before subscribe. The two consumers below receive the
        // outcome.
        model.agreementContent(id)
                .compose(RxScheduler.<AgreementContentBeen>Flo_io_main())
                .as(mView.<AgreementContentBeen>bindAutoDispose())
                .subscribe(new Consumer<AgreementContentBeen>() {
                    @Override
                    public void accept(AgreementContentBeen agreementContentBeen) throws Exception {
                        // The view receives the result before loading is hidden, the same order
                        // used in every success path of this class.
                        mView.onAgreementContentSuccess(agreementContentBeen);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure from the model or the chain lands here. The throwable goes
                        // to the view's single onError with no tag saying which of the three
                        // requests failed.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void lookAgreementContent(String id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Same flow as agreementContent, but through the model's lookAgreementContent and the
        // view's onLookAgreementContentSuccess.
        model.lookAgreementContent(id)
                .compose(RxScheduler.<LookAgreementContentBeen>Flo_io_main())
                .as(mView.<LookAgreementContentBeen>bindAutoDispose())
                .subscribe(new Consumer<LookAgreementContentBeen>() {
                    @Override
                    public void accept(LookAgreementContentBeen lookAgreementContentBeen) throws Exception {
                        mView.onLookAgreementContentSuccess(lookAgreementContentBeen);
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
     * id, userName and idCardNo go to the model as given, and none is checked or changed here.
     * Loading and error handling match agreementContent.
     */
    @Override
    public void agreementSign(String id, String userName, String idCardNo) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.agreementSign(id, userName, idCardNo)
                .compose(RxScheduler.<AgreementSignBeen>Flo_io_main())
                .as(mView.<AgreementSignBeen>bindAutoDispose())
                .subscribe(new Consumer<AgreementSignBeen>() {
                    @Override
                    public void accept(AgreementSignBeen agreementSignBeen) throws Exception {
                        // The sign result is handed over as received, so the view reads from it
                        // whether signing succeeded.
                        mView.onAgreementSignSuccess(agreementSignBeen);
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
