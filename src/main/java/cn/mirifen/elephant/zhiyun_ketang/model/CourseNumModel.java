/*
 * Returns course number data for an id by calling the API's courseMulu method, adding only the
 * different method name.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.CourseNumBeen;
import cn.mirifen.elephant.contract.CourseNumContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class CourseNumModel implements CourseNumContract.Model {
    @Override
    public Flowable<CourseNumBeen> courseNum(String id) {
        return RetrofitClient.getInstance().getApi().courseMulu(id);
    }
}
