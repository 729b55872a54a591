/*
 * Fetches details by a single id, which the Presenter calls questionId and the Model calls
 * subject_id; the View receives the QuestionsDetailsBeen.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.QuestionsDetailsBeen;

import io.reactivex.Flowable;

public interface QuestionsDetailsContract {
    interface Model {
        Flowable<QuestionsDetailsBeen> questionsDetails(String subject_id);
    }

    interface View extends BaseView {
        void onQuestionsDetailsSuccess(QuestionsDetailsBeen questionsDetailsBeen);
    }

    interface Presenter {
        void questionsDetails(String questionId);
    }
}
