/*
 * Fetches a subject's question details through the API's question_index method, passing subject_id
 * on and returning the Flowable unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.QuestionsDetailsBeen;
import cn.mirifen.elephant.contract.QuestionsDetailsContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class QuestionsDetailsModel implements QuestionsDetailsContract.Model {
    @Override
    public Flowable<QuestionsDetailsBeen> questionsDetails(String subject_id) {
        return RetrofitClient.getInstance().getApi().question_index(subject_id);
    }
}
