/*
 * Supplies the home list: a filtered, paged list query, the live course list for a cert_id and the
 * details of one live entry, each taken straight from the RetrofitClient Api.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;
import cn.mirifen.elephant.contract.HomeListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class HomeListModel implements HomeListContract.Model {
    /**
     * All six filters, page and limit included, travel as Strings in the order the Api lists them;
     * HotSearchListModel issues the same call.
     */
    @Override
    public Flowable<HomeListBeen> homeList(String cert_id, String sort, String keyword, String recommend, String page, String limit) {
        return RetrofitClient.getInstance().getApi().homeList(cert_id,sort,keyword,recommend,page,limit);
    }

    /**
     * Uses the Api's liveCourseListHome, not the liveCourseList that LiveCourseListModel calls
     * with a course id, though both yield LiveCourseListBeen.
     */
    @Override
    public Flowable<LiveCourseListBeen> liveCourseList(String cert_id) {
        return RetrofitClient.getInstance().getApi().liveCourseListHome(cert_id);
    }

    @Override
    public Flowable<LiveDetailsBeen> liveInfo(String id) {
        return RetrofitClient.getInstance().getApi().liveInfo(id);
    }
}
