/*
 * Fetches the ExamInfoBeen for an exam id and delivers it to the attached view, calling show and
 * hide on the loading indicator around the request. Before subscribing, the request passes through
 * the shared scheduling transformer and the view's auto-dispose converter.
 */
package cn.mirifen.elephant.zhiyun_ketang.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.contract.ExamInfoContract;
import cn.mirifen.elephant.zhiyun_ketang.model.ExamInfoModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class ExamInfoPresenter extends BasePresenter<ExamInfoContract.View> implements ExamInfoContract.Presenter {
    private ExamInfoContract.Model model = new ExamInfoModel();
    @Override
    public void examInfo(String examId) {

        // When the view is detached, the request and every view call are skipped.
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.examInfo(examId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ExamInfoBeen>() {
                    @Override
                    public void accept(ExamInfoBeen examInfoBeen) throws Exception {
                    mView.onExamInfoSuccess(examInfoBeen);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On failure the view gets the throwable through onError and the indicator
                        // is cleared, as on success.
                        mView.onError(e);
                        mView.hideLoading();
                    }
                })  ;
    }
}
