/*
 * Requests the order management list from OrderManagerListModel and hands it to the attached view,
 * with a loading indicator shown while the request runs. The single method returns early when no
 * view is attached. Otherwise success goes to onOrderManagerListSuccess and failure to onError,
 * and each then calls hideLoading.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.OrderManagerListBeen;
import cn.mirifen.elephant.contract.OrderManagerListContract;
import cn.mirifen.elephant.model.OrderManagerListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class OrderManagerPresenter extends BasePresenter<OrderManagerListContract.View> implements OrderManagerListContract.Presenter {

    private OrderManagerListContract.Model model;

    public OrderManagerPresenter() {
        this.model = new OrderManagerListModel();
    }

    @Override
    public void orderManagerList() {
        if (!isViewAttached()) return;
        // This showLoading is matched by a hideLoading in both subscribe branches. A branch added
        // here needs one too, or the indicator stays up.
        mView.showLoading();
        model.orderManagerList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<OrderManagerListBeen>() {
                    @Override
                    public void accept(OrderManagerListBeen been) throws Exception {
                        mView.onOrderManagerListSuccess(been);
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
