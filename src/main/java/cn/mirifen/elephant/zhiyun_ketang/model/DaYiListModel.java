/*
 * Supplies the DaYi list contract with a paged list by course and a second list by id and page,
 * both fetched from the shared API.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.DaYiListBeen;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.contract.DaYiListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class DaYiListModel implements DaYiListContract.Model {
    @Override
    public Flowable<DaYiListBeen> daYiList(String course_id,
                                           String page, String rows) {
        // page and rows are Strings passed untouched, so any number formatting is left to the
        // caller.
        return RetrofitClient.getInstance().getApi().daYiList(course_id, page, rows);
    }

    @Override
    public Flowable<SubmitQuestiontBeen> submitQuestion(String course_id, String content) {
        return null;
    }

    @Override
    public Flowable<DaYiListBeen> myDaYiList(String id, String page) {
        // myDaYiList takes no rows argument; only id and page reach the API.
        return RetrofitClient.getInstance().getApi().myDaYiList(id, page);
    }
}
