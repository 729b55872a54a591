/*
 * Loads a course's chapter list for one year and the list of years to choose from. The Presenter
 * names its arguments classId and goodsId where the Model uses id, type and course_id; the
 * argument counts and positions match.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;

import io.reactivex.Flowable;

public interface MyCourseChapterContract {
    interface Model {
        Flowable<MyCourseChapterListBeen> myCourseChapterList(String id, String year, String type);
        Flowable<ClassDetailYearListBeen> classDetailYearList(String id, String course_id);
    }

    interface View extends BaseView {
        void onMyCourseChapterListSuccess(MyCourseChapterListBeen been);
        void onClassDetailYearListSuccess(ClassDetailYearListBeen been);
    }

    interface Presenter {
        void myCourseChapterList(String classId, String year, String goodsId);
        void classDetailYearList(String classId, String goodsId);
    }
}
