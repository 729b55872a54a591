/*
 * Fetches the live course list for a courseId and the details for a courseId and liveId pair, both
 * via the RetrofitClient Api.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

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

    /**
     * Needs both ids, unlike HomeListModel.liveInfo, which asks the Api's liveInfo with one id for
     * the same LiveDetailsBeen type.
     */
    @Override
    public Flowable<LiveDetailsBeen> liveDetails(String courseId, String liveId) {
        return RetrofitClient.getInstance().getApi().liveDetails(courseId,liveId);
    }
}
