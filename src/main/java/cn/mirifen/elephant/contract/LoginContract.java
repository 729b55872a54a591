/*
 * Login contract with two Model login calls: one sends a username and password and returns a
 * LoginBean, and the other takes nothing and returns an IndexBeen. The myAgreement and
 * uploadSignSubmit calls return their own beans, and the View has only onLoginSuccess.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.IndexBeen;
import cn.mirifen.elephant.bean.LoginBean;
import cn.mirifen.elephant.bean.MyAgreementBeen;

import io.reactivex.Flowable;

import java.util.Map;

public interface LoginContract {
    interface Model {
        Flowable<LoginBean> login(String username, String pwd);
        Flowable<IndexBeen> login();
        Flowable<MyAgreementBeen> myAgreement();
        Flowable<AgainBeen> uploadSignSubmit(Map<String, String> args);
    }

    interface View extends BaseView {
        void onLoginSuccess(LoginBean bean);
    }

    interface Presenter {
        void login(String username, String password);
        void login();
        void myAgreement();
        void uploadSignSubmit(Map<String, String> map);
    }
}
