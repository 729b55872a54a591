/*
 * Loads chapter practice data for one id through ChapterPracticeModel and hands it to the view. A
 * call does nothing without an attached view. Otherwise it shows loading, subscribes through
 * RxScheduler.Flo_io_main and the view's bindAutoDispose converter, and on success or error calls
 * the matching view method and then hides loading.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ChapterPracticeBeen;
import cn.mirifen.elephant.contract.ChapterPracticeContract;
import cn.mirifen.elephant.model.ChapterPracticeModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 描述：章节练习
 */
public class ChapterPracticePresenter extends BasePresenter<ChapterPracticeContract.View> implements ChapterPracticeContract.Presenter{

    private ChapterPracticeContract.Model model = new ChapterPracticeModel();

    @Override
    public void chapterPractice(String id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // id goes to the model unchanged. A null or empty id is not checked here and is left to
        // the model.
        model.chapterPractice(id)
                .compose(RxScheduler.<ChapterPracticeBeen>Flo_io_main())
                .as(mView.<ChapterPracticeBeen>bindAutoDispose())
                .subscribe(new Consumer<ChapterPracticeBeen>() {
                    @Override
                    public void accept(ChapterPracticeBeen chapterPracticeBeen) throws Exception {
                        mView.onChapterPracticeSuccess(chapterPracticeBeen);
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
