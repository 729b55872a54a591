package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.contract.ExamInfoContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Fetches exam information for an id through the API method exam_info and returns its Flowable
 * unchanged, keeping no state.
 */
public class ExamInfoModel implements ExamInfoContract.Model {
    @Override
    public Flowable<ExamInfoBeen> examInfo(String id) {
        return RetrofitClient.getInstance().getApi().exam_info(id);
    }
}
