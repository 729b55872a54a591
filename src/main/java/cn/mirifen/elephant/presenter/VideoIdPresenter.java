/*
 * Fetches video details and play authorization for a player view. videoDetail and playauth each
 * check that a view is attached, show the loading indicator and subscribe to the model's request.
 * Each hides the indicator after the success callback or after onError. playauth hands the
 * requested video id back along with its result.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.bean.VideoDetailBeen;
import cn.mirifen.elephant.contract.VideoIdContract;
import cn.mirifen.elephant.model.VideoIdModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class VideoIdPresenter extends BasePresenter<VideoIdContract.View> implements VideoIdContract.Presenter {

    /**
     * Created in the constructor, and both requests go through this VideoIdModel instance.
     */
    private VideoIdContract.Model model;

    public VideoIdPresenter() {
        this.model = new VideoIdModel();
    }

    /**
     * Same request shape as VideoDetailPresenter.videoDetail, but it runs through VideoIdModel and
     * sends the result to this view's onVideoDetailSuccess.
     */
    @Override
    public void videoDetail(String courseId, String classId, String videoId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.videoDetail(courseId, classId, videoId)
                .compose(RxScheduler.<VideoDetailBeen>Flo_io_main())
                .as(mView.<VideoDetailBeen>bindAutoDispose())
                .subscribe(new Consumer<VideoDetailBeen>() {
                    @Override
                    public void accept(VideoDetailBeen videoDetailBeen) throws Exception {
                        mView.onVideoDetailSuccess(videoDetailBeen);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * vid is final because the success consumer reads it. Returning it with the result lets the
     * view pair each authorization with its video when several playauth calls overlap, since each
     * call has its own subscription.
     */
    @Override
    public void playauth(final String vid) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.playauth(vid)
                .compose(RxScheduler.<PlayauthBeen>Flo_io_main())
                .as(mView.<PlayauthBeen>bindAutoDispose())
                .subscribe(new Consumer<PlayauthBeen>() {
                    @Override
                    public void accept(PlayauthBeen playauthBeen) throws Exception {
                        mView.onPlayauthSuccess(playauthBeen, vid);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
