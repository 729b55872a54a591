/*
 * Pages through DaYiListBeen results and submits new entries. daYiList and myDaYiList differ only
 * in what they send to the model: an id with a page and page size, or a user id with a page
 * number. Both deliver to the same onDaYiListSuccess. Two flags steer the UI: isLoading decides
 * whether the loading indicator is shown and hidden, and isRefresh decides whether the request
 * ends with finishRefresh or finishLoadMore. submitQuestion is a single request with its own
 * success callback.
 */
package cn.mirifen.elephant.zhiyun_ketang.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.DaYiListBeen;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.contract.DaYiListContract;
import cn.mirifen.elephant.zhiyun_ketang.model.DaYiListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class DaYiListPresenter extends BasePresenter<DaYiListContract.View> implements DaYiListContract.Presenter {

    private DaYiListContract.Model model = new DaYiListModel();

    /**
     * Page and limit are passed as strings exactly as given. The presenter does no arithmetic on
     * them, so the caller keeps track of which page comes next.
     */
    @Override
    public void daYiList(boolean isRefresh, boolean isLoading, String id, String page, String limit) {

        if (!isViewAttached()){
            return;
        }
        // With isLoading false, no indicator is shown here and the matching hideLoading calls
        // below are skipped too, so show and hide stay paired.
        if (isLoading)
        mView.showLoading();
        model.daYiList(id,page,limit)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<DaYiListBeen>() {
                    @Override
                    public void accept(DaYiListBeen daYiListBeen) throws Exception {
                        mView.onDaYiListSuccess(daYiListBeen);
                        if (isLoading)
                        mView.hideLoading();
                        // Exactly one finish call runs per request. For example, isRefresh true
                        // with isLoading false gives onDaYiListSuccess then finishRefresh, with no
                        // indicator calls. isRefresh false gives finishLoadMore instead.
                        if (isRefresh){
                            mView.finishRefresh();
                        }else {
                            mView.finishLoadMore();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                        if (isLoading)
                        mView.hideLoading();
                        // The error path repeats the same finish choice, so the view's refresh or
                        // load-more state ends even when the request fails.
                        if (isRefresh){
                            mView.finishRefresh();
                        }else {
                            mView.finishLoadMore();
                        }

                    }
                });
    }

    @Override
    public void myDaYiList(boolean isRefresh, boolean isLoading, String userId, String pageNum) {
        if (!isViewAttached()){
            return;
        }
        if (isLoading)
        mView.showLoading();
        // Unlike daYiList, no page size is sent. The rest of the flow is the same, including the
        // finish calls on both paths.
        model.myDaYiList(userId,pageNum)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<DaYiListBeen>() {
                    @Override
                    public void accept(DaYiListBeen daYiListBeen) throws Exception {
                        // Results land in the same onDaYiListSuccess callback as daYiList, so a
                        // view that uses both requests has to keep track of which one it made.
                        mView.onDaYiListSuccess(daYiListBeen);
                        if (isLoading)
                        mView.hideLoading();
                        if (isRefresh){
                            mView.finishRefresh();
                        }else {
                            mView.finishLoadMore();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                        if (isLoading)
                        mView.hideLoading();
                        if (isRefresh){
                            mView.finishRefresh();
                        }else {
                            mView.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void submitQuestion(String id, String content) {

        mView.showLoading();

        model.submitQuestion(id,content)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<SubmitQuestiontBeen>() {
                    @Override
                    public void accept(SubmitQuestiontBeen submitQuestiontBeen) throws Exception {
                        // Submission has its own success callback and no refresh or load-more
                        // handling. The indicator is shown before the request and hidden on both
                        // outcomes.
                        mView.onSubmitQuestiontSuccess(submitQuestiontBeen);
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
