/*
 * Calls behind a video detail screen: they load a video's detail, its chapter list and its year
 * list, add a collection, report play progress and upload player data. Each Model call returns a
 * Flowable. The chapter and year calls have the same shapes as in MyCourseChapterContract.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.bean.UpdateProgressBeen;
import cn.mirifen.elephant.bean.VideoDetailBeen;

import io.reactivex.Flowable;

import java.util.Map;

public interface VideoDetailContract {
    interface Model {
        Flowable<ClassDetailYearListBeen> classDetailYearList(String id, String course_id);
        Flowable<AddCollectionBeen> addCollection(String id);
        Flowable<VideoDetailBeen> videoDetail(String course_id, String vid, String type_id);
        /**
         * Progress can be sent either as a map of String to Object or as four strings; both forms
         * return UpdateProgressBeen and share onUpdateProgressSuccess.
         */
        Flowable<UpdateProgressBeen> updateProgress(Map<String, Object> body);
        Flowable<UpdateProgressBeen> updateProgress(String course_id, String vid, String type_id, String over_time);
        Flowable<MyCourseChapterListBeen> myCourseChapterList(String id, String year, String type);
        Flowable<AgainBeen> uploadSdkPlayer(Map<String, String> map);
    }

    interface View extends BaseView {
        void onUpdateProgressSuccess(UpdateProgressBeen updateProgressBeen);
        void onAddCollectionSuccess(AddCollectionBeen addCollectionBeen);
        void onVideoDetailSuccess(VideoDetailBeen videoDetailBeen);
        void onMyCourseChapterListSuccess(MyCourseChapterListBeen myCourseChapterListBeen);
        void onClassDetailYearListSuccess(ClassDetailYearListBeen classDetailYearListBeen);
    }

    interface Presenter {
        void updateProgress(Map<String, Object> params);
        void addCollection(String goodsId);
        void updateProgress(String courseId, String chapterId, String typeId, String overTime);
        /**
         * The Presenter's videoDetail names its arguments courseId, classId and videoId, where the
         * Model uses course_id, vid and type_id.
         */
        void videoDetail(String courseId, String classId, String videoId);
        void myCourseChapterList(String classId, String year, String goodsId);
        void classDetailYearList(String classId, String goodsId);
        void uploadSdkPlayer(Map<String, String> params);
    }
}
