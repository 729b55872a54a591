/*
 * Fetches exam information for an id; examInfo forwards to the API method named exam_info through
 * the shared RetrofitClient.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.contract.ExamInfoContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class ExamInfoModel implements ExamInfoContract.Model {
    @Override
    public Flowable<ExamInfoBeen> examInfo(String id) {
        return RetrofitClient.getInstance().getApi().exam_info(id);
    }
}
