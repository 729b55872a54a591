/*
 * Gathers the subject screen's requests: the shiJuan list under six filters, test records and one
 * record's history, subject questions, subject info and exam info for a paper id. Each method
 * forwards its arguments to the API object from RetrofitClient and returns the Flowable unchanged;
 * nothing is cached or shared between calls.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.bean.QuestionSubjectBeen;
import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.bean.SubjectInfoBeen;
import cn.mirifen.elephant.bean.TestHistoryDetailBeen;
import cn.mirifen.elephant.bean.TestRecordListBeen;
import cn.mirifen.elephant.contract.QuestionSubjectContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class QuestionSubjectModel implements QuestionSubjectContract.Model {

    @Override
    public Flowable<ShiJuanListBeen> shiJuanList(String type_id, String subject_id, String time_type, String province_id, String city_id, String grade) {
        // The six filters reach the API in the order written, the same call ShiJuanListModel
        // makes.
        return RetrofitClient.getInstance().getApi().shiJuanList(type_id,subject_id,time_type,province_id,city_id,grade);
    }

    @Override
    public Flowable<TestRecordListBeen> testRecordList(String subject_id) {
        return RetrofitClient.getInstance().getApi().testRecordList(subject_id);
    }

    @Override
    public Flowable<TestHistoryDetailBeen> historyDetail(String record_id) {
        // Maps to the API's testHistoryDetail, so this method name differs from the one it calls.
        return RetrofitClient.getInstance().getApi().testHistoryDetail(record_id);
    }

    @Override
    public Flowable<QuestionSubjectBeen> questionSubject(String subject_id) {
        return RetrofitClient.getInstance().getApi().questionSubject(subject_id);
    }

    @Override
    public Flowable<SubjectInfoBeen> subjectInfo(String type_id) {
        return RetrofitClient.getInstance().getApi().subjectInfo(type_id);
    }

    @Override
    public Flowable<ExamInfoBeen> examInfo(String paper_id) {
        // Likewise forwards to exam_info, passing paper_id unchanged.
        return RetrofitClient.getInstance().getApi().exam_info(paper_id);
    }

}
