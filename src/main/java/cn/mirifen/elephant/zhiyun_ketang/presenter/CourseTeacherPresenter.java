/*
 * Fetches the CourseTeacherBeen for a course id and teacher id pair and hands it to the attached
 * view, with the loading indicator shown while the request runs. The Flowable goes through the
 * shared scheduler transformer and the view's auto-dispose converter, and the indicator is hidden
 * after either the result or the error.
 */
package cn.mirifen.elephant.zhiyun_ketang.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.CourseTeacherBeen;
import cn.mirifen.elephant.contract.CourseTeacherContract;
import cn.mirifen.elephant.zhiyun_ketang.model.CourseTeacherModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class CourseTeacherPresenter extends BasePresenter<CourseTeacherContract.View> implements CourseTeacherContract.Presenter {

    private CourseTeacherContract.Model model = new CourseTeacherModel();
    @Override
    public void courseTeacher(String courseId, String teacherId) {
        if (!isViewAttached()){
            return;
        }

        mView.showLoading();
        // Both ids are forwarded unchanged and in this order. The presenter does no checking, so
        // an empty or null id reaches the model as is.
        model.courseTeacher(courseId,teacherId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<CourseTeacherBeen>() {
                    @Override
                    public void accept(CourseTeacherBeen courseTeacherBeen) throws Exception {
                        // The result is delivered before hideLoading. The error path keeps the
                        // same order with onError.
                        mView.onCourseTeacherSuccess(courseTeacherBeen);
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
}
