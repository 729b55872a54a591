/*
 * Model, View and Presenter interfaces for examInfo, which takes one exam id and delivers an
 * ExamInfoBeen to onExamInfoSuccess.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ExamInfoBeen;

import io.reactivex.Flowable;

public interface ExamInfoContract {
    interface Model {
        Flowable<ExamInfoBeen> examInfo(String id);
    }

    interface View extends BaseView {
        void onExamInfoSuccess(ExamInfoBeen been);
    }

    interface Presenter {
        void examInfo(String examId);
    }
}
