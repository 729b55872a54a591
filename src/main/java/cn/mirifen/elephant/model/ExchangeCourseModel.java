/*
 * Sends an exchange code by passing it unchanged to the shared RetrofitClient API and returning
 * that call's Flowable.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.ExchangeCourseBeen;
import cn.mirifen.elephant.contract.ExchangeCourseContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class ExchangeCourseModel implements ExchangeCourseContract.Model {
    @Override
    public Flowable<ExchangeCourseBeen> exchange(String code) {
        return RetrofitClient.getInstance().getApi().exchange(code);
    }
}
