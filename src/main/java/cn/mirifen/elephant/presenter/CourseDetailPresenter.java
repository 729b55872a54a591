/*
 * Backs a course detail screen with three requests to CourseDetailModel, each keyed by one id: the
 * detail, adding a collection, and share data. Each method returns early without an attached view
 * and shows loading. It then subscribes through RxScheduler.Flo_io_main and the view's
 * bindAutoDispose converter and passes the result or throwable to the view before hiding loading.
 * The methods share only the model and can be called in any order.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.CourseDetailBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.contract.CourseDetailContract;
import cn.mirifen.elephant.model.CourseDetailModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 描述：课程详情
 */
public class CourseDetailPresenter extends BasePresenter<CourseDetailContract.View> implements CourseDetailContract.Presenter{

    /**
     * Single model used by all three requests.
     */
    private CourseDetailContract.Model model = new CourseDetailModel();

    @Override
    public void courseDetail(String id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.courseDetail(id)
                .compose(RxScheduler.<CourseDetailBeen>Flo_io_main())
                .as(mView.<CourseDetailBeen>bindAutoDispose())
                .subscribe(new Consumer<CourseDetailBeen>() {
                    @Override
                    public void accept(CourseDetailBeen courseDetailBeen) throws Exception {
                        mView.onCourseDetailSuccess(courseDetailBeen);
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
     * Adds the course for id to collections through the model's addCollection, with loading shown
     * until the reply or the error arrives.
     */
    @Override
    public void addCollection(String id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.addCollection(id)
                .compose(RxScheduler.<AddCollectionBeen>Flo_io_main())
                .as(mView.<AddCollectionBeen>bindAutoDispose())
                .subscribe(new Consumer<AddCollectionBeen>() {
                    @Override
                    public void accept(AddCollectionBeen addCollectionBeen) throws Exception {
                        mView.onAddCollectionSuccess(addCollectionBeen);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // All three requests report failures through the same onError, with no
                        // sign of which request failed.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Same flow as courseDetail, ending in onGoodsShardSuccess.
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
}
