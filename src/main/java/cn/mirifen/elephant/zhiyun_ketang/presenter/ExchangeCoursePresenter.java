/*
 * Submits a code to the model and reports the exchange result or error to the attached view, with
 * the loading indicator shown while the request runs. As in the other presenters, the Flowable
 * goes through the shared scheduling transformer and the view's auto-dispose converter, and the
 * indicator is cleared on both outcomes.
 */
package cn.mirifen.elephant.zhiyun_ketang.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ExchangeCourseBeen;
import cn.mirifen.elephant.contract.ExchangeCourseContract;
import cn.mirifen.elephant.zhiyun_ketang.model.ExchangeCourseModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * Presenter for exchanging a course, identified by code.
 */
public class ExchangeCoursePresenter extends BasePresenter<ExchangeCourseContract.View> implements ExchangeCourseContract.Presenter {

    private ExchangeCourseContract.Model model = new ExchangeCourseModel();

    @Override
    public void exchange(String code) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        // The code string is passed unchanged. Empty or blank input is not filtered here and
        // reaches the model as given.
        model.exchange(code)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ExchangeCourseBeen>() {
                    @Override
                    public void accept(ExchangeCourseBeen exchangeCourseBeen) throws Exception {
                        mView.onExchangeSuccess(exchangeCourseBeen);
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
