/*
 * Redeems a code through the model and reports the outcome to the view. The loading indicator is
 * shown before the request and hidden after onExchangeSuccess or onError, so the view receives the
 * result while the indicator is still up. With no view attached nothing is requested.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ExchangeCourseBeen;
import cn.mirifen.elephant.contract.ExchangeCourseContract;
import cn.mirifen.elephant.model.ExchangeCourseModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

//兑换相关
public class ExchangeCoursePresenter extends BasePresenter<ExchangeCourseContract.View> implements ExchangeCourseContract.Presenter{

    private  ExchangeCourseContract.Model model= new ExchangeCourseModel();

    @Override
    public void exchange(String code) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        // The code string is forwarded untouched, with no check in this presenter.
        model.exchange(code)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ExchangeCourseBeen>() {
                    @Override
                    public void accept(ExchangeCourseBeen been) throws Exception {
                        mView.onExchangeSuccess(been);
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
