package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.QuestionCollectionBeen;
import cn.mirifen.elephant.contract.QuestionCollectionContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * subject_id is sent as one String; the model does no splitting or validation.
 */
public class QuestionCollectionModel implements QuestionCollectionContract.Model {
    @Override
    public Flowable<QuestionCollectionBeen> questionCollection(String subject_id) {
        return RetrofitClient.getInstance().getApi().questionCollection(subject_id);
    }
}
