/*
 * Serves a video detail screen with seven requests that all share one model. All but
 * uploadSdkPlayer start with an attached-view check. videoDetail, myCourseChapterList and
 * classDetailYearList show and hide the loading indicator. Both updateProgress overloads and
 * addCollection run without the indicator and report only through their success callback or
 * onError. Every request applies RxScheduler's Flo_io_main transformer and the view's
 * bindAutoDispose converter before subscribing.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.bean.UpdateProgressBeen;
import cn.mirifen.elephant.bean.VideoDetailBeen;
import cn.mirifen.elephant.contract.VideoDetailContract;
import cn.mirifen.elephant.model.VideoDetailModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class VideoDetailPresenter extends BasePresenter<VideoDetailContract.View> implements VideoDetailContract.Presenter {

    /**
     * Assigned once in the constructor, and all seven request methods go through this one
     * instance.
     */
    private VideoDetailContract.Model model;

    public VideoDetailPresenter() {
        this.model = new VideoDetailModel();
    }

    /**
     * Map-based overload of updateProgress, and it shows no indicator. Its result goes to the same
     * onUpdateProgressSuccess as the field-based overload, so the view cannot tell from the
     * callback which overload produced it.
     */
    @Override
    public void updateProgress(Map<String, Object> params) {
        // Without an attached view the update is not sent at all, so progress reported while
        // detached is dropped rather than queued.
        if (!isViewAttached()) return;
        model.updateProgress(params)
                .compose(RxScheduler.<UpdateProgressBeen>Flo_io_main())
                .as(mView.<UpdateProgressBeen>bindAutoDispose())
                .subscribe(new Consumer<UpdateProgressBeen>() {
                    @Override
                    public void accept(UpdateProgressBeen updateProgressBeen) throws Exception {
                        // Nothing else happens on success, and the view decides what to do with
                        // the returned progress result.
                        mView.onUpdateProgressSuccess(updateProgressBeen);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed progress update still reaches onError, so the view sees errors
                        // from these indicator-less calls just as it does from the ones that show
                        // an indicator.
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * Sends only the goods id, and no indicator is shown. The result goes to
     * onAddCollectionSuccess.
     */
    @Override
    public void addCollection(String goodsId) {
        if (!isViewAttached()) return;
        model.addCollection(goodsId)
                .compose(RxScheduler.<AddCollectionBeen>Flo_io_main())
                .as(mView.<AddCollectionBeen>bindAutoDispose())
                .subscribe(new Consumer<AddCollectionBeen>() {
                    @Override
                    public void accept(AddCollectionBeen addCollectionBeen) throws Exception {
                        mView.onAddCollectionSuccess(addCollectionBeen);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No indicator was shown, so unlike videoDetail there is nothing to hide
                        // when this request fails.
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * Field-based progress update. typeId and overTime are passed as strings exactly as the caller
     * gives them, with no parsing here.
     */
    @Override
    public void updateProgress(String courseId, String chapterId, String typeId, String overTime) {
        if (!isViewAttached()) return;
        model.updateProgress(courseId, chapterId, typeId, overTime)
                .compose(RxScheduler.<UpdateProgressBeen>Flo_io_main())
                .as(mView.<UpdateProgressBeen>bindAutoDispose())
                .subscribe(new Consumer<UpdateProgressBeen>() {
                    @Override
                    public void accept(UpdateProgressBeen updateProgressBeen) throws Exception {
                        mView.onUpdateProgressSuccess(updateProgressBeen);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * All three ids come from the caller on every request, since this presenter keeps no
     * session state of its own.
     */
    @Override
    public void videoDetail(String courseId, String classId, String videoId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // courseId, classId and videoId go to the model in that order, unchanged.
        model.videoDetail(courseId, classId, videoId)
                .compose(RxScheduler.<VideoDetailBeen>Flo_io_main())
                .as(mView.<VideoDetailBeen>bindAutoDispose())
                .subscribe(new Consumer<VideoDetailBeen>() {
                    @Override
                    public void accept(VideoDetailBeen videoDetailBeen) throws Exception {
                        // The view is given the detail before hideLoading runs, so it can fill the
                        // screen while the indicator is still up.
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
     * All three values are forwarded unchanged. The indicator covers the whole chapter-list request.
     */
    @Override
    public void myCourseChapterList(String classId, String year, String goodsId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.myCourseChapterList(classId, year, goodsId)
                .compose(RxScheduler.<MyCourseChapterListBeen>Flo_io_main())
                .as(mView.<MyCourseChapterListBeen>bindAutoDispose())
                .subscribe(new Consumer<MyCourseChapterListBeen>() {
                    @Override
                    public void accept(MyCourseChapterListBeen myCourseChapterListBeen) throws Exception {
                        mView.onMyCourseChapterListSuccess(myCourseChapterListBeen);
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
     * Loads the year list for a class id and goods id with the indicator shown for the whole
     * request. The result goes to onClassDetailYearListSuccess.
     */
    @Override
    public void classDetailYearList(String classId, String goodsId) {
        if (!isViewAttached()) return;
        // The indicator appears only after the attached-view check passes, so a detached call
        // leaves the screen untouched.
        mView.showLoading();
        model.classDetailYearList(classId, goodsId)
                .compose(RxScheduler.<ClassDetailYearListBeen>Flo_io_main())
                .as(mView.<ClassDetailYearListBeen>bindAutoDispose())
                .subscribe(new Consumer<ClassDetailYearListBeen>() {
                    @Override
                    public void accept(ClassDetailYearListBeen classDetailYearListBeen) throws Exception {
                        mView.onClassDetailYearListSuccess(classDetailYearListBeen);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure onError runs first and hideLoading second, in the same order
                        // as on the success path.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Has no attached-view check and uses mView directly for bindAutoDispose, so callers must
     * invoke it only while a view is set.
     */
    @Override
    public void uploadSdkPlayer(Map<String, String> params) {
        // Fire-and-forget report; result and errors are ignored
        model.uploadSdkPlayer(params)
                .compose(RxScheduler.<AgainBeen>Flo_io_main())
                .as(mView.<AgainBeen>bindAutoDispose())
                .subscribe(new Consumer<AgainBeen>() {
                    @Override
                    public void accept(AgainBeen againBeen) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    // Supplying an error consumer, even an empty one, keeps a failure from going
                    // to RxJava's global error handler. A subscription with no error consumer
                    // would send it there.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
