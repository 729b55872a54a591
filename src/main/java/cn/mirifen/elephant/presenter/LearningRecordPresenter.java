/*
 * Fetches the learning record through the model and hands it to the view. A loader is shown while
 * the request runs and hidden after success or failure. Nothing is requested while no view is
 * attached.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.LearningRecordBeen;
import cn.mirifen.elephant.contract.LearningRecordContract;
import cn.mirifen.elephant.model.LearningRecordModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class LearningRecordPresenter extends BasePresenter<LearningRecordContract.View> implements LearningRecordContract.Presenter {
    private LearningRecordContract.Model model = new LearningRecordModel();

    @Override
    public void learningRecord() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.learningRecord()
                .compose(RxScheduler.<LearningRecordBeen>Flo_io_main())
                .as(mView.<LearningRecordBeen>bindAutoDispose())
                .subscribe(new Consumer<LearningRecordBeen>() {
                    @Override
                    public void accept(LearningRecordBeen been) throws Exception {
                        // The record goes to the view before the loader is hidden; if this
                        // callback throws, the error consumer still runs hideLoading.
                        mView.onLearningRecordSuccess(been);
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
