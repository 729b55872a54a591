/*
 * Gathers the paper and subject calls for a question bank screen: paper lists filtered by six
 * strings, test records, the detail of one record, subject data and exam info. Each Model call
 * returns a Flowable of its bean, and each bean reaches a View callback of its own. Three
 * callbacks take a second value beside the bean: an id string, the subject_id, or a list position.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.bean.QuestionSubjectBeen;
import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.bean.SubjectInfoBeen;
import cn.mirifen.elephant.bean.TestHistoryDetailBeen;
import cn.mirifen.elephant.bean.TestRecordListBeen;

import io.reactivex.Flowable;

public interface QuestionSubjectContract {
    interface Model {
        Flowable<ShiJuanListBeen> shiJuanList(String type_id, String subject_id, String time_type, String province_id, String city_id, String grade);
        Flowable<TestRecordListBeen> testRecordList(String subject_id);
        Flowable<TestHistoryDetailBeen> historyDetail(String record_id);
        Flowable<QuestionSubjectBeen> questionSubject(String subject_id);
        Flowable<SubjectInfoBeen> subjectInfo(String type_id);
        Flowable<ExamInfoBeen> examInfo(String paper_id);
    }

    interface View extends BaseView {
        void onExamInfoSuccess(ExamInfoBeen been, String id);
        void onQuestionSubjectSuccess(QuestionSubjectBeen been);
        void onSubjectInfoSuccess(SubjectInfoBeen been, String subject_id);
        void onShiJuanListSuccess(ShiJuanListBeen been);
        void onTestRecordListSuccess(TestRecordListBeen been);
        void onTestHistoryDetailSuccess(TestHistoryDetailBeen been, int position);
    }

    interface Presenter {
        void examInfo(String id);
        void questionSubject(String subjectId);
        void subjectInfo(String subject_id);
        void shiJuanList(String type_id, String subject_id, String time_type, String province_id, String city_id, String grade);
        void testRecordList(String subjectId);
        /**
         * The int position is not sent to the Model; it comes back with the bean in
         * onTestHistoryDetailSuccess.
         */
        void historyDetail(String historyId, int position);
    }
}
