/*
 * Serves the audition-video detail contract by forwarding each request to the API object from
 * RetrofitClient.getInstance().getApi(). The requests cover the audition list and detail, saving
 * and sharing a goods item, course promotion, play authorisation for a video, and player reporting
 * through uploadSdkPlayer. No state is kept, and every method hands back the API's Flowable as it
 * is.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.AuditionVideoDetailBeen;
import cn.mirifen.elephant.bean.AuditionVideoListBeen;
import cn.mirifen.elephant.bean.CoursePromoteBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.contract.AuditionVideoDetailContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class AuditionVideoDetailModel implements AuditionVideoDetailContract.Model {
    @Override
    public Flowable<AuditionVideoListBeen> auditionVideoList(String id, String type) {
        return RetrofitClient.getInstance().getApi().auditionVideoList(id, type);
    }

    @Override
    public Flowable<AuditionVideoDetailBeen> auditionDetail(String audtion_id) {
        return RetrofitClient.getInstance().getApi().auditionDetail(audtion_id);
    }

    @Override
    public Flowable<AddCollectionBeen> addSave(String goods_id) {
        // addSave is routed to the API's goodsSave, the same call that
        // CourseDetailModel.addCollection makes.
        return RetrofitClient.getInstance().getApi().goodsSave(goods_id);
    }

    @Override
    public Flowable<GoodsShardBeen> goodsShard(String goods_id) {
        // goodsShard is routed to the API method goosShare.
        return RetrofitClient.getInstance().getApi().goosShare(goods_id);
    }

    @Override
    public Flowable<CoursePromoteBeen> coursePromote(String goods_id) {
        return RetrofitClient.getInstance().getApi().coursePromote(goods_id);
    }

    @Override
    public Flowable<PlayauthBeen> playauth(String videoId) {
        return RetrofitClient.getInstance().getApi().playauth(videoId);
    }

    /**
     * This is one of two uploadSdkPlayer overloads: it sends a prepared map of fields, while the
     * next one takes five separate Strings. Java picks between them by argument types.
     */
    @Override
    public Flowable<AgainBeen> uploadSdkPlayer(Map<String, String> mapdata) {
        return RetrofitClient.getInstance().getApi().uploadSdkPlayer(mapdata);
    }

    @Override
    public Flowable<AgainBeen> uploadSdkPlayer(String audition_id, String id, String started,
                                               String voucher, String courseId) {
        return RetrofitClient.getInstance().getApi().uploadSdkPlayer(audition_id, id, started, voucher, courseId);
    }
}
