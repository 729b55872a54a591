/*
 * Loads the chapter list for a class, year and goods item, and the list of years for a class and
 * goods item, through the RetrofitClient Api.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.contract.MyCourseChapterContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class MyCourseChapterModel implements MyCourseChapterContract.Model {
    /**
     * class_id, year and goods_id are Strings sent as given; the model does no numeric conversion.
     */
    @Override
    public Flowable<MyCourseChapterListBeen> myCourseChapterList(String class_id, String year, String goods_id) {
        return RetrofitClient.getInstance().getApi().myCourseChapterList(class_id,year,goods_id);
    }

    /**
     * Takes the same class_id and goods_id as myCourseChapterList but no year, so it can be called
     * before any year is known.
     */
    @Override
    public Flowable<ClassDetailYearListBeen> classDetailYearList(String class_id, String goods_id) {
        return RetrofitClient.getInstance().getApi().classDetailYearList(class_id,goods_id);
    }
}
