/*
 * Loads a course's chapter list and its year list by forwarding the arguments to the API object
 * from RetrofitClient and returning each Flowable unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.contract.MyCourseChapterContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class MyCourseChapterModel implements MyCourseChapterContract.Model {

    @Override
    public Flowable<MyCourseChapterListBeen> myCourseChapterList(String id, String year, String type) {
        // Arguments reach the API in the order id, year, type with no checks here, so empty values
        // are sent as given.
        return RetrofitClient.getInstance().getApi().myCourseChapterList(id,year,type);
    }

    @Override
    public Flowable<ClassDetailYearListBeen> classDetailYearList(String id, String course_id) {
        return RetrofitClient.getInstance().getApi().classDetailYearList(id,course_id);
    }

}
