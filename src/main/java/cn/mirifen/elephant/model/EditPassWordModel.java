/*
 * Sends the old password, the new one and its repeat unchanged to the shared RetrofitClient API;
 * no check that the two new values match is made here.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.EditPassWordBeen;
import cn.mirifen.elephant.contract.EditPassWordContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class EditPassWordModel implements EditPassWordContract.Model {

    @Override
    public Flowable<EditPassWordBeen> editPassWord(String oldPassword, String password, String rePassword) {
        return RetrofitClient.getInstance().getApi().editPassWord(oldPassword, password, rePassword);
    }
}
