/*
 * Model, View and Presenter interfaces for submitting a question and uploading files; each Model
 * Flowable carries the type its View success callback takes, and Presenter methods return void.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.bean.UploadImgBeen;

import io.reactivex.Flowable;

public interface AskQuestionsContract {
    interface Model {
        Flowable<SubmitQuestiontBeen> submitQuestion(String courseId, String title, String content, String imgs);
        Flowable<UploadImgBeen> upLoadFiles(String files);
    }

    interface View extends BaseView {
        void onSubmitQuestiontSuccess(SubmitQuestiontBeen submitQuestiontBeen);
        void onUpLoadFileSuccess(UploadImgBeen uploadImgBeen);
    }

    interface Presenter {
        void submitQuestion(String courseId, String title, String content, String imgs);
        /**
         * Passes a single string, and Model.upLoadFiles likewise takes one string named files.
         */
        void upLoadFiles(String fileAddress);
    }
}
