/*
 * Submits a shiJuan record as a map of options through the RetrofitClient Api.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.RecordSubmitBeen;
import cn.mirifen.elephant.contract.ShiJuanEndContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class ShiJuanEndModel implements ShiJuanEndContract.Model {
    /**
     * recordSubmit calls the Api's examSubmit; the map goes through as the caller built it.
     */
    @Override
    public Flowable<RecordSubmitBeen> recordSubmit(Map<String, String> options) {
        return RetrofitClient.getInstance().getApi().examSubmit(options);
    }
}
