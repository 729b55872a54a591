/*
 * Fetches question-and-answer lists and submits new questions through a DaYiListContract.Model,
 * then reports results to the attached view. The two paged list requests share one flow. They
 * optionally show a loading indicator and subscribe to the model's stream, which is passed through
 * RxScheduler.Flo_io_main() and the view's bindAutoDispose(). They then hand the result or error
 * to the view, close the indicator and end either the refresh or the load-more state. The question
 * submission shows the loading indicator for the whole request and hides it on either outcome.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.DaYiListBeen;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.contract.DaYiListContract;
import cn.mirifen.elephant.model.DaYiListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

//问答相关
public class DaYiListPresenter extends BasePresenter<DaYiListContract.View> implements DaYiListContract.Presenter{

    /**
     * A single model instance per presenter; every request below goes through it, and the class
     * holds no other state.
     */
    private  DaYiListContract.Model model= new DaYiListModel();

    @Override
    public void daYiList(final boolean isRefresh, final boolean isLoading, String userId, String pageNum, String pageSize) {
        // With no view attached the method returns before any request is made, so no callback
        // follows.
        if (!isViewAttached()){
            return;
        }
        if (isLoading){
            mView.showLoading();
        }

        model.daYiList(userId,pageNum,pageSize)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<DaYiListBeen>() {
                    @Override
                    public void accept(DaYiListBeen been) throws Exception {
                        // The data reaches the view before the indicators are cleared, so the list
                        // is filled first.
                        mView.onDaYiListSuccess(been);
                        if (isLoading){
                            mView.hideLoading();
                        }
                        if (isRefresh){
                            mView.finishRefresh();
                        }else {
                            mView.finishLoadMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The error path mirrors the success path, so a failed page still hides
                        // the indicator and ends the refresh or load-more state.
                        mView.onError(e);
                        if (isLoading){
                            mView.hideLoading();
                        }
                        if (isRefresh){
                            mView.finishRefresh();
                        }else {
                            mView.finishLoadMore();
                        }
                    }
                });
    }



    @Override
    public void myDaYiList(final boolean isRefresh, final boolean isLoading, String userId, String pageNum) {
        if (!isViewAttached()){
            return;
        }
        if (isLoading){
            mView.showLoading();
        }

        model.myDaYiList(userId,pageNum)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<DaYiListBeen>() {
                    @Override
                    public void accept(DaYiListBeen been) throws Exception {
                        mView.onDaYiListSuccess(been);
                        if (isLoading){
                            mView.hideLoading();
                        }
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
                        if (isLoading){
                            mView.hideLoading();
                        }
                        if (isRefresh){
                            mView.finishRefresh();
                        }else {
                            mView.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void submitQuestion(String title, String content) {
        // The loading indicator is shown unconditionally here, and both outcomes below hide it
        // again.
        mView.showLoading();
        model.submitQuestion(title,content)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<SubmitQuestiontBeen>() {
                    @Override
                    public void accept(SubmitQuestiontBeen been) throws Exception {
                        mView.onSubmitQuestiontSuccess(been);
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
