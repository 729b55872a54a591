/*
 * Forwards one parameterless request to the Api from RetrofitClient.getInstance() and returns its
 * Flowable unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.MyAgreementBeen;
import cn.mirifen.elephant.contract.MyAgreementListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Reads the same myAgreement Api call that LoginModel.myAgreement uses.
 */
public class MyAgreementListModel implements MyAgreementListContract.Model {
    @Override
    public Flowable<MyAgreementBeen> myAgreementList() {
        // The Api method is myAgreement, not myAgreementList; nothing is filtered or paged here.
        return RetrofitClient.getInstance().getApi().myAgreement();
    }
}
