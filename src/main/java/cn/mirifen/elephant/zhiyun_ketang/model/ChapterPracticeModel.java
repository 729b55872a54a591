package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.zhiyun_ketang.bean.ChapterPracticeBeen;
import cn.mirifen.elephant.zhiyun_ketang.contract.ChapterPracticeContract;
import cn.mirifen.elephant.zhiyun_ketang.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Single pass-through; the id goes to the API unchanged and nothing subscribes here.
 */
public class ChapterPracticeModel implements ChapterPracticeContract.Model {
    @Override
    public Flowable<ChapterPracticeBeen> chapterPractice(String id) {
        return RetrofitClient.getInstance().getApi().chapterPractice(id);
    }
}
