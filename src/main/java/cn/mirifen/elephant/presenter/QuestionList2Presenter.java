/*
 * Feeds QuestionList2Contract.View from QuestionList2Model. Neither request depends on the other,
 * and each returns early when no view is attached. Both subscribe through
 * RxScheduler.Flo_io_main() and the view's bindAutoDispose converter. questionList2 is bracketed
 * by showLoading and hideLoading, but indexType touches neither, so index types can load without
 * an indicator appearing.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.QuestionList2Been;
import cn.mirifen.elephant.contract.QuestionList2Contract;
import cn.mirifen.elephant.model.QuestionList2Model;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * Loads questions by type id and page, and separately the index types.
 */
@SuppressWarnings("ALL")
public class QuestionList2Presenter extends BasePresenter<QuestionList2Contract.View> implements QuestionList2Contract.Presenter {

    /**
     * Built in the constructor and shared by both requests.
     */
    private QuestionList2Contract.Model model;

    public QuestionList2Presenter() {
        model = new QuestionList2Model();
    }

    @Override
    public void questionList2(String typeId, String page) {
        if (!isViewAttached()) return;
        // Shown only after the attach check passes, and cleared in both subscribe branches below.
        mView.showLoading();
        // typeId and page are passed to the model as given, with no checking here.
        model.questionList2(typeId, page)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<QuestionList2Been>() {
                    @Override
                    public void accept(QuestionList2Been been) throws Exception {
                        mView.onQuestionList2Success(been);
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
        // No indicator is used here. If this runs alongside questionList2, only questionList2's
        // callbacks clear the loading state.
        if (!isViewAttached()) return;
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
