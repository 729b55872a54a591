package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.zhiyun_ketang.bean.SelectCourseBeen;
import cn.mirifen.elephant.zhiyun_ketang.contract.SelectCourseContract;
import cn.mirifen.elephant.zhiyun_ketang.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * A single parameterless request; nothing is cached between calls.
 */
public class SelectCourseModel implements SelectCourseContract.Model {
    @Override
    public Flowable<SelectCourseBeen> selectCourse() {
        return RetrofitClient.getInstance().getApi().selectCourse();
    }
}
