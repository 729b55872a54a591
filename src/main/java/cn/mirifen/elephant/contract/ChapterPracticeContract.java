/*
 * Model, View and Presenter interfaces for one request: chapterPractice takes an id string, and
 * its ChapterPracticeBeen result goes to onChapterPracticeSuccess.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ChapterPracticeBeen;

import io.reactivex.Flowable;

public interface ChapterPracticeContract {
    interface Model {
        Flowable<ChapterPracticeBeen> chapterPractice(String id);
    }

    interface View extends BaseView {
        void onChapterPracticeSuccess(ChapterPracticeBeen chapterPracticeBeen);
    }

    interface Presenter {
        void chapterPractice(String id);
    }
}
