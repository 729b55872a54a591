/*
 * Model, View and Presenter interfaces for three requests, courseDetail, addCollection and
 * goodsShard, each taking an id string; every Model Flowable's type matches one View callback, and
 * Presenter methods return void.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.CourseDetailBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;

import io.reactivex.Flowable;

public interface CourseDetailContract {
    interface Model {
        Flowable<CourseDetailBeen> courseDetail(String id);
        /**
         * Returns the same AddCollectionBeen type as AuditionVideoDetailContract's addSave.
         */
        Flowable<AddCollectionBeen> addCollection(String id);
        Flowable<GoodsShardBeen> goodsShard(String id);
    }

    interface View extends BaseView {
        void onCourseDetailSuccess(CourseDetailBeen courseDetailBeen);
        void onAddCollectionSuccess(AddCollectionBeen addCollectionBeen);
        void onGoodsShardSuccess(GoodsShardBeen goodsShardBeen);
    }

    interface Presenter {
        void courseDetail(String id);
        void addCollection(String id);
        void goodsShard(String id);
    }
}
