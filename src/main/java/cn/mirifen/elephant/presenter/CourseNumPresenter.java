/*
 * Loads the course directory for one id from CourseNumModel and shows it in the view. With a view
 * attached, the call shows loading and subscribes through RxScheduler.Flo_io_main and the view's
 * bindAutoDispose converter. It then passes the result or the throwable to the view and hides
 * loading in both cases.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.CourseNumBeen;
import cn.mirifen.elephant.contract.CourseNumContract;
import cn.mirifen.elephant.model.CourseNumModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 描述：课程目录
 */
public class CourseNumPresenter extends BasePresenter<CourseNumContract.View> implements CourseNumContract.Presenter {

    private CourseNumContract.Model model = new CourseNumModel();

    @Override
    public void courseNum(String id) {
        // Returning here also skips showLoading, so a detached view never gets a show without a
        // matching hide.
        if (!isViewAttached()) {
            return;
        }

        mView.showLoading();
        model.courseNum(id)
                .compose(RxScheduler.<CourseNumBeen>Flo_io_main())
                .as(mView.<CourseNumBeen>bindAutoDispose())
                .subscribe(new Consumer<CourseNumBeen>() {
                    @Override
                    public void accept(CourseNumBeen courseNumBeen) throws Exception {
                        mView.onCourseNumSuccess(courseNumBeen);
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
