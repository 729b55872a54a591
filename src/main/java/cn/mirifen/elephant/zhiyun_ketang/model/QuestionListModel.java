/*
 * Supports the question flow: fetch questions by subject, type, option and level, submit a map of
 * options, call questionAgain for a category and load the indexType list. All four methods go
 * straight to the RetrofitClient Api and keep no state between calls.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.QuestionSubmitBeen;
import cn.mirifen.elephant.contract.QuestionListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class QuestionListModel implements QuestionListContract.Model {
    @Override
    public Flowable<QuestionListBeen> questionList(String subject_id, String type, String subject_option_id, String level) {
        return RetrofitClient.getInstance().getApi().questionList(subject_id,type,subject_option_id,level);
    }

    /**
     * The options map is sent as the caller filled it; this model adds no keys.
     */
    @Override
    public Flowable<QuestionSubmitBeen> questionSubmit(Map<String, String> options) {
        return RetrofitClient.getInstance().getApi().questionSubmit(options);
    }

    /**
     * questionAgain returns the same AgainBeen type as the uploadSignSubmit calls in HomeModel and
     * LoginModel.
     */
    @Override
    public Flowable<AgainBeen> questionAgain(String category_id) {
        return RetrofitClient.getInstance().getApi().questionAgain(category_id);
    }

    @Override
    public Flowable<IndexTypeBeen> indexType() {
        return RetrofitClient.getInstance().getApi().indexType();
    }
}
