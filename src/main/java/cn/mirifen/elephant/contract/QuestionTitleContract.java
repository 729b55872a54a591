/*
 * Request with no arguments for the question title data, returned as a QuestionTitleBeen Flowable
 * and handed to onQuestionTitleSuccess.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.QuestionTitleBeen;

import io.reactivex.Flowable;

public interface QuestionTitleContract {
    interface Model {
        Flowable<QuestionTitleBeen> questionTitle();
    }

    interface View extends BaseView {
        void onQuestionTitleSuccess(QuestionTitleBeen been);
    }

    interface Presenter {
        void questionTitle();
    }
}
