/*
 * Loads course details and sends favourite and share requests for a course id, each forwarded
 * unchanged to the shared RetrofitClient API.
 */
package cn.mirifen.elephant.model;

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
        // Uses the same goodsSave API call as AuditionVideoDetailModel.addSave.
        return RetrofitClient.getInstance().getApi().goodsSave(id);
    }

    @Override
    public Flowable<GoodsShardBeen> goodsShard(String id) {
        // The API method here is named goosShare.
        return RetrofitClient.getInstance().getApi().goosShare(id);
    }
}
