package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.zhiyun_ketang.bean.ExamInfoBeen;
import cn.mirifen.elephant.zhiyun_ketang.contract.ExamInfoContract;
import cn.mirifen.elephant.zhiyun_ketang.net.RetrofitClient;

import io.reactivex.Flowable;

public class ExamInfoModel implements ExamInfoContract.Model {
    /**
     * examInfo forwards to the API method named exam_info with the id unchanged.
     */
    @Override
    public Flowable<ExamInfoBeen> examInfo(String id) {
        return RetrofitClient.getInstance().getApi().exam_info(id);
    }
}
