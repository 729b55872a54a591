/*
 * Fetches the agreement list through its model and delivers it to the view. The loader is shown
 * only when a view is attached and is hidden once the request ends either way.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.MyAgreementBeen;
import cn.mirifen.elephant.contract.MyAgreementListContract;
import cn.mirifen.elephant.model.MyAgreementListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class MyAgreementListPresenter extends BasePresenter<MyAgreementListContract.View> implements MyAgreementListContract.Presenter {
    private MyAgreementListContract.Model model = new MyAgreementListModel();

    @Override
    public void myAgreementList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.myAgreementList()
                .compose(RxScheduler.<MyAgreementBeen>Flo_io_main())
                .as(mView.<MyAgreementBeen>bindAutoDispose())
                .subscribe(new Consumer<MyAgreementBeen>() {
                    @Override
                    public void accept(MyAgreementBeen been) throws Exception {
                        // The MyAgreementBeen reaches the view here; in LoginPresenter.myAgreement
                        // the same bean type is discarded.
                        mView.onMyAgreementListSuccess(been);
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
