/*
 * Serves QuestionListContract.View from QuestionListModel with four requests: a question list
 * filtered by three type strings and a level, questionAgain for one question id, a submission
 * built from a string map, and the index types. The first three share one pattern. Each checks for
 * an attached view and calls showLoading, then subscribes through RxScheduler.Flo_io_main() and
 * the view's bindAutoDispose converter. A success callback or onError follows, each then calling
 * hideLoading. indexType takes the same path but never touches the loading indicator.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.QuestionSubmitBeen;
import cn.mirifen.elephant.contract.QuestionListContract;
import cn.mirifen.elephant.model.QuestionListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

@SuppressWarnings("ALL")
public class QuestionListPresenter extends BasePresenter<QuestionListContract.View> implements QuestionListContract.Presenter {

    /**
     * Owned by this presenter and created once in the constructor.
     */
    private QuestionListContract.Model model;

    public QuestionListPresenter() {
        model = new QuestionListModel();
    }

    @Override
    public void questionList(String typeOne, String typeTwo, String typeThree, String questionLevel) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The four filters are passed by position, so two swapped arguments at a call site are not
        // caught here, and nulls pass through as well.
        model.questionList(typeOne, typeTwo, typeThree, questionLevel)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<QuestionListBeen>() {
                    @Override
                    public void accept(QuestionListBeen been) throws Exception {
                        mView.onQuestionListSuccess(been);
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

    @Override
    public void questionAgain(String questionId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The question id goes to the model unchanged. The result arrives as an AgainBeen through
        // onQuestionAgainSuccess.
        model.questionAgain(questionId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<AgainBeen>() {
                    @Override
                    public void accept(AgainBeen been) throws Exception {
                        mView.onQuestionAgainSuccess(been);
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

    @Override
    public void questionSubmit(Map<String, String> map) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The map reference is handed to the model as is; this presenter neither copies it nor
        // checks its keys.
        model.questionSubmit(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<QuestionSubmitBeen>() {
                    @Override
                    public void accept(QuestionSubmitBeen been) throws Exception {
                        mView.onQuestionSubmitSuccess(been);
                        // hideLoading runs after the success callback here and after onError
                        // below, matching the showLoading above on either outcome.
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

    @Override
    public void indexType() {
        if (!isViewAttached()) return;
        // indexType calls no showLoading, and its branches call no hideLoading, so it can run next
        // to the other requests without changing the indicator.
        model.indexType()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<IndexTypeBeen>() {
                    @Override
                    public void accept(IndexTypeBeen been) throws Exception {
                        mView.onIndexTypeSuccess(been);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                    }
                });
    }
}
