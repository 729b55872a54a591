/*
 * Serves a trial-video detail screen by routing six requests to AuditionVideoDetailModel: the
 * video list, the detail, adding a collection, share data, course promotion and play
 * authorization. Every method returns at once when no view is attached. Otherwise it subscribes to
 * the model stream through RxScheduler.Flo_io_main and the view's bindAutoDispose converter and
 * hands the result to a matching view callback, with every failure going to the one onError. Four
 * of them show and hide loading around the request, while addCollection and playauth never touch
 * the loading indicator. The model instance is the only shared state, and no call order is
 * required.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AuditionVideoDetailBeen;
import cn.mirifen.elephant.bean.AuditionVideoListBeen;
import cn.mirifen.elephant.bean.CoursePromoteBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.contract.AuditionVideoDetailContract;
import cn.mirifen.elephant.model.AuditionVideoDetailModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 描述：我的试听视频详情
 */
public class AuditionVideoDetailPresenter extends BasePresenter<AuditionVideoDetailContract.View> implements AuditionVideoDetailContract.Presenter{

    /**
     * One model per presenter, shared by all six requests.
     */
    private AuditionVideoDetailContract.Model model = new AuditionVideoDetailModel();;

    /**
     * Loads the list for id and videoId, both passed as given. Loading is
     * hidden on success and on error.
     */
    @Override
    public void auditionVideoList(String id, String videoId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.auditionVideoList(id, videoId)
                .compose(RxScheduler.<AuditionVideoListBeen>Flo_io_main())
                .as(mView.<AuditionVideoListBeen>bindAutoDispose())
                .subscribe(new Consumer<AuditionVideoListBeen>() {
                    @Override
                    public void accept(AuditionVideoListBeen auditionVideoListBeen) throws Exception {
                        // The list reaches the view before loading is hidden; on failure the
                        // throwable goes to onError in the same order.
                        mView.onAuditionVideoListSuccess(auditionVideoListBeen);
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
     * Shows loading, asks the model for the detail by id, and hides loading after either the
     * success callback or the error.
     */
    @Override
    public void auditionDetail(String id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.auditionDetail(id)
                .compose(RxScheduler.<AuditionVideoDetailBeen>Flo_io_main())
                .as(mView.<AuditionVideoDetailBeen>bindAutoDispose())
                .subscribe(new Consumer<AuditionVideoDetailBeen>() {
                    @Override
                    public void accept(AuditionVideoDetailBeen auditionVideoDetailBeen) throws Exception {
                        mView.onMyAuditionDetailSuccess(auditionVideoDetailBeen);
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
     * Runs without the loading indicator, so the screen gets no progress feedback here and nothing
     * needs hiding afterwards.
     */
    @Override
    public void addCollection(String id) {
        if (!isViewAttached()) {
            return;
        }
        // The request goes to the model's addSave, and the reply still arrives typed as
        // AddCollectionBeen.
        model.addSave(id)
                .compose(RxScheduler.<AddCollectionBeen>Flo_io_main())
                .as(mView.<AddCollectionBeen>bindAutoDispose())
                .subscribe(new Consumer<AddCollectionBeen>() {
                    @Override
                    public void accept(AddCollectionBeen addCollectionBeen) throws Exception {
                        // Only the success callback runs on success, because no loading was shown
                        // and none needs hiding.
                        mView.onAddCollectionSuccess(addCollectionBeen);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * Requests share data for id with loading shown, following the same flow as auditionDetail.
     */
    @Override
    public void goodsShard(String id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.goodsShard(id)
                .compose(RxScheduler.<GoodsShardBeen>Flo_io_main())
                .as(mView.<GoodsShardBeen>bindAutoDispose())
                .subscribe(new Consumer<GoodsShardBeen>() {
                    @Override
                    public void accept(GoodsShardBeen goodsShardBeen) throws Exception {
                        mView.onGoodsShardSuccess(goodsShardBeen);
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
     * Same shape as goodsShard, using the model's coursePromote and the view's
     * onCoursePromoteSuccess.
     */
    @Override
    public void coursePromote(String id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.coursePromote(id)
                .compose(RxScheduler.<CoursePromoteBeen>Flo_io_main())
                .as(mView.<CoursePromoteBeen>bindAutoDispose())
                .subscribe(new Consumer<CoursePromoteBeen>() {
                    @Override
                    public void accept(CoursePromoteBeen coursePromoteBeen) throws Exception {
                        mView.onCoursePromoteSuccess(coursePromoteBeen);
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
     * Only id goes to the model. position stays in this method and is captured by the success
     * consumer, so the view gets back the position it was called with: playauth(id, 3) ends in
     * onPlayauthSuccess(result, 3).
     */
    @Override
    public void playauth(String id,int position) {
        if (!isViewAttached()) {
            return;
        }
        model.playauth(id)
                .compose(RxScheduler.<PlayauthBeen>Flo_io_main())
                .as(mView.<PlayauthBeen>bindAutoDispose())
                .subscribe(new Consumer<PlayauthBeen>() {
                    @Override
                    public void accept(PlayauthBeen playauthBeen) throws Exception {
                        mView.onPlayauthSuccess(playauthBeen,position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed authorization reaches the view without position, so this error
                        // alone does not tell the view which item it belongs to.
                        mView.onError(throwable);
                    }
                });
    }
}
