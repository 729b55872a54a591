/*
 * Fetches a WrongIndexBeen for one subject id; the Presenter's subjectId goes to the Model's
 * subject_id, and the result goes to onWrongIndexSuccess.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.WrongIndexBeen;

import io.reactivex.Flowable;

public interface WrongIndexContract {
    interface Model {
        Flowable<WrongIndexBeen> wrongIndex(String subject_id);
    }

    interface View extends BaseView {
        void onWrongIndexSuccess(WrongIndexBeen wrongIndexBeen);
    }

    interface Presenter {
        void wrongIndex(String subjectId);
    }
}
