/*
 * Requests the CourseNumBeen for a course id from the model and delivers it to the attached view,
 * with the loading indicator shown while the request runs. Before subscribing, the request passes
 * through the shared RxScheduler transformer and the view's auto-dispose converter.
 */
package cn.mirifen.elephant.zhiyun_ketang.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.CourseNumBeen;
import cn.mirifen.elephant.contract.CourseNumContract;
import cn.mirifen.elephant.zhiyun_ketang.model.CourseNumModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class CourseNumPresenter extends BasePresenter<CourseNumContract.View> implements CourseNumContract.Presenter {

    private CourseNumContract.Model model = new CourseNumModel();

    @Override
    public void courseNum(String courseId) {

        // A detached view ends the call before the indicator is shown, which keeps the show and
        // hide calls paired.
        if (!isViewAttached()){
            return;
        }

        mView.showLoading();
        model.courseNum(courseId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<CourseNumBeen>() {
                    @Override
                    public void accept(CourseNumBeen courseNumBeen) throws Exception {
                        mView.onCourseNumSuccess(courseNumBeen);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors go to the view's generic onError, and then the indicator is
                        // cleared just as on success.
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });
    }
}
