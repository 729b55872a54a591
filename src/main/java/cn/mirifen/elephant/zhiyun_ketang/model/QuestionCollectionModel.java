package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.QuestionCollectionBeen;
import cn.mirifen.elephant.contract.QuestionCollectionContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * type_list is sent as one String; the model does no splitting or validation.
 */
public class QuestionCollectionModel implements QuestionCollectionContract.Model {
    @Override
    public Flowable<QuestionCollectionBeen> questionCollection(String type_list) {
        return RetrofitClient.getInstance().getApi().questionCollection(type_list);
    }
}
