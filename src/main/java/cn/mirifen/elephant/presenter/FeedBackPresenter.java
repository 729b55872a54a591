/*
 * Submits free-text feedback through the model and passes the reply or the error to the view. A
 * loading indicator is shown for the length of the request and cleared on either outcome, after
 * the view callback has run.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.FeedBackBeen;
import cn.mirifen.elephant.contract.FeedBackContract;
import cn.mirifen.elephant.model.FeedBackModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

//意见反馈相关
public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter{

    private  FeedBackContract.Model model= new FeedBackModel();

    @Override
    public void feedBack(String content) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        // content is sent as given, so an empty string still produces a request.
        model.feedBack(content)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<FeedBackBeen>() {
                    @Override
                    public void accept(FeedBackBeen been) throws Exception {
                        mView.onFeedBackSuccess(been);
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
