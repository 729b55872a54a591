/*
 * Request with no arguments for the course selection data, returned as a SelectCourseBeen Flowable
 * and handed to onSelectCourseSuccess in the View.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.SelectCourseBeen;

import io.reactivex.Flowable;

public interface SelectCourseContract {
    interface Model {
        Flowable<SelectCourseBeen> selectCourse();
    }

    interface View extends BaseView {
        void onSelectCourseSuccess(SelectCourseBeen selectCourseBeen);
    }

    interface Presenter {
        void selectCourse();
    }
}
