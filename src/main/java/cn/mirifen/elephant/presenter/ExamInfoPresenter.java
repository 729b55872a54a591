/*
 * Loads the details of one exam by id and hands them to the view. A loading indicator is shown
 * from the request until either the result or the error has been delivered. Without an attached
 * view the call returns at once and makes no request.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.contract.ExamInfoContract;
import cn.mirifen.elephant.model.ExamInfoModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

//考试详情相关
public class ExamInfoPresenter extends BasePresenter<ExamInfoContract.View> implements ExamInfoContract.Presenter{

    private  ExamInfoContract.Model model= new ExamInfoModel();

    @Override
    public void examInfo(String examId) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        // examId goes to the model unchanged, so an empty or null id is not caught in this
        // presenter.
        model.examInfo(examId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ExamInfoBeen>() {
                    @Override
                    public void accept(ExamInfoBeen been) throws Exception {
                        mView.onExamInfoSuccess(been);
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
