/*
 * Forwards two requests to the Api from RetrofitClient.getInstance(), returning each Flowable
 * unchanged with no schedulers, retries or error handling.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.MessageCenterBeen;
import cn.mirifen.elephant.contract.MessageCenterContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * Message list, plus the same uploadSignSubmit request used by HomeModel and LoginModel.
 */
public class MessageCenterModel implements MessageCenterContract.Model {
    @Override
    public Flowable<MessageCenterBeen> messageCenter() {
        return RetrofitClient.getInstance().getApi().messageCenter();
    }

    @Override
    public Flowable<AgainBeen> uploadSignSubmit(Map<String, String> options) {
        // Options go to the Api as given; no keys are checked or added here, so null or empty maps
        // pass straight through.
        return RetrofitClient.getInstance().getApi().uploadSignSubmit(options);
    }
}
