/*
 * Serves the column screens: one live session's details, the course list of a live course, and a
 * paged, filtered home list. The single-shot requests show a loading indicator unconditionally and
 * hide it after the view callback. The paged list shows the indicator only when asked, and ends
 * the view's refresh or load-more state on both success and error. Each request is skipped
 * entirely when no view is attached, and all go through one model held for the presenter's life.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;
import cn.mirifen.elephant.contract.HomeListContract;
import cn.mirifen.elephant.model.HomeListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

//专栏相关
public class HomeListPresenter extends BasePresenter<HomeListContract.View> implements HomeListContract.Presenter{

    private  HomeListContract.Model model= new HomeListModel();

    @Override
    public void liveInfo(String liveId, final int state) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.liveInfo(liveId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<LiveDetailsBeen>() {
                    @Override
                    public void accept(LiveDetailsBeen been) throws Exception {
                        mView.onLiveInfoSuccess(been,state);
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
    public void liveCourseList(String courseId) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        // courseId is forwarded unchanged, and the reply goes to onLiveCourseListSuccess.
        model.liveCourseList(courseId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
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

    @Override
    public void homeList(final boolean isRefresh, final boolean isLoading, String typeId, String sort, String keyword, String recommend, String pageNum, String pageSize) {
        if (!isViewAttached()){
            return;
        }
        if (isLoading){
            mView.showLoading();
        }

        model.homeList(typeId,sort,keyword,recommend,pageNum,pageSize)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<HomeListBeen>() {
                    @Override
                    public void accept(HomeListBeen been) throws Exception {
                        mView.onHomeListSuccess(been);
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
                        // Errors still end refresh or load-more, so a failed page does not leave
                        // the list in a pending state.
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
}
