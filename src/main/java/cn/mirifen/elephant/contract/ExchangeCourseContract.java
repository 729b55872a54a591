/*
 * Model, View and Presenter interfaces for exchange, which sends one code string and delivers an
 * ExchangeCourseBeen to onExchangeSuccess.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ExchangeCourseBeen;

import io.reactivex.Flowable;

public interface ExchangeCourseContract {
    interface Model {
        Flowable<ExchangeCourseBeen> exchange(String code);
    }

    interface View extends BaseView {
        void onExchangeSuccess(ExchangeCourseBeen been);
    }

    interface Presenter {
        void exchange(String code);
    }
}
