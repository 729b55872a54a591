package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.BaseObjectBean;
import cn.mirifen.elephant.bean.LoginBean;
import cn.mirifen.elephant.contract.MainContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Model for the main screen contract: the login answer, wrapped in the object envelope.
 */
public class MainModel implements MainContract.Model {
    @Override
    public Flowable<BaseObjectBean<LoginBean>> login(String username, String pwd) {
        return RetrofitClient.getInstance().getApi().login(username, pwd)
                .map(bean -> new BaseObjectBean<>(bean.getCode(), bean.getMsg(), bean));
    }
}
