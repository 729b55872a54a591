/*
 * Sends a password change to the API as the old password, the new password and its repeat; nothing
 * here checks that the two new values match.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.EditPassWordBeen;
import cn.mirifen.elephant.contract.EditPassWordContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class EditPassWordModel implements EditPassWordContract.Model {
    @Override
    public Flowable<EditPassWordBeen> editPassWord(String origin_password, String new_password, String rePassword) {
        return RetrofitClient.getInstance().getApi().editPassWord(origin_password, new_password, rePassword);
    }
}
