package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.zhiyun_ketang.bean.QuestionTitleBeen;
import cn.mirifen.elephant.zhiyun_ketang.contract.QuestionTitleContract;
import cn.mirifen.elephant.zhiyun_ketang.net.RetrofitClient;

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
