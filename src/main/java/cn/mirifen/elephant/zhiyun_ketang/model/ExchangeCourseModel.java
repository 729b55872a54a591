package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.ExchangeCourseBeen;
import cn.mirifen.elephant.contract.ExchangeCourseContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class ExchangeCourseModel implements ExchangeCourseContract.Model {

    /**
     * Passes the code to exchange unchanged; nothing is sent until the caller subscribes.
     */
    @Override
    public Flowable<ExchangeCourseBeen> exchange(String code) {
        return RetrofitClient.getInstance().getApi().exchange(code);
    }
}
