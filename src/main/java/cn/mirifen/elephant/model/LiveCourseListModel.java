/*
 * Fetches a live course list and one live entry's details by passing the ids straight to the API
 * object from RetrofitClient and returning its Flowable unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;
import cn.mirifen.elephant.contract.LiveCourseListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class LiveCourseListModel implements LiveCourseListContract.Model {
    @Override
    public Flowable<LiveCourseListBeen> liveCourseList(String courseId) {
        return RetrofitClient.getInstance().getApi().liveCourseList(courseId);
    }

    @Override
    public Flowable<LiveDetailsBeen> liveDetails(String courseId, String id) {
        // courseId goes first and id second, matching the API call's argument order.
        return RetrofitClient.getInstance().getApi().liveDetails(courseId,id);
    }
}
