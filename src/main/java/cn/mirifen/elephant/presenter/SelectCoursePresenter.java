/*
 * Fetches the course selection data for a view. selectCourse returns early when no view is
 * attached. Otherwise it shows the loading indicator, subscribes to the model's request and passes
 * the result to onSelectCourseSuccess or the failure to onError, hiding the indicator after
 * either.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.SelectCourseBeen;
import cn.mirifen.elephant.contract.SelectCourseContract;
import cn.mirifen.elephant.model.SelectCourseModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class SelectCoursePresenter extends BasePresenter<SelectCourseContract.View> implements SelectCourseContract.Presenter {

    private SelectCourseContract.Model model;

    public SelectCoursePresenter() {
        this.model = new SelectCourseModel();
    }

    @Override
    public void selectCourse() {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Each call starts a separate subscription, so two quick calls produce two requests and
        // two rounds of callbacks.
        model.selectCourse()
                .compose(RxScheduler.<SelectCourseBeen>Flo_io_main())
                .as(mView.<SelectCourseBeen>bindAutoDispose())
                .subscribe(new Consumer<SelectCourseBeen>() {
                    @Override
                    public void accept(SelectCourseBeen selectCourseBeen) throws Exception {
                        mView.onSelectCourseSuccess(selectCourseBeen);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error goes to the view first and the indicator is hidden afterwards,
                        // in the same order as on the success path.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
