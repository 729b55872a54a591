/*
 * Serves a question list by category with paging, plus the shared indexType list, from the
 * RetrofitClient Api.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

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

    /**
     * page is a String passed as given; this model keeps no page counter, so callers decide which
     * page to ask for next.
     */
    @Override
    public Flowable<QuestionList2Been> questionList2(String category_id, String page) {
        return RetrofitClient.getInstance().getApi().questionList2(category_id,page);
    }
}
