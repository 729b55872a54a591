/*
 * Fetches CourseNumBeen data for an id; courseNum forwards to the API method courseMulu, a
 * different name, through the shared RetrofitClient.
 */
package cn.mirifen.elephant.model;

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
