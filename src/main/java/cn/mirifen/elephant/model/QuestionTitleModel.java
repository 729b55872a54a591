/*
 * Forwards a request to the Api from RetrofitClient.getInstance() and hands back its Flowable,
 * leaving threading and error handling to the subscriber.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.QuestionTitleBeen;
import cn.mirifen.elephant.contract.QuestionTitleContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * One parameterless request; the model keeps no state.
 */
public class QuestionTitleModel implements QuestionTitleContract.Model {
    @Override
    public Flowable<QuestionTitleBeen> questionTitle() {
        return RetrofitClient.getInstance().getApi().questionTitle();
    }
}
