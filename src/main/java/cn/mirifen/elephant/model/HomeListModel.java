/*
 * Loads the home course list with filters and paging, plus a live course list and live details,
 * forwarding each call to the shared RetrofitClient API.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;
import cn.mirifen.elephant.contract.HomeListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class HomeListModel implements HomeListContract.Model {

    /**
     * All six filter and paging values are Strings passed unchanged and in this order; page
     * numbers are not converted or checked here.
     */
    @Override
    public Flowable<HomeListBeen> homeList(String cert_id, String sort, String keyword, String recommend,
                                           String pageNum, String pageSize) {
        return RetrofitClient.getInstance().getApi().
                homeList(cert_id, sort, keyword, recommend, pageNum, pageSize);
    }

    @Override
    public Flowable<LiveCourseListBeen> liveCourseList(String courseId) {
        // Forwards to the API method liveCourseListHome, not liveCourseList.
        return RetrofitClient.getInstance().getApi().liveCourseListHome(courseId);
    }

    @Override
    public Flowable<LiveDetailsBeen> liveInfo(String item_id) {
        return RetrofitClient.getInstance().getApi().liveInfo(item_id);
    }
}
