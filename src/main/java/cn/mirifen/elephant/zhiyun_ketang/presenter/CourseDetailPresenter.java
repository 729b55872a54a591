/*
 * Runs three independent requests keyed by a course id against one model instance: course detail,
 * add-collection and goods-share. Each method follows the same steps. It checks that the view is
 * attached and shows the loading indicator. It then passes the model's Flowable through the shared
 * scheduler transformer and the view's auto-dispose converter. Finally it reports success or error
 * to the view and hides the indicator. The methods share no state besides the model and the view,
 * so they can be called in any order.
 */
package cn.mirifen.elephant.zhiyun_ketang.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.CourseDetailBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.contract.CourseDetailContract;
import cn.mirifen.elephant.zhiyun_ketang.model.CourseDetailModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class CourseDetailPresenter extends BasePresenter<CourseDetailContract.View> implements CourseDetailContract.Presenter {

    /**
     * One model instance serves all three requests for the life of the presenter.
     */
    private CourseDetailContract.Model model = new CourseDetailModel();

    @Override
    public void courseDetail(String courseId) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.courseDetail(courseId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<CourseDetailBeen>() {
                    @Override
                    public void accept(CourseDetailBeen courseDetailBeen) throws Exception {
                        mView.onCourseDetailSuccess(courseDetailBeen);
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
    public void addCollection(String courseId) {
        // This uses the same guard as courseDetail: a detached view means no indicator and no
        // request.
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.addCollection(courseId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<AddCollectionBeen>() {
                    @Override
                    public void accept(AddCollectionBeen addCollectionBeen) throws Exception {
                        // Only the view's callback sees the response. The presenter keeps no
                        // record of whether the course is now collected, so each repeated call
                        // goes to the model again.
                        mView.onAddCollectionSuccess(addCollectionBeen);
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
    public void goodsShard(String courseId) {

        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        // The goods-share response is handed to the view as received, and this presenter reads
        // none of its fields.
        model.goodsShard(courseId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<GoodsShardBeen>() {
                    @Override
                    public void accept(GoodsShardBeen goodsShardBeen) throws Exception {
                        mView.onGoodsShardSuccess(goodsShardBeen);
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
