package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.BaseObjectBean;
import cn.mirifen.elephant.bean.LoginBean;
import cn.mirifen.elephant.contract.MainContract;

import io.reactivex.Flowable;

/**
 * Model for the main screen contract. It never reaches the shared API.
 */
public class MainModel implements MainContract.Model {
    @Override
    public Flowable<BaseObjectBean<LoginBean>> login(String username, String pwd) {
        return null;
    }
}
