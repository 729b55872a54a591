/*
 * Backs QuestionSubjectContract.View with six independent requests to QuestionSubjectModel: exam
 * info, subject questions, subject info, a filtered shiJuan list, test records and a history
 * detail. Each returns at once when no view is attached. Otherwise it subscribes through
 * RxScheduler.Flo_io_main() and the view's bindAutoDispose converter and sends errors to onError.
 * Only examInfo, questionSubject and subjectInfo show and hide the loading indicator; the other
 * three run without one. Three success callbacks also get back a value from the call itself (an
 * id, a subject id or a position), so the view can match a result to the request that produced it.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.bean.QuestionSubjectBeen;
import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.bean.SubjectInfoBeen;
import cn.mirifen.elephant.bean.TestHistoryDetailBeen;
import cn.mirifen.elephant.bean.TestRecordListBeen;
import cn.mirifen.elephant.contract.QuestionSubjectContract;
import cn.mirifen.elephant.model.QuestionSubjectModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

@SuppressWarnings("ALL")
public class QuestionSubjectPresenter extends BasePresenter<QuestionSubjectContract.View> implements QuestionSubjectContract.Presenter {

    /**
     * Created in the constructor and shared by all six requests.
     */
    private QuestionSubjectContract.Model model;

    public QuestionSubjectPresenter() {
        model = new QuestionSubjectModel();
    }

    /**
     * id is final because the anonymous success consumer captures it and hands it back with the
     * result in onExamInfoSuccess.
     */
    @Override
    public void examInfo(final String id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.examInfo(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ExamInfoBeen>() {
                    @Override
                    public void accept(ExamInfoBeen been) throws Exception {
                        mView.onExamInfoSuccess(been, id);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                        // Both branches end with hideLoading, matching the showLoading before the
                        // request.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void questionSubject(String subjectId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.questionSubject(subjectId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<QuestionSubjectBeen>() {
                    @Override
                    public void accept(QuestionSubjectBeen been) throws Exception {
                        // Unlike examInfo and subjectInfo, this callback gets only the result, not
                        // the subject id that was asked for.
                        mView.onQuestionSubjectSuccess(been);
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
     * subject_id is final so the success consumer can pass it back. For example, subjectInfo("7")
     * ends in onSubjectInfoSuccess(been, "7") once the request succeeds.
     */
    @Override
    public void subjectInfo(final String subject_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.subjectInfo(subject_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<SubjectInfoBeen>() {
                    @Override
                    public void accept(SubjectInfoBeen been) throws Exception {
                        mView.onSubjectInfoSuccess(been, subject_id);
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
     * All six filters go to the model as strings, unchanged and unchecked.
     */
    @Override
    public void shiJuanList(String type_id, String subject_id, String time_type, String province_id, String city_id, String grade) {
        // No loading indicator is shown for this list, and neither branch below calls hideLoading.
        if (!isViewAttached()) return;
        model.shiJuanList(type_id, subject_id, time_type, province_id, city_id, grade)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ShiJuanListBeen>() {
                    @Override
                    public void accept(ShiJuanListBeen been) throws Exception {
                        mView.onShiJuanListSuccess(been);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                    }
                });
    }

    @Override
    public void testRecordList(String subjectId) {
        if (!isViewAttached()) return;
        // Like shiJuanList, this runs without the loading indicator. subjectId goes to the model
        // unchanged.
        model.testRecordList(subjectId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<TestRecordListBeen>() {
                    @Override
                    public void accept(TestRecordListBeen been) throws Exception {
                        mView.onTestRecordListSuccess(been);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                    }
                });

    }

    /**
     * position is never sent to the model; it lives only in the captured consumer. For example,
     * historyDetail(id, 3) ends in onTestHistoryDetailSuccess(been, 3), tying the detail to that
     * position in the view.
     */
    @Override
    public void historyDetail(String historyId, final int position) {
        if (!isViewAttached()) return;
        model.historyDetail(historyId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<TestHistoryDetailBeen>() {
                    @Override
                    public void accept(TestHistoryDetailBeen been) throws Exception {
                        mView.onTestHistoryDetailSuccess(been, position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On failure the position is not passed on; onError gets only the
                        // throwable, so the view cannot tell which position failed.
                        mView.onError(e);
                    }
                });
    }


}
