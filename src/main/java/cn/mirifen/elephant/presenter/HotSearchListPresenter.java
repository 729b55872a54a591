/*
 * Loads the hot-search list, the search history and a paged home list, and clears the history,
 * each through one shared model, then reports the result to the attached view. Every method makes
 * a model request, converts it with RxScheduler.Flo_io_main, binds it with the view's
 * bindAutoDispose converter, and sends the single result or error to a matching view callback. The
 * only state is the model field plus the mView reference that BasePresenter supplies.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.HistoryBeen;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.HotSearchBeen;
import cn.mirifen.elephant.bean.RemoveHistoryBeen;
import cn.mirifen.elephant.contract.HotSearchContract;
import cn.mirifen.elephant.model.HotSearchListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class HotSearchListPresenter extends BasePresenter<HotSearchContract.View> implements HotSearchContract.Presenter {
    private HotSearchContract.Model model = new HotSearchListModel();

    @Override
    public void hotSearchList() {
        // Returning here means no loader is shown and no request starts while no view is attached,
        // since every later step uses mView.
        if (!isViewAttached()) return;
        mView.showLoading();
        // The view's bindAutoDispose converter decides when this subscription is disposed; once it
        // is, neither consumer below runs.
        model.hotSearchList()
                .compose(RxScheduler.<HotSearchBeen>Flo_io_main())
                .as(mView.<HotSearchBeen>bindAutoDispose())
                .subscribe(new Consumer<HotSearchBeen>() {
                    @Override
                    public void accept(HotSearchBeen been) throws Exception {
                        // If this view callback throws, RxJava's lambda subscriber cancels the
                        // stream and routes the exception to the error consumer, which still hides
                        // the loader.
                        mView.onHotSearchListSuccess(been);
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
    public void historyList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.historyList()
                .compose(RxScheduler.<HistoryBeen>Flo_io_main())
                .as(mView.<HistoryBeen>bindAutoDispose())
                .subscribe(new Consumer<HistoryBeen>() {
                    @Override
                    public void accept(HistoryBeen been) throws Exception {
                        mView.onHistoryListSuccess(been);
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
    public void removeHistoryList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.removeHistoryList()
                .compose(RxScheduler.<RemoveHistoryBeen>Flo_io_main())
                .as(mView.<RemoveHistoryBeen>bindAutoDispose())
                .subscribe(new Consumer<RemoveHistoryBeen>() {
                    @Override
                    public void accept(RemoveHistoryBeen been) throws Exception {
                        // Only the removal response reaches the view here; historyList is not
                        // called again, so updating the shown history is up to the view.
                        mView.onRemoveHistoryListSuccess(been);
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
     * isLoading controls the full-screen loader and isRefresh picks which list indicator to
     * finish. Both are final so the anonymous consumers can read them. The six query strings go to
     * the model unchanged.
     */
    @Override
    public void homeList(final boolean isRefresh, final boolean isLoading, String type, String sort, String keyword, String recommend, String pageNum, String pageSize) {
        if (!isViewAttached()) return;
        if (isLoading) mView.showLoading();
        model.homeList(type, sort, keyword, recommend, pageNum, pageSize)
                .compose(RxScheduler.<HomeListBeen>Flo_io_main())
                .as(mView.<HomeListBeen>bindAutoDispose())
                .subscribe(new Consumer<HomeListBeen>() {
                    @Override
                    public void accept(HomeListBeen been) throws Exception {
                        mView.onHomeListSuccess(been);
                        if (isLoading) mView.hideLoading();
                        // Example: isRefresh false and isLoading false is a silent load-more, so
                        // no loader appears and only finishLoadMore runs. true/true shows the
                        // loader, then calls hideLoading and finishRefresh.
                        if (isRefresh) mView.finishRefresh();
                        else mView.finishLoadMore();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                        if (isLoading) mView.hideLoading();
                        // The same indicator is finished on failure, so a refresh or load-more
                        // gesture does not keep spinning after an error.
                        if (isRefresh) mView.finishRefresh();
                        else mView.finishLoadMore();
                    }
                });
    }
}
