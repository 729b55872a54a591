/*
 * Fetches one question's details by id via the RetrofitClient Api.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.QuestionsDetailsBeen;
import cn.mirifen.elephant.contract.QuestionsDetailsContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class QuestionsDetailsModel implements QuestionsDetailsContract.Model {
    /**
     * The Api method behind questionsDetails is question_index, a different name from the
     * contract's.
     */
    @Override
    public Flowable<QuestionsDetailsBeen> questionsDetails(String id) {
        return RetrofitClient.getInstance().getApi().question_index(id);
    }
}
