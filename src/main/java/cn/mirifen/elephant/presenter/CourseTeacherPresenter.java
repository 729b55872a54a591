package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.CourseTeacherBeen;
import cn.mirifen.elephant.contract.CourseTeacherContract;
import cn.mirifen.elephant.model.CourseTeacherModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 描述：老师课程
 */
public class CourseTeacherPresenter extends BasePresenter<CourseTeacherContract.View> implements CourseTeacherContract.Presenter{

    private CourseTeacherContract.Model model = new CourseTeacherModel();


    /**
     * Loads data for the pair course_id and group_id, passed to the model unchanged and in that
     * order. Without an attached view nothing runs. The loading indicator is hidden on success and
     * on error.
     */
    @Override
    public void courseTeacher(String course_id, String group_id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.courseTeacher(course_id, group_id)
                .compose(RxScheduler.<CourseTeacherBeen>Flo_io_main())
                .as(mView.<CourseTeacherBeen>bindAutoDispose())
                .subscribe(new Consumer<CourseTeacherBeen>() {
                    @Override
                    public void accept(CourseTeacherBeen courseTeacherBeen) throws Exception {
                        mView.onCourseTeacherSuccess(courseTeacherBeen);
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
}
