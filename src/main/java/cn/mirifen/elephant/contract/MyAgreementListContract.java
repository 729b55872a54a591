/*
 * Request with no arguments for the user's agreement list, returned as a MyAgreementBeen Flowable
 * and passed to onMyAgreementListSuccess in the View.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.MyAgreementBeen;

import io.reactivex.Flowable;

public interface MyAgreementListContract {
    interface Model {
        Flowable<MyAgreementBeen> myAgreementList();
    }

    interface View extends BaseView {
        void onMyAgreementListSuccess(MyAgreementBeen been);
    }

    interface Presenter {
        void myAgreementList();
    }
}
