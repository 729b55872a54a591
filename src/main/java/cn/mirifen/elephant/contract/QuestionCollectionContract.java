/*
 * Fetches the collected questions for one subject_id as a QuestionCollectionBeen Flowable, which
 * the View receives in onQuestionCollectionSuccess. The Presenter takes the same single string.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.QuestionCollectionBeen;

import io.reactivex.Flowable;

public interface QuestionCollectionContract {
    interface Model {
        Flowable<QuestionCollectionBeen> questionCollection(String subject_id);
    }

    interface View extends BaseView {
        void onQuestionCollectionSuccess(QuestionCollectionBeen been);
    }

    interface Presenter {
        void questionCollection(String subject_id);
    }
}
