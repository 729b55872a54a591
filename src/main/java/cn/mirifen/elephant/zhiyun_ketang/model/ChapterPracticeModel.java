package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.ChapterPracticeBeen;
import cn.mirifen.elephant.contract.ChapterPracticeContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Fetches chapter practice data for an id by returning the shared API's chapterPractice Flowable
 * directly, with no caching or transformation.
 */
public class ChapterPracticeModel implements ChapterPracticeContract.Model {
    @Override
    public Flowable<ChapterPracticeBeen> chapterPractice(String id) {
        return RetrofitClient.getInstance().getApi().chapterPractice(id);
    }
}
