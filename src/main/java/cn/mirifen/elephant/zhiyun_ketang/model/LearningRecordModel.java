package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.zhiyun_ketang.bean.LearningRecordBeen;
import cn.mirifen.elephant.zhiyun_ketang.contract.LearningRecordContract;
import cn.mirifen.elephant.zhiyun_ketang.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * A single parameterless request; the model keeps no state between calls.
 */
public class LearningRecordModel implements LearningRecordContract.Model {
    @Override
    public Flowable<LearningRecordBeen> learningRecord() {
        return RetrofitClient.getInstance().getApi().learningRecord();
    }
}
