/*
 * Loads a list of types and one page of questions for a type. The page number travels as a string,
 * like the type id, and each result has its own View callback.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.QuestionList2Been;

import io.reactivex.Flowable;

public interface QuestionList2Contract {
    interface Model {
        Flowable<IndexTypeBeen> indexType();
        Flowable<QuestionList2Been> questionList2(String id, String page);
    }

    interface View extends BaseView {
        void onQuestionList2Success(QuestionList2Been been);
        void onIndexTypeSuccess(IndexTypeBeen been);
    }

    interface Presenter {
        void questionList2(String typeId, String page);
        void indexType();
    }
}
