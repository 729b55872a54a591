/*
 * Loads a video's detail and its play auth by vid. The vid passed to playauth comes back in
 * onPlayauthSuccess beside the bean, so the View can match the answer to its video.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.bean.VideoDetailBeen;

import io.reactivex.Flowable;

public interface VideoIdContract {
    interface Model {
        Flowable<VideoDetailBeen> videoDetail(String course_id, String vid, String type_id);
        Flowable<PlayauthBeen> playauth(String vid);
    }

    interface View extends BaseView {
        void onVideoDetailSuccess(VideoDetailBeen videoDetailBeen);
        void onPlayauthSuccess(PlayauthBeen playauthBeen, String vid);
    }

    interface Presenter {
        void videoDetail(String courseId, String classId, String videoId);
        void playauth(String vid);
    }
}
