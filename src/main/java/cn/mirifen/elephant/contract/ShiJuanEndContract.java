/*
 * Submits a record as a string-to-string map in one request; the View receives the resulting
 * RecordSubmitBeen in onRecordSubmitSuccess.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.RecordSubmitBeen;

import io.reactivex.Flowable;

import java.util.Map;

public interface ShiJuanEndContract {
    interface Model {
        Flowable<RecordSubmitBeen> recordSubmit(Map<String, String> args);
    }

    interface View extends BaseView {
        void onRecordSubmitSuccess(RecordSubmitBeen recordSubmitBeen);
    }

    interface Presenter {
        void recordSubmit(Map<String, String> params);
    }
}
