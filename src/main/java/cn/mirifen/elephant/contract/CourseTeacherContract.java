package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.CourseTeacherBeen;

import io.reactivex.Flowable;

public interface CourseTeacherContract {
    interface Model {
        Flowable<CourseTeacherBeen> courseTeacher(String id, String id1);
    }

    interface View extends BaseView {
        void onCourseTeacherSuccess(CourseTeacherBeen courseTeacherBeen);
    }

    interface Presenter {
        void courseTeacher(String course_id, String teacher_id);
    }
}
