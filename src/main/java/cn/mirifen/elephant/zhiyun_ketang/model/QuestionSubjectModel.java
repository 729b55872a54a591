/*
 * Gathers exam and subject data: the shiJuan list under six filters, test records and one record's
 * detail, questionSubject and subjectInfo data, and one exam's info. Every method is a single
 * RetrofitClient Api call returning its Flowable, and they share no state, so calls can come in
 * any order.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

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
    /**
     * All six filters are Strings passed in this order; province_id and city_id sit between
     * time_type and grade, matching the Api's parameter list.
     */
    @Override
    public Flowable<ShiJuanListBeen> shiJuanList(String type_id, String subject_id, String time_type, String province_id, String city_id, String grade) {
        return RetrofitClient.getInstance().getApi().shiJuanList(type_id,subject_id,time_type, province_id, city_id, grade);
    }

    @Override
    public Flowable<TestRecordListBeen> testRecordList(String id) {
        return RetrofitClient.getInstance().getApi().testRecordList(id);
    }

    /**
     * historyDetail maps to the Api's testHistoryDetail, a different name from the contract's.
     */
    @Override
    public Flowable<TestHistoryDetailBeen> historyDetail(String id) {
        return RetrofitClient.getInstance().getApi().testHistoryDetail(id);
    }

    @Override
    public Flowable<QuestionSubjectBeen> questionSubject(String id) {
        return RetrofitClient.getInstance().getApi().questionSubject(id);
    }

    @Override
    public Flowable<SubjectInfoBeen> subjectInfo(String id) {
        return RetrofitClient.getInstance().getApi().subjectInfo(id);
    }

    /**
     * examInfo uses the Api's exam_info method and takes an exam_id rather than the generic id of
     * the other calls.
     */
    @Override
    public Flowable<ExamInfoBeen> examInfo(String exam_id) {
        return RetrofitClient.getInstance().getApi().exam_info(exam_id);
    }
}
