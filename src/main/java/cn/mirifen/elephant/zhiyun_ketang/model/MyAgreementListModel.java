package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.zhiyun_ketang.bean.MyAgreementBeen;
import cn.mirifen.elephant.zhiyun_ketang.contract.MyAgreementListContract;
import cn.mirifen.elephant.zhiyun_ketang.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Reads the same myAgreement Api call that LoginModel.myAgreement uses.
 */
public class MyAgreementListModel implements MyAgreementListContract.Model {
    @Override
    public Flowable<MyAgreementBeen> myAgreementList() {
        return RetrofitClient.getInstance().getApi().myAgreement();
    }
}
