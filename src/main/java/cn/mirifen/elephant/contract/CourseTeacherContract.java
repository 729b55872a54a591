/*
 * Model, View and Presenter interfaces for courseTeacher, which takes a course id and a group_id
 * and delivers a CourseTeacherBeen to onCourseTeacherSuccess.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.CourseTeacherBeen;

import io.reactivex.Flowable;

public interface CourseTeacherContract {
    interface Model {
        Flowable<CourseTeacherBeen> courseTeacher(String id, String group_id);
    }

    interface View extends BaseView {
        void onCourseTeacherSuccess(CourseTeacherBeen courseTeacherBeen);
    }

    interface Presenter {
        void courseTeacher(String course_id, String group_id);
    }
}
