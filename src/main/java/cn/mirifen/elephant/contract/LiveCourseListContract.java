/*
 * Loads a course's live list and the details of one live session. The Presenter's liveDetails
 * takes an int state that the Model request does not carry, and the same int comes back in
 * onLiveDetailsSuccess.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;

import io.reactivex.Flowable;

public interface LiveCourseListContract {
    interface Model {
        Flowable<LiveCourseListBeen> liveCourseList(String courseId);
        Flowable<LiveDetailsBeen> liveDetails(String courseId, String id);
    }

    interface View extends BaseView {
        void onLiveCourseListSuccess(LiveCourseListBeen been);
        void onLiveDetailsSuccess(LiveDetailsBeen been, int state);
    }

    interface Presenter {
        void liveCourseList(String courseId);
        void liveDetails(String courseId, String liveId, int state);
    }
}
