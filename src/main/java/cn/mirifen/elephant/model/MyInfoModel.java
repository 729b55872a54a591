/*
 * Reads the user's profile and sends an edited profile back, delegating both to the API object
 * from RetrofitClient and returning its Flowable unchanged.
 */
package cn.mirifen.elephant.model;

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

    @Override
    public Flowable<UpdateInfoBeen> updateInfo(String name, String sex, String birthday, String address, String app_province, String phone, String company, String organize) {
        // All eight fields are forwarded in declaration order with no checks, so a caller changing
        // one field still has to supply the other seven.
        return RetrofitClient.getInstance().getApi().updateInfo(name,sex,birthday,address,app_province,phone,company,organize);
    }
}
