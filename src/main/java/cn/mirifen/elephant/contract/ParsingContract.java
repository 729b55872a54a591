/*
 * Loads the parsing of one question and changes that question's state: it can be added to or
 * removed from a collection, or removed from the wrong list. The three change calls all return
 * CollectAddBeen, so each has its own View callback that shows which action answered; only
 * collect_add also takes a subject_id.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.CollectAddBeen;
import cn.mirifen.elephant.bean.ParsingBeen;

import io.reactivex.Flowable;

public interface ParsingContract {
    interface Model {
        Flowable<ParsingBeen> parsing(String question_id);
        Flowable<CollectAddBeen> collect_add(String question_id, String subject_id);
        Flowable<CollectAddBeen> collect_remove(String question_id);
        Flowable<CollectAddBeen> wrong_remove(String question_id);
    }

    interface View extends BaseView {
        void onParsingSuccess(ParsingBeen been);
        void onCollectAddSuccess(CollectAddBeen been);
        void onCollectRemoveSuccess(CollectAddBeen been);
        void onWrongRemoveSuccess(CollectAddBeen been);
    }

    interface Presenter {
        void parsing(String questionId);
        void collect_add(String question_id, String subject_id);
        void collect_remove(String questionId);
        void wrong_remove(String questionId);
    }
}
