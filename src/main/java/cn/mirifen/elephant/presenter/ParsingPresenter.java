/*
 * Drives ParsingContract.View through ParsingModel. parsing loads data for one question id, while
 * collect_add, collect_remove and wrong_remove send changes for a question. Every call checks for
 * an attached view and shows loading. It then subscribes through RxScheduler.Flo_io_main() and the
 * view's bindAutoDispose converter. Loading is cleared on both success and failure. The three
 * collect and remove calls all yield a CollectAddBeen, so only the success callback that fires
 * tells the view which one finished.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.CollectAddBeen;
import cn.mirifen.elephant.bean.ParsingBeen;
import cn.mirifen.elephant.contract.ParsingContract;
import cn.mirifen.elephant.model.ParsingModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

@SuppressWarnings("ALL")
public class ParsingPresenter extends BasePresenter<ParsingContract.View> implements ParsingContract.Presenter {

    /**
     * One ParsingModel, made in the constructor, serves all four calls.
     */
    private ParsingContract.Model model;

    public ParsingPresenter() {
        model = new ParsingModel();
    }

    @Override
    public void parsing(String questionId) {
        // Returning here also skips showLoading, so a call without a view leaves no indicator
        // behind.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.parsing(questionId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ParsingBeen>() {
                    @Override
                    public void accept(ParsingBeen been) throws Exception {
                        mView.onParsingSuccess(been);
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
     * Only collect_add also takes the subject id; the two remove calls send just the question id.
     */
    @Override
    public void collect_add(String question_id,
                            String subject_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Both ids go to the model unchanged, with no null or empty check in this presenter.
        model.collect_add(question_id, subject_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<CollectAddBeen>() {
                    @Override
                    public void accept(CollectAddBeen been) throws Exception {
                        mView.onCollectAddSuccess(been);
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
    public void collect_remove(String questionId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The payload is the same CollectAddBeen type that collect_add returns;
        // onCollectRemoveSuccess is what marks it as a removal.
        model.collect_remove(questionId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<CollectAddBeen>() {
                    @Override
                    public void accept(CollectAddBeen been) throws Exception {
                        mView.onCollectRemoveSuccess(been);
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
    public void wrong_remove(String questionId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Same pattern as collect_remove, but success is reported through onWrongRemoveSuccess, so
        // the view can react differently to the same payload type.
        model.wrong_remove(questionId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<CollectAddBeen>() {
                    @Override
                    public void accept(CollectAddBeen been) throws Exception {
                        mView.onWrongRemoveSuccess(been);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                        // hideLoading follows onError here as in every branch of this class,
                        // keeping each showLoading matched by one hide.
                        mView.hideLoading();
                    }
                });
    }

}
