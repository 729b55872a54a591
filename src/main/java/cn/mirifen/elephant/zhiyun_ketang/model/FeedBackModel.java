/*
 * Submits a feedback message through the shared API and returns the resulting Flowable; the text
 * is forwarded unchanged, even when it is empty or null.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.FeedBackBeen;
import cn.mirifen.elephant.contract.FeedBackContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class FeedBackModel implements FeedBackContract.Model {
    @Override
    public Flowable<FeedBackBeen> feedBack(String feedBackMsg) {
        return RetrofitClient.getInstance().getApi().feedBack(feedBackMsg);
    }
}
