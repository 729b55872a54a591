/*
 * Fetches a class-type list for one id from ClassTypeListModel and delivers it to the view, with a
 * loading indicator around the request. The stream is adapted by RxScheduler.Flo_io_main and the
 * view's bindAutoDispose converter before subscribing.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ClassTypeListBeen;
import cn.mirifen.elephant.contract.ClassTypeListContract;
import cn.mirifen.elephant.model.ClassTypeListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 描述：课程列表
 */
public class ClassTypeListPresenter extends BasePresenter<ClassTypeListContract.View> implements ClassTypeListContract.Presenter{

    /**
     * The only state, created with the presenter and reused by every call.
     */
    private ClassTypeListContract.Model model = new ClassTypeListModel();;

    /**
     * Loads the list for id through the model's classTypeList. Nothing happens without an
     * attached view. The indicator shown first is hidden on success and on error.
     */
    @Override
    public void classTypeList(String id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.classTypeList(id)
                .compose(RxScheduler.<ClassTypeListBeen>Flo_io_main())
                .as(mView.<ClassTypeListBeen>bindAutoDispose())
                .subscribe(new Consumer<ClassTypeListBeen>() {
                    @Override
                    public void accept(ClassTypeListBeen classTypeListBeen) throws Exception {
                        // The result reaches the view before loading is hidden. On error the
                        // throwable goes to onError first and loading is hidden after, in the same
                        // order.
                        mView.onClassTypeListSuccess(classTypeListBeen);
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
