/*
 * Gets a video's details and its playauth for a vid, forwarding each to the API object from
 * RetrofitClient and returning the Flowable unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.bean.VideoDetailBeen;
import cn.mirifen.elephant.contract.VideoIdContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class VideoIdModel implements VideoIdContract.Model {
    @Override
    public Flowable<VideoDetailBeen> videoDetail(String course_id, String vid, String type_id) {
        return RetrofitClient.getInstance().getApi().videoInfo(course_id,vid,type_id);
    }


    @Override
    public Flowable<PlayauthBeen> playauth(String vid) {
        // Only vid is sent here, unlike videoDetail, which also needs course and type ids.
        return RetrofitClient.getInstance().getApi().playauth(vid);
    }
}
