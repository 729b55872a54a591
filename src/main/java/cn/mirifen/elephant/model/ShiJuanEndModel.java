/*
 * Submits a finished shiJuan by passing the caller's map to the API's examSubmit method and
 * returning its Flowable; the map's entries go through unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.RecordSubmitBeen;
import cn.mirifen.elephant.contract.ShiJuanEndContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class ShiJuanEndModel implements ShiJuanEndContract.Model {
    @Override
    public Flowable<RecordSubmitBeen> recordSubmit(Map<String, String> args) {
        return RetrofitClient.getInstance().getApi().examSubmit(args);
    }
}
