/*
 * Fetches chapter practice data for the given id by handing the id unchanged to the shared
 * RetrofitClient API and returning its Flowable.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.ChapterPracticeBeen;
import cn.mirifen.elephant.contract.ChapterPracticeContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class ChapterPracticeModel implements ChapterPracticeContract.Model {
    @Override
    public Flowable<ChapterPracticeBeen> chapterPractice(String id) {
        return RetrofitClient.getInstance().getApi().chapterPractice(id);
    }
}
