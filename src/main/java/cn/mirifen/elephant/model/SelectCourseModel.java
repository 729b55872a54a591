/*
 * Passes the Api's selectCourse Flowable from RetrofitClient.getInstance() straight to the caller,
 * so schedulers and error handling must be set where it is subscribed.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.SelectCourseBeen;
import cn.mirifen.elephant.contract.SelectCourseContract;
import cn.mirifen.elephant.net.RetrofitClient;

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
