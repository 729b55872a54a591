/*
 * A single login call whose response is a LoginBean wrapped in the generic BaseObjectBean; the
 * View receives the wrapper as it is, not the inner bean.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.BaseObjectBean;
import cn.mirifen.elephant.bean.LoginBean;

import io.reactivex.Flowable;

public interface MainContract {
    interface Model {
        Flowable<BaseObjectBean<LoginBean>> login(String username, String pwd);
    }

    interface View extends BaseView {
        void onLoginSuccess(BaseObjectBean<LoginBean> bean);
    }

    interface Presenter {
        void login(String username, String password);
    }
}
