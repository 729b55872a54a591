/*
 * Backs the agreement contract with three pass-through calls to the shared API: fetching agreement
 * content, fetching content for viewing, and submitting a signature. Each call looks the API up
 * again through RetrofitClient.getInstance() and keeps nothing between calls.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.AgreementContentBeen;
import cn.mirifen.elephant.bean.AgreementSignBeen;
import cn.mirifen.elephant.bean.LookAgreementContentBeen;
import cn.mirifen.elephant.contract.AgreementContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class AgreementModel implements AgreementContract.Model {
    @Override
    public Flowable<AgreementContentBeen> agreementContent(String agreementId) {
        return RetrofitClient.getInstance().getApi().agreementContent(agreementId);
    }

    @Override
    public Flowable<LookAgreementContentBeen> lookAgreementContent(String agreementId) {
        return RetrofitClient.getInstance().getApi().lookAgreementContent(agreementId);
    }

    @Override
    public Flowable<AgreementSignBeen> agreementSign(String contract_id, String signature, String id) {
        // Arguments keep their order of contract_id, signature, then id; all three are Strings, so
        // a swap would still compile.
        return RetrofitClient.getInstance().getApi().agreementSign(contract_id, signature, id);
    }
}
