package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.QuestionCollectionBeen;
import cn.mirifen.elephant.contract.QuestionCollectionContract;
import cn.mirifen.elephant.model.QuestionCollectionModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * Loads the question collection for the given subject id, with the loading indicator shown while
 * the request runs.
 */
@SuppressWarnings("ALL")
public class QuestionCollectionPresenter extends BasePresenter<QuestionCollectionContract.View> implements QuestionCollectionContract.Presenter {

    private QuestionCollectionContract.Model model;

    public QuestionCollectionPresenter() {
        model = new QuestionCollectionModel();
    }

    @Override
    public void questionCollection(String subject_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The subject id goes to the model unchanged; a null or empty id is not rejected here.
        model.questionCollection(subject_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<QuestionCollectionBeen>() {
                    @Override
                    public void accept(QuestionCollectionBeen been) throws Exception {
                        mView.onQuestionCollectionSuccess(been);
                        // Hidden on both paths, so the indicator is cleared however the request
                        // ends.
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
