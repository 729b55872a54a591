/*
 * Supplies the learning-record contract by returning, unaltered, the Flowable that the
 * RetrofitClient Api yields for its learningRecord call.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.LearningRecordBeen;
import cn.mirifen.elephant.contract.LearningRecordContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class LearningRecordModel implements LearningRecordContract.Model {
    @Override
    public Flowable<LearningRecordBeen> learningRecord() {
        return RetrofitClient.getInstance().getApi().learningRecord();
    }
}
