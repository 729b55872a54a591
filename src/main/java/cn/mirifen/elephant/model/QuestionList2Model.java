/*
 * Fetches the index types and a paged question list, forwarding to the API object from
 * RetrofitClient with no state or transformation.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.QuestionList2Been;
import cn.mirifen.elephant.contract.QuestionList2Contract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class QuestionList2Model implements QuestionList2Contract.Model {
    @Override
    public Flowable<IndexTypeBeen> indexType() {
        return RetrofitClient.getInstance().getApi().indexType();
    }

    @Override
    public Flowable<QuestionList2Been> questionList2(String id, String page) {
        // page is passed as a string, so the caller formats the page number.
        return RetrofitClient.getInstance().getApi().questionList2(id,page);
    }


}
