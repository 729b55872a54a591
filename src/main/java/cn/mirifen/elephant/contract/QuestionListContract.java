/*
 * Question practice contract: it loads questions by four filters, submits a string-to-string map
 * through questionSubmit, starts a subject again and reads the type list. The Presenter names its
 * questionList arguments typeOne, typeTwo, typeThree and questionLevel, where the Model names them
 * subject_id, type, subject_option_id and level in the same order.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.QuestionSubmitBeen;

import io.reactivex.Flowable;

import java.util.Map;

public interface QuestionListContract {
    interface Model {
        Flowable<QuestionListBeen> questionList(String subject_id, String type, String subject_option_id, String level);
        Flowable<QuestionSubmitBeen> questionSubmit(Map<String, String> param);
        Flowable<AgainBeen> questionAgain(String subject_id);
        Flowable<IndexTypeBeen> indexType();
    }

    interface View extends BaseView {
        void onQuestionListSuccess(QuestionListBeen been);
        void onQuestionAgainSuccess(AgainBeen been);
        void onQuestionSubmitSuccess(QuestionSubmitBeen been);
        void onIndexTypeSuccess(IndexTypeBeen been);
    }

    interface Presenter {
        void questionList(String typeOne, String typeTwo, String typeThree, String questionLevel);
        void questionAgain(String questionId);
        void questionSubmit(Map<String, String> map);
        void indexType();
    }
}
