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
     * Eight positional Strings; a swapped pair compiles silently, so match the Api parameter order
     * exactly.
     */
    @Override
    public Flowable<UpdateInfoBeen> updateInfo(String rn, String sex, String birthday, String email, String contact, String qq, String wx, String nickname) {
        return RetrofitClient.getInstance().getApi().updateInfo(rn,sex,birthday, email,contact, qq,wx,nickname);
    }
}
