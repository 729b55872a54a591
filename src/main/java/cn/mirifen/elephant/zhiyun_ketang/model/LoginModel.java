/*
 * Backs the login screen with credential login, an index fetch, the myAgreement data and a sign
 * submission, each returned straight from the RetrofitClient Api's Flowable.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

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
    public Flowable<LoginBean> login(String mobile, String pwd) {
        return RetrofitClient.getInstance().getApi().login(mobile,pwd);
    }

    /**
     * This no-argument login overload sends no credentials; it issues the same index call as
     * HomeModel.index and yields IndexBeen.
     */
    @Override
    public Flowable<IndexBeen> login() {
        return RetrofitClient.getInstance().getApi().index();
    }

    @Override
    public Flowable<MyAgreementBeen> myAgreement() {
        return RetrofitClient.getInstance().getApi().myAgreement();
    }

    /**
     * Same uploadSignSubmit call as HomeModel; the options map reaches the Api as the caller built
     * it.
     */
    @Override
    public Flowable<AgainBeen> uploadSignSubmit(Map<String, String> options) {
        return RetrofitClient.getInstance().getApi().uploadSignSubmit(options);
    }
}
