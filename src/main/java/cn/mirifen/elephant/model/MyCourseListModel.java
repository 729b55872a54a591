/*
 * Serves the course-list contract with two parameterless calls on the RetrofitClient Api, one for
 * myCourseList and one for myCoursePromoteList.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.MyCourseListBeen;
import cn.mirifen.elephant.contract.MyCourseListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class MyCourseListModel implements MyCourseListContract.Model {
    @Override
    public Flowable<MyCourseListBeen> myCourseList() {
        return RetrofitClient.getInstance().getApi().myCourseList();
    }

    /**
     * The promoted list uses the same MyCourseListBeen type as myCourseList, so both results have
     * one shape.
     */
    @Override
    public Flowable<MyCourseListBeen> myCoursePromoteList() {
        return RetrofitClient.getInstance().getApi().myCoursePromoteList();
    }
}
