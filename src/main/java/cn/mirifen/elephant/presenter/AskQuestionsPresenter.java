/*
 * Drives an ask-a-question screen through AskQuestionsModel. One call submits a question with a
 * course id, title, content and an imgs string; the other uploads a file by its address. Both show
 * loading and subscribe to the model stream through RxScheduler.Flo_io_main and the view's
 * bindAutoDispose converter. Both report success or the throwable to the view and then hide
 * loading. Neither method checks isViewAttached and both use mView at once, so a view must be
 * attached before either is called.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.bean.UploadImgBeen;
import cn.mirifen.elephant.contract.AskQuestionsContract;
import cn.mirifen.elephant.model.AskQuestionsModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 描述：解答问题
 */
public class AskQuestionsPresenter extends BasePresenter<AskQuestionsContract.View> implements AskQuestionsContract.Presenter{

    private AskQuestionsContract.Model model = new AskQuestionsModel();

    @Override
    public void submitQuestion(String courseId, String title, String content,String imgs) {
        // All four arguments, imgs included, go to the model unchanged, so the caller decides how
        // imgs is formed.
        mView.showLoading();
        model.submitQuestion(courseId, title, content,imgs)
                .compose(RxScheduler.<SubmitQuestiontBeen>Flo_io_main())
                .as(mView.<SubmitQuestiontBeen>bindAutoDispose())
                .subscribe(new Consumer<SubmitQuestiontBeen>() {
                    @Override
                    public void accept(SubmitQuestiontBeen submitQuestiontBeen) throws Exception {
                        mView.onSubmitQuestiontSuccess(submitQuestiontBeen);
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

    @Override
    public void upLoadFiles(String fileAddress) {
        mView.showLoading();
        // fileAddress reaches the model as given, and the upload result comes back through
        // onUpLoadFileSuccess. Nothing here feeds that result into submitQuestion, so the caller
        // links the two.
        model.upLoadFiles(fileAddress)
                .compose(RxScheduler.<UploadImgBeen>Flo_io_main())
                .as(mView.<UploadImgBeen>bindAutoDispose())
                .subscribe(new Consumer<UploadImgBeen>() {
                    @Override
                    public void accept(UploadImgBeen uploadImgBeen) throws Exception {
                        mView.onUpLoadFileSuccess(uploadImgBeen);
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
