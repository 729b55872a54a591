/*
 * Fetches the message center list with no arguments and hands the bean to onMessageCenterSuccess.
 * The Model also declares uploadSignSubmit, which sends a string-to-string map.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.MessageCenterBeen;

import io.reactivex.Flowable;

import java.util.Map;

public interface MessageCenterContract {
    interface Model {
        Flowable<MessageCenterBeen> messageCenter();
        Flowable<AgainBeen> uploadSignSubmit(Map<String, String> options);
    }

    interface View extends BaseView {
        void onMessageCenterSuccess(MessageCenterBeen been);
    }

    interface Presenter {
        void messageCenter();
    }
}
