/*
 * Provides agreement content, a view of an agreement by its id, and signing, each by forwarding
 * the arguments unchanged to the shared RetrofitClient API and returning that call's Flowable as
 * is. The model keeps no state, so results reach the caller only through the stream it subscribes
 * to.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.AgreementContentBeen;
import cn.mirifen.elephant.bean.AgreementSignBeen;
import cn.mirifen.elephant.bean.LookAgreementContentBeen;
import cn.mirifen.elephant.contract.AgreementContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class AgreementModel implements AgreementContract.Model {
    @Override
    public Flowable<AgreementContentBeen> agreementContent(String id) {
        return RetrofitClient.getInstance().getApi().agreementContent(id);
    }

    @Override
    public Flowable<LookAgreementContentBeen> lookAgreementContent(String agreementId) {
        return RetrofitClient.getInstance().getApi().lookAgreementContent(agreementId);
    }

    @Override
    public Flowable<AgreementSignBeen> agreementSign(String sign, String id, String token) {
        return RetrofitClient.getInstance().getApi().agreementSign(sign, id, token);
    }
}
