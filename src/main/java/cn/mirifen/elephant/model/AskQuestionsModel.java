/*
 * Submits a question and uploads files by handing each argument unchanged to the shared
 * RetrofitClient API and returning its Flowable; no state is kept here.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.bean.UploadImgBeen;
import cn.mirifen.elephant.contract.AskQuestionsContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class AskQuestionsModel implements AskQuestionsContract.Model {

    /**
     * DaYiListModel reaches this same API method, passing empty strings for the course id and
     * images.
     */
    @Override
    public Flowable<SubmitQuestiontBeen> submitQuestion(String courseId, String title, String content, String imgs) {
        return RetrofitClient.getInstance().getApi().submitQuestion(courseId, title, content, imgs);
    }

    @Override
    public Flowable<UploadImgBeen> upLoadFiles(String files) {
        return RetrofitClient.getInstance().getApi().upLoadFiles(files);
    }
}
