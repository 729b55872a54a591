/*
 * Feeds the course detail contract with three API calls: course details, saving a course, and
 * sharing it. Each method takes one id and returns the API's Flowable unchanged.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.CourseDetailBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.contract.CourseDetailContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class CourseDetailModel implements CourseDetailContract.Model {
    @Override
    public Flowable<CourseDetailBeen> courseDetail(String id) {
        return RetrofitClient.getInstance().getApi().courseDetail(id);
    }

    @Override
    public Flowable<AddCollectionBeen> addCollection(String id) {
        // addCollection uses goodsSave, so saving here and addSave in AuditionVideoDetailModel
        // call one API method.
        return RetrofitClient.getInstance().getApi().goodsSave(id);
    }

    @Override
    public Flowable<GoodsShardBeen> goodsShard(String goods_id) {
        return RetrofitClient.getInstance().getApi().goosShare(goods_id);
    }
}
