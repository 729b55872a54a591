/*
 * Lists the calls behind a home list screen: the Presenter takes the screen's arguments, the Model
 * turns them into RxJava Flowable requests, and the View gets each bean in its own success
 * callback. The Presenter's homeList adds two booleans that the Model call lacks, and liveInfo's
 * int state reaches onLiveInfoSuccess without being a Model argument.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;

import io.reactivex.Flowable;

public interface HomeListContract {
    interface Model {
        Flowable<HomeListBeen> homeList(String cert_id, String sort, String keyword, String recommend, String pageNum, String pageSize);
        Flowable<LiveCourseListBeen> liveCourseList(String courseId);
        Flowable<LiveDetailsBeen> liveInfo(String item_id);
    }

    interface View extends BaseView {
        void onLiveInfoSuccess(LiveDetailsBeen been, int state);
        void onLiveCourseListSuccess(LiveCourseListBeen been);
        void onHomeListSuccess(HomeListBeen been);
        void finishRefresh();
        void finishLoadMore();
    }

    interface Presenter {
        void liveInfo(String liveId, int state);
        void liveCourseList(String courseId);
        void homeList(boolean isRefresh, boolean isLoading, String typeId, String sort, String keyword, String recommend, String pageNum, String pageSize);
    }
}
