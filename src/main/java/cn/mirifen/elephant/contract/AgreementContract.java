/*
 * Groups the Model, View and Presenter interfaces for agreement content, viewing and signing. Each
 * Model call returns an RxJava Flowable of the type that the matching View callback takes, while
 * Presenter methods return nothing.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.AgreementContentBeen;
import cn.mirifen.elephant.bean.AgreementSignBeen;
import cn.mirifen.elephant.bean.LookAgreementContentBeen;

import io.reactivex.Flowable;

public interface AgreementContract {
    interface Model {
        Flowable<AgreementContentBeen> agreementContent(String id);
        Flowable<LookAgreementContentBeen> lookAgreementContent(String agreementId);
        Flowable<AgreementSignBeen> agreementSign(String sign, String id, String token);
    }

    interface View extends BaseView {
        void onAgreementContentSuccess(AgreementContentBeen agreementContentBeen);
        void onLookAgreementContentSuccess(LookAgreementContentBeen lookAgreementContentBeen);
        void onAgreementSignSuccess(AgreementSignBeen agreementSignBeen);
    }

    interface Presenter {
        void agreementContent(String id);
        void lookAgreementContent(String id);
        /**
         * Takes id, userName and idCardNo, while Model.agreementSign takes sign, id and token, so
         * an implementation decides how these map.
         */
        void agreementSign(String id, String userName, String idCardNo);
    }
}
