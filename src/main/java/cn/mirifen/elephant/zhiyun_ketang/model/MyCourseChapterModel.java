package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.contract.MyCourseChapterContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class MyCourseChapterModel implements MyCourseChapterContract.Model {
    /**
     * goods_id, page and perPage are Strings sent as given; the model does no numeric conversion.
     */
    @Override
    public Flowable<MyCourseChapterListBeen> myCourseChapterList(String goods_id, String page, String perPage) {
        return RetrofitClient.getInstance().getApi().myCourseChapterList(goods_id,page,perPage);
    }

    @Override
    public Flowable<ClassDetailYearListBeen> classDetailYearList(String goods_id, String year) {
        return RetrofitClient.getInstance().getApi().classDetailYearList(goods_id,year);
    }
}
