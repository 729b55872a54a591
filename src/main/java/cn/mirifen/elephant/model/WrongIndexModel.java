/*
 * Fetches WrongIndexBeen data for one subject by passing subject_id to the API's wrongIndex and
 * returning its Flowable unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.WrongIndexBeen;
import cn.mirifen.elephant.contract.WrongIndexContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class WrongIndexModel implements WrongIndexContract.Model{

    @Override
    public Flowable<WrongIndexBeen> wrongIndex(String subject_id) {
        return RetrofitClient.getInstance().getApi().wrongIndex(subject_id);
    }
}
