/*
 * Requests the details of one question for a view. questionsDetails first checks that a view is
 * attached, then shows the loading indicator, asks the model for the data and subscribes. The
 * result goes to onQuestionsDetailsSuccess and a failure goes to onError, and both paths hide the
 * indicator afterwards.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.QuestionsDetailsBeen;
import cn.mirifen.elephant.contract.QuestionsDetailsContract;
import cn.mirifen.elephant.model.QuestionsDetailsModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class QuestionsDetailsPresenter extends BasePresenter<QuestionsDetailsContract.View> implements QuestionsDetailsContract.Presenter {

    /**
     * Assigned once in the constructor, so each presenter uses its own QuestionsDetailsModel
     * instance.
     */
    private QuestionsDetailsContract.Model model;
    public QuestionsDetailsPresenter(){
        this.model = new QuestionsDetailsModel();
    }

    @Override
    public void questionsDetails(String questionId) {
        // With no view attached the method returns before any request is made or any indicator is
        // shown, so no callback will follow.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.questionsDetails(questionId)
                .compose(RxScheduler.<QuestionsDetailsBeen>Flo_io_main())
                .as(mView.<QuestionsDetailsBeen>bindAutoDispose())
                .subscribe(new Consumer<QuestionsDetailsBeen>() {
                    @Override
                    public void accept(QuestionsDetailsBeen questionsDetailsBeen) throws Exception {
                        mView.onQuestionsDetailsSuccess(questionsDetailsBeen);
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
