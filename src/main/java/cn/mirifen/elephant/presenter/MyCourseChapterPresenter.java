/*
 * Loads a course's chapter list and its year list through one model, each as a separate request
 * bound to the view's bindAutoDispose converter. Both methods skip work while no view is attached.
 * Each shows the loader and hides it after success or error. Neither method calls the other, so
 * the view must start each request itself.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.contract.MyCourseChapterContract;
import cn.mirifen.elephant.model.MyCourseChapterModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class MyCourseChapterPresenter extends BasePresenter<MyCourseChapterContract.View> implements MyCourseChapterContract.Presenter {
    private MyCourseChapterContract.Model model = new MyCourseChapterModel();

    /**
     * classId, year and goodsId are forwarded to the model as given, and the result goes only to
     * onMyCourseChapterListSuccess.
     */
    @Override
    public void myCourseChapterList(String classId, String year, String goodsId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.myCourseChapterList(classId, year, goodsId)
                .compose(RxScheduler.<MyCourseChapterListBeen>Flo_io_main())
                .as(mView.<MyCourseChapterListBeen>bindAutoDispose())
                .subscribe(new Consumer<MyCourseChapterListBeen>() {
                    @Override
                    public void accept(MyCourseChapterListBeen been) throws Exception {
                        mView.onMyCourseChapterListSuccess(been);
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
     * Takes only classId and goodsId, with no year, and reports through
     * onClassDetailYearListSuccess. A year the view picks from this result can then be passed to
     * myCourseChapterList.
     */
    @Override
    public void classDetailYearList(String classId, String goodsId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.classDetailYearList(classId, goodsId)
                .compose(RxScheduler.<ClassDetailYearListBeen>Flo_io_main())
                .as(mView.<ClassDetailYearListBeen>bindAutoDispose())
                .subscribe(new Consumer<ClassDetailYearListBeen>() {
                    @Override
                    public void accept(ClassDetailYearListBeen been) throws Exception {
                        mView.onClassDetailYearListSuccess(been);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors from either request reach the same onError, so the view cannot
                        // tell which call failed.
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });
    }
}
