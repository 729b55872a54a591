/*
 * Model, View and Presenter interfaces for a video detail screen: six Model calls return Flowables
 * whose item types match the six View callbacks, and six void Presenter methods trigger them.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AuditionVideoDetailBeen;
import cn.mirifen.elephant.bean.AuditionVideoListBeen;
import cn.mirifen.elephant.bean.CoursePromoteBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.bean.PlayauthBeen;

import io.reactivex.Flowable;

public interface AuditionVideoDetailContract {
    interface Model {
        Flowable<AuditionVideoListBeen> auditionVideoList(String courseId, String id);
        Flowable<AuditionVideoDetailBeen> auditionDetail(String id);
        /**
         * Model.addSave and Presenter.addCollection share the AddCollectionBeen result despite
         * their different names.
         */
        Flowable<AddCollectionBeen> addSave(String id);
        Flowable<GoodsShardBeen> goodsShard(String id);
        Flowable<CoursePromoteBeen> coursePromote(String id);
        Flowable<PlayauthBeen> playauth(String id);
    }

    interface View extends BaseView {
        void onAuditionVideoListSuccess(AuditionVideoListBeen auditionVideoListBeen);
        void onMyAuditionDetailSuccess(AuditionVideoDetailBeen auditionVideoDetailBeen);
        void onAddCollectionSuccess(AddCollectionBeen addCollectionBeen);
        void onGoodsShardSuccess(GoodsShardBeen goodsShardBeen);
        void onCoursePromoteSuccess(CoursePromoteBeen coursePromoteBeen);
        /**
         * position is passed in with the request and handed back here because PlayauthBeen itself
         * carries no position, letting the view tie the reply to one item.
         */
        void onPlayauthSuccess(PlayauthBeen playauthBeen, int position);
    }

    interface Presenter {
        /**
         * Parameters are id and videoId, while Model.auditionVideoList takes courseId and id.
         */
        void auditionVideoList(String id, String videoId);
        void auditionDetail(String id);
        void addCollection(String id);
        void goodsShard(String id);
        void coursePromote(String id);
        void playauth(String id, int position);
    }
}
