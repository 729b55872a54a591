/*
 * Fetches the ClassTypeListBeen for one course id and passes it to the attached view, with the
 * loading indicator shown while the request runs. The presenter's own model builds the request.
 * The presenter runs it through the shared RxScheduler transformer and the view's auto-dispose
 * converter, then sends either the result or the error back to the view.
 */
package cn.mirifen.elephant.zhiyun_ketang.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ClassTypeListBeen;
import cn.mirifen.elephant.contract.ClassTypeListContract;
import cn.mirifen.elephant.zhiyun_ketang.model.ClassTypeListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class ClassTypeListPresenter extends BasePresenter<ClassTypeListContract.View> implements ClassTypeListContract.Presenter {
    private ClassTypeListContract.Model model =new ClassTypeListModel();
    @Override
    public void classTypeList(String courseId) {
        // With no attached view the call returns at once, so no loading indicator appears and the
        // model is never asked.
        if (!isViewAttached()){
            return;
        }

        mView.showLoading();
        model.classTypeList(courseId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ClassTypeListBeen>() {
                    @Override
                    public void accept(ClassTypeListBeen classTypeListBeen) throws Exception {
                    // The view gets the data before the indicator is hidden. The error path below
                    // hides it after onError, so both outcomes end the loading state.
                    mView.onClassTypeListSuccess(classTypeListBeen);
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
