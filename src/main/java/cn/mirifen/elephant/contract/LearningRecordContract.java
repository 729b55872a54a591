/*
 * One call with no arguments: the Presenter's learningRecord, the Model's Flowable of
 * LearningRecordBeen, and the View's success callback that receives the bean.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.LearningRecordBeen;

import io.reactivex.Flowable;

public interface LearningRecordContract {
    interface Model {
        Flowable<LearningRecordBeen> learningRecord();
    }

    interface View extends BaseView {
        void onLearningRecordSuccess(LearningRecordBeen been);
    }

    interface Presenter {
        void learningRecord();
    }
}
