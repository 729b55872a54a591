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

/**
 * Exam paper screen. Each method wraps one Api call, some under different names.
 */
public class QuestionSubjectModel implements QuestionSubjectContract.Model {
    /**
     * Six positional Strings; swapped arguments still compile, so keep the order of the Api's
     * shiJuanList.
     */
    @Override
    public Flowable<ShiJuanListBeen> shiJuanList(String curriculum_id, String page, String num, String order_type, String order_field, String curriculum_group_id) {
        return RetrofitClient.getInstance().getApi().shiJuanList(curriculum_id,page,num, order_type, order_field, curriculum_group_id);
    }

    @Override
    public Flowable<TestRecordListBeen> testRecordList(String id) {
        return RetrofitClient.getInstance().getApi().testRecordList(id);
    }

    /**
     * historyDetail calls testHistoryDetail, and examInfo below calls exam_info.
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

    @Override
    public Flowable<ExamInfoBeen> examInfo(String exam_id) {
        return RetrofitClient.getInstance().getApi().exam_info(exam_id);
    }
}
