/*
 * Implements the main contract's login with an account and password, typed to a
 * BaseObjectBean-wrapped LoginBean stream, without touching RetrofitClient.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.BaseObjectBean;
import cn.mirifen.elephant.bean.LoginBean;
import cn.mirifen.elephant.contract.MainContract;

import io.reactivex.Flowable;

public class MainModel implements MainContract.Model {
    @Override
    public Flowable<BaseObjectBean<LoginBean>> login(String account, String password) {
        // No request is made here
        return null;
    }
}
