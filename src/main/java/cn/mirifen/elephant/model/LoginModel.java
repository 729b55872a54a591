/*
 * Forwards the login, index, agreement and sign-submit requests to the API object from
 * RetrofitClient, returning each API Flowable as it is, with no local state between calls.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.IndexBeen;
import cn.mirifen.elephant.bean.LoginBean;
import cn.mirifen.elephant.bean.MyAgreementBeen;
import cn.mirifen.elephant.contract.LoginContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class LoginModel implements LoginContract.Model {
    @Override
    public Flowable<LoginBean> login(String username, String pwd) {
        return RetrofitClient.getInstance().getApi().login(username,pwd);
    }

    @Override
    public Flowable<IndexBeen> login() {
        return RetrofitClient.getInstance().getApi().index();
    }

    @Override
    public Flowable<MyAgreementBeen> myAgreement() {
        return RetrofitClient.getInstance().getApi().myAgreement();
    }

    @Override
    public Flowable<AgainBeen> uploadSignSubmit(Map<String, String> args) {
        // The map is passed through whole, so whatever keys the caller puts in reach the API
        // unchanged.
        return RetrofitClient.getInstance().getApi().uploadSignSubmit(args);
    }
}
