/*
 * Reads the myInfo data and updates it with eight profile fields, both through single calls on the
 * RetrofitClient Api.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.MyInfoBeen;
import cn.mirifen.elephant.bean.UpdateInfoBeen;
import cn.mirifen.elephant.contract.MyInfoContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class MyInfoModel implements MyInfoContract.Model {
    @Override
    public Flowable<MyInfoBeen> myInfo() {
        return RetrofitClient.getInstance().getApi().myInfo();
    }

    /**
     * The eight Strings, age included, go out by position; swapping two arguments here would send
     * each value under the other field with no compile error.
     */
    @Override
    public Flowable<UpdateInfoBeen> updateInfo(String nickname, String truename, String idcard_no, String sex, String age, String job, String province, String city) {
        return RetrofitClient.getInstance().getApi().updateInfo(nickname,truename,idcard_no, sex,age, job,province,city);
    }
}
