/*
 * Drives the search screen: the result list query, the hot-search list, and reading and clearing
 * the search history, each a direct call on the RetrofitClient Api returning its Flowable.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.HistoryBeen;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.HotSearchBeen;
import cn.mirifen.elephant.bean.RemoveHistoryBeen;
import cn.mirifen.elephant.contract.HotSearchContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Search screen model. homeList hits the same Api call as HomeListModel, with the search text in
 * keyword.
 */
public class HotSearchListModel implements HotSearchContract.Model {
    @Override
    public Flowable<HomeListBeen> homeList(String cert_id, String sort, String keyword, String recommend, String page, String limit) {
        return RetrofitClient.getInstance().getApi().homeList(cert_id,sort,keyword,recommend,page,limit);
    }

    @Override
    public Flowable<HotSearchBeen> hotSearchList() {
        return RetrofitClient.getInstance().getApi().hotSearch();
    }

    /**
     * History is fetched with no arguments, so this model adds no user, paging or filter
     * parameters.
     */
    @Override
    public Flowable<HistoryBeen> historyList() {
        return RetrofitClient.getInstance().getApi().history();
    }

    /**
     * removeHistoryList passes no entry id; the Api's removeHistory receives no argument that
     * could pick out a single record.
     */
    @Override
    public Flowable<RemoveHistoryBeen> removeHistoryList() {
        return RetrofitClient.getInstance().getApi().removeHistory();
    }
}
