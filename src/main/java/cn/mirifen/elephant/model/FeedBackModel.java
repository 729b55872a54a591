/*
 * Submits feedback by passing the content string unchanged to the shared RetrofitClient API and
 * returning the resulting Flowable.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.FeedBackBeen;
import cn.mirifen.elephant.contract.FeedBackContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class FeedBackModel implements FeedBackContract.Model {
    @Override
    public Flowable<FeedBackBeen> feedBack(String content) {
        return RetrofitClient.getInstance().getApi().feedBack(content);
    }
}
