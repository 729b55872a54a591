/*
 * Loads a course's live list and the details of one live session through a shared model. Each call
 * shows the loader, binds the request to the view's bindAutoDispose converter, and hides the
 * loader on either outcome. It does nothing while no view is attached.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;
import cn.mirifen.elephant.contract.LiveCourseListContract;
import cn.mirifen.elephant.model.LiveCourseListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class LiveCourseListPresenter extends BasePresenter<LiveCourseListContract.View> implements LiveCourseListContract.Presenter {
    private LiveCourseListContract.Model model = new LiveCourseListModel();

    @Override
    public void liveCourseList(String courseId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.liveCourseList(courseId)
                .compose(RxScheduler.<LiveCourseListBeen>Flo_io_main())
                .as(mView.<LiveCourseListBeen>bindAutoDispose())
                .subscribe(new Consumer<LiveCourseListBeen>() {
                    @Override
                    public void accept(LiveCourseListBeen been) throws Exception {
                        mView.onLiveCourseListSuccess(been);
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
     * state is never sent to the model. It is final so the success consumer can hand it back
     * alongside the details, which lets the view know what state the request was made for.
     */
    @Override
    public void liveDetails(String courseId, String liveId, final int state) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.liveDetails(courseId, liveId)
                .compose(RxScheduler.<LiveDetailsBeen>Flo_io_main())
                .as(mView.<LiveDetailsBeen>bindAutoDispose())
                .subscribe(new Consumer<LiveDetailsBeen>() {
                    @Override
                    public void accept(LiveDetailsBeen been) throws Exception {
                        mView.onLiveDetailsSuccess(been, state);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On failure state is dropped, so the error callback cannot tell which
                        // request failed.
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });
    }
}
