/*
 * Loads one page of a filtered list for a view that has refresh and load-more states. shiJuanList
 * forwards the filters and the page to the model. After a result or a failure it calls either
 * finishRefresh or finishLoadMore, chosen by isRefresh, so one of the two finish calls follows
 * every response. The loading indicator is used only when isLoading is true.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.contract.ShiJuanListContract;
import cn.mirifen.elephant.model.ShiJuanListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class ShiJuanListPresenter extends BasePresenter<ShiJuanListContract.View> implements ShiJuanListContract.Presenter {

    private ShiJuanListContract.Model model;

    public ShiJuanListPresenter() {
        this.model = new ShiJuanListModel();
    }

    /**
     * For example, isRefresh=true with isLoading=false shows no indicator and then calls
     * onShiJuanListSuccess and finishRefresh. isRefresh=false with isLoading=true shows the
     * indicator, then hides it after the response and calls finishLoadMore. Both flags are final
     * because the anonymous consumers read them.
     */
    @Override
    public void shiJuanList(final boolean isRefresh, final boolean isLoading, String certId, String subjectId, String type, String file, String keyword, final String page) {
        if (!isViewAttached()) return;
        if (isLoading) mView.showLoading();
        model.shiJuanList(certId, subjectId, type, file, keyword, page)
                .compose(RxScheduler.<ShiJuanListBeen>Flo_io_main())
                .as(mView.<ShiJuanListBeen>bindAutoDispose())
                .subscribe(new Consumer<ShiJuanListBeen>() {
                    @Override
                    public void accept(ShiJuanListBeen shiJuanListBeen) throws Exception {
                        mView.onShiJuanListSuccess(shiJuanListBeen);
                        if (isLoading) mView.hideLoading();
                        if (isRefresh) {
                            mView.finishRefresh();
                        } else {
                            mView.finishLoadMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        if (isLoading) mView.hideLoading();
                        if (isRefresh) {
                            mView.finishRefresh();
                        } else {
                            mView.finishLoadMore();
                        }
                    }
                });
    }
}
