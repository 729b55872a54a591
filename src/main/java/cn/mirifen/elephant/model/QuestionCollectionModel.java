/*
 * Fetches the collected questions for one subject by handing subject_id to the API object from
 * RetrofitClient and returning its Flowable unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.QuestionCollectionBeen;
import cn.mirifen.elephant.contract.QuestionCollectionContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class QuestionCollectionModel implements QuestionCollectionContract.Model {
    @Override
    public Flowable<QuestionCollectionBeen> questionCollection(String subject_id) {
        return RetrofitClient.getInstance().getApi().questionCollection(subject_id);
    }
}
