/*
 * Fetches a QuestionTitleBeen from QuestionTitleModel for the attached view, with a loading
 * indicator shown for the length of the request. questionTitle returns early when no view is
 * attached. Otherwise it subscribes through RxScheduler.Flo_io_main() and the view's
 * bindAutoDispose converter. Success goes to onQuestionTitleSuccess and failure to onError.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.QuestionTitleBeen;
import cn.mirifen.elephant.contract.QuestionTitleContract;
import cn.mirifen.elephant.model.QuestionTitleModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

@SuppressWarnings("ALL")
public class QuestionTitlePresenter extends BasePresenter<QuestionTitleContract.View> implements QuestionTitleContract.Presenter {

    private QuestionTitleContract.Model model;

    public QuestionTitlePresenter() {
        model = new QuestionTitleModel();
    }

    @Override
    public void questionTitle() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.questionTitle()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<QuestionTitleBeen>() {
                    @Override
                    public void accept(QuestionTitleBeen been) throws Exception {
                        mView.onQuestionTitleSuccess(been);
                        // Both branches end with hideLoading, matching the showLoading above, so
                        // the indicator clears on success or failure.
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
