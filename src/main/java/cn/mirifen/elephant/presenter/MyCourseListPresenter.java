/*
 * Requests two course lists through the same model: the user's course list and a promoted list.
 * Both return MyCourseListBeen, and each request shows the loader, binds to the view's
 * bindAutoDispose converter, and hides the loader once it ends.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.MyCourseListBeen;
import cn.mirifen.elephant.contract.MyCourseListContract;
import cn.mirifen.elephant.model.MyCourseListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class MyCourseListPresenter extends BasePresenter<MyCourseListContract.View> implements MyCourseListContract.Presenter {
    private MyCourseListContract.Model model = new MyCourseListModel();

    @Override
    public void myCourseList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.myCourseList()
                .compose(RxScheduler.<MyCourseListBeen>Flo_io_main())
                .as(mView.<MyCourseListBeen>bindAutoDispose())
                .subscribe(new Consumer<MyCourseListBeen>() {
                    @Override
                    public void accept(MyCourseListBeen been) throws Exception {
                        mView.onMyCourseListSuccess(been);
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

    /**
     * The response has the same bean type as myCourseList. It is told apart only by going to
     * onMyCoursePromoteListSuccess rather than onMyCourseListSuccess.
     */
    @Override
    public void myCoursePromoteList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.myCoursePromoteList()
                .compose(RxScheduler.<MyCourseListBeen>Flo_io_main())
                .as(mView.<MyCourseListBeen>bindAutoDispose())
                .subscribe(new Consumer<MyCourseListBeen>() {
                    @Override
                    public void accept(MyCourseListBeen been) throws Exception {
                        mView.onMyCoursePromoteListSuccess(been);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    // Both requests share onError, so a failure here looks the same to the view as
                    // one from myCourseList.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });
    }
}
