/*
 * Model, View and Presenter interfaces for courseNum, which takes an id and delivers a
 * CourseNumBeen to onCourseNumSuccess.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.CourseNumBeen;

import io.reactivex.Flowable;

public interface CourseNumContract {
    interface Model {
        Flowable<CourseNumBeen> courseNum(String id);
    }

    interface View extends BaseView {
        void onCourseNumSuccess(CourseNumBeen courseNumBeen);
    }

    interface Presenter {
        void courseNum(String id);
    }
}
