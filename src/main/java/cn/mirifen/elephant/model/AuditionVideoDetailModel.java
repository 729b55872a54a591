/*
 * Supplies an audition video screen with its video list, details, favourite, share, promotion and
 * play-auth requests, each a one-line pass-through to the shared RetrofitClient API that returns
 * the call's Flowable unchanged. The model holds no state and imposes no order on these calls.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AuditionVideoDetailBeen;
import cn.mirifen.elephant.bean.AuditionVideoListBeen;
import cn.mirifen.elephant.bean.CoursePromoteBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.contract.AuditionVideoDetailContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class AuditionVideoDetailModel implements AuditionVideoDetailContract.Model {
    @Override
    public Flowable<AuditionVideoListBeen> auditionVideoList(String courseId, String id) {
        return RetrofitClient.getInstance().getApi().auditionVideoList(courseId, id);
    }

    @Override
    public Flowable<AuditionVideoDetailBeen> auditionDetail(String id) {
        return RetrofitClient.getInstance().getApi().auditionDetail(id);
    }

    @Override
    public Flowable<AddCollectionBeen> addSave(String id) {
        // addSave maps to the API's goodsSave, the same call that CourseDetailModel.addCollection
        // makes, so both screens share one request.
        return RetrofitClient.getInstance().getApi().goodsSave(id);
    }

    @Override
    public Flowable<GoodsShardBeen> goodsShard(String id) {
        // The API method is spelled goosShare, so search for that name rather than goodsShard when
        // tracing this request.
        return RetrofitClient.getInstance().getApi().goosShare(id);
    }

    @Override
    public Flowable<CoursePromoteBeen> coursePromote(String id) {
        return RetrofitClient.getInstance().getApi().coursePromote(id);
    }

    @Override
    public Flowable<PlayauthBeen> playauth(String id) {
        return RetrofitClient.getInstance().getApi().playauth(id);
    }
}
