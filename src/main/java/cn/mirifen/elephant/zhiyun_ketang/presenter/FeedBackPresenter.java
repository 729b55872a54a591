/*
 * Sends a feedback text to the model and hands the response to the attached view, with the loading
 * indicator shown while the request runs. The request goes through the shared scheduler
 * transformer and the view's auto-dispose converter, and the indicator is hidden on both success
 * and error.
 */
package cn.mirifen.elephant.zhiyun_ketang.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.FeedBackBeen;
import cn.mirifen.elephant.contract.FeedBackContract;
import cn.mirifen.elephant.zhiyun_ketang.model.FeedBackModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {
    private FeedBackContract.Model model =new FeedBackModel();
    @Override
    public void feedBack(String content) {
        // With a detached view nothing is sent and no indicator is shown.
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        // The content is forwarded as given, with no length or emptiness check in this presenter.
        model.feedBack(content)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<FeedBackBeen>() {
                    @Override
                    public void accept(FeedBackBeen feedBackBeen) throws Exception {
                        mView.onFeedBackSuccess(feedBackBeen);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Failures reach the view only through onError, after which the indicator
                        // is cleared.
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });
    }
}
