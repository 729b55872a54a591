package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.CourseTeacherBeen;
import cn.mirifen.elephant.contract.CourseTeacherContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class CourseTeacherModel implements CourseTeacherContract.Model {
    /**
     * Passes id then group_id in the API's order; both are Strings, so a swap compiles.
     */
    @Override
    public Flowable<CourseTeacherBeen> courseTeacher(String id, String group_id) {
        return RetrofitClient.getInstance().getApi().courseTeacher(id, group_id);
    }
}
