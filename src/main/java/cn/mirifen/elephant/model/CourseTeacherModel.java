/*
 * Fetches course teacher data for a course id and group_id by forwarding both, in that order, to
 * the shared RetrofitClient API and returning its Flowable.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.CourseTeacherBeen;
import cn.mirifen.elephant.contract.CourseTeacherContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class CourseTeacherModel implements CourseTeacherContract.Model {
    @Override
    public Flowable<CourseTeacherBeen> courseTeacher(String id, String group_id) {
        return RetrofitClient.getInstance().getApi().courseTeacher(id, group_id);
    }
}
