package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.zhiyun_ketang.bean.FeedBackBeen;
import cn.mirifen.elephant.zhiyun_ketang.contract.FeedBackContract;
import cn.mirifen.elephant.zhiyun_ketang.net.RetrofitClient;

import io.reactivex.Flowable;

public class FeedBackModel implements FeedBackContract.Model {
    /**
     * Sends the message text unchanged; empty or null input is not checked here.
     */
    @Override
    public Flowable<FeedBackBeen> feedBack(String feedBackMsg) {
        return RetrofitClient.getInstance().getApi().feedBack(feedBackMsg);
    }
}
