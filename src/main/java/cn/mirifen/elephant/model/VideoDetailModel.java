/*
 * Serves the video detail screen: year and chapter lists, video info, adding a collection, saving
 * playback progress and uploading player data. Each method forwards to the API object from
 * RetrofitClient and returns its Flowable unchanged; nothing is cached or shared between calls.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.bean.UpdateProgressBeen;
import cn.mirifen.elephant.bean.VideoDetailBeen;
import cn.mirifen.elephant.contract.VideoDetailContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class VideoDetailModel implements VideoDetailContract.Model {

    @Override
    public Flowable<ClassDetailYearListBeen> classDetailYearList(String id, String course_id) {
        return RetrofitClient.getInstance().getApi().classDetailYearList(id,course_id);
    }

    @Override
    public Flowable<AddCollectionBeen> addCollection(String id) {
        // Calls the API's goodsSave with the id, so adding a collection goes through that method.
        return RetrofitClient.getInstance().getApi().goodsSave(id);
    }

    @Override
    public Flowable<VideoDetailBeen> videoDetail(String course_id, String vid, String type_id) {
        return RetrofitClient.getInstance().getApi().videoInfo(course_id,vid,type_id);
    }

    @Override
    public Flowable<UpdateProgressBeen> updateProgress(Map<String, Object> body) {
        // Both updateProgress overloads reach updateBusinessInfo; this one sends a prepared map
        // with Object values, the next sends four separate strings.
        return RetrofitClient.getInstance().getApi().updateBusinessInfo(body);
    }

    @Override
    public Flowable<UpdateProgressBeen> updateProgress(String course_id, String vid, String type_id, String over_time) {
        // over_time is passed as a string, so the caller decides how the time is written.
        return RetrofitClient.getInstance().getApi().updateBusinessInfo(course_id,vid,type_id,over_time);
    }

    @Override
    public Flowable<MyCourseChapterListBeen> myCourseChapterList(String id, String year, String type) {
        return RetrofitClient.getInstance().getApi().myCourseChapterList(id,year,type);
    }

    @Override
    public Flowable<AgainBeen> uploadSdkPlayer(Map<String, String> map) {
        // The map goes through whole, with no keys added here.
        return RetrofitClient.getInstance().getApi().uploadSdkPlayer(map);
    }


}
