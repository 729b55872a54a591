/*
 * Two list calls with no arguments that return the same MyCourseListBeen type; the View keeps
 * separate callbacks so the two results can be told apart.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.MyCourseListBeen;

import io.reactivex.Flowable;

public interface MyCourseListContract {
    interface Model {
        Flowable<MyCourseListBeen> myCourseList();
        Flowable<MyCourseListBeen> myCoursePromoteList();
    }

    interface View extends BaseView {
        void onMyCourseListSuccess(MyCourseListBeen been);
        void onMyCoursePromoteListSuccess(MyCourseListBeen been);
    }

    interface Presenter {
        void myCourseList();
        void myCoursePromoteList();
    }
}
