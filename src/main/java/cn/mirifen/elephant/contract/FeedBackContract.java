/*
 * Model, View and Presenter interfaces for feedBack, which sends one content string and delivers a
 * FeedBackBeen to onFeedBackSuccess.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.FeedBackBeen;

import io.reactivex.Flowable;

public interface FeedBackContract {
    interface Model {
        Flowable<FeedBackBeen> feedBack(String content);
    }

    interface View extends BaseView {
        void onFeedBackSuccess(FeedBackBeen been);
    }

    interface Presenter {
        void feedBack(String content);
    }
}
