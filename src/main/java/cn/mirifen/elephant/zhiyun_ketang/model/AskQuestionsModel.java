/*
 * Gives the ask-questions contract two API calls: submitting a question with course, title,
 * content and image URL, and uploading by a record path. Both return the API's Flowable unchanged.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.bean.UploadImgBeen;
import cn.mirifen.elephant.contract.AskQuestionsContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class AskQuestionsModel implements AskQuestionsContract.Model {
    @Override
    public Flowable<SubmitQuestiontBeen> submitQuestion(String course_id, String title,
                                                        String content, String image_url) {
        // The four Strings go through in the same order, and image_url is passed exactly as given.
        return RetrofitClient.getInstance().getApi().submitQuestion(course_id, title, content, image_url);
    }

    @Override
    public Flowable<UploadImgBeen> upLoadFiles(String record_path) {
        return RetrofitClient.getInstance().getApi().upLoadFiles(record_path);
    }
}
