/*
 * Covers a question practice flow: loading questions by subject, type, option and level,
 * submitting answers, starting a subject again and reading index types. Every method forwards to
 * the API object from RetrofitClient and returns its Flowable unchanged, keeping no state between
 * calls.
 */
package cn.mirifen.elephant.model;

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

    @Override
    public Flowable<QuestionSubmitBeen> questionSubmit(Map<String, String> param) {
        // The answer map goes through whole, so the caller builds every submitted field.
        return RetrofitClient.getInstance().getApi().questionSubmit(param);
    }

    @Override
    public Flowable<AgainBeen> questionAgain(String subject_id) {
        return RetrofitClient.getInstance().getApi().questionAgain(subject_id);
    }

    @Override
    public Flowable<IndexTypeBeen> indexType() {
        return RetrofitClient.getInstance().getApi().indexType();
    }
}
