/*
 * Supplies the search screen's data by handing each request straight to the API object from
 * RetrofitClient.getInstance().getApi() and returning that Flowable unchanged. The four methods
 * keep no state of their own, so they can be called in any order. No scheduler or error handling
 * is added here, which leaves both to whoever subscribes.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.HistoryBeen;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.HotSearchBeen;
import cn.mirifen.elephant.bean.RemoveHistoryBeen;
import cn.mirifen.elephant.contract.HotSearchContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class HotSearchListModel implements HotSearchContract.Model {


    @Override
    public Flowable<HomeListBeen> homeList(String type, String sort, String keyword, String recommend, String pageNum, String pageSize) {
        // All six filter and paging values stay strings and keep this order, so pageNum and
        // pageSize reach the API exactly as the caller formatted them.
        return RetrofitClient.getInstance().getApi().homeList(type,sort,keyword,recommend,pageNum,pageSize);
    }

    @Override
    public Flowable<HotSearchBeen> hotSearchList() {
        return RetrofitClient.getInstance().getApi().hotSearch();
    }

    @Override
    public Flowable<HistoryBeen> historyList() {
        return RetrofitClient.getInstance().getApi().history();
    }

    @Override
    public Flowable<RemoveHistoryBeen> removeHistoryList() {
        return RetrofitClient.getInstance().getApi().removeHistory();
    }
}
