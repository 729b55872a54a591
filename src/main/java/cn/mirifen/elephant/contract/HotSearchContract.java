/*
 * Contract for a search screen that shows hot terms and a search history, can clear that history,
 * and runs the same paged, filtered list query as the home screen. Model methods return Flowables
 * of beans, and each bean is answered in a matching View callback. homeList also takes isRefresh
 * and isLoading, and the View has finishRefresh and finishLoadMore beside its success callbacks.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.HistoryBeen;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.HotSearchBeen;
import cn.mirifen.elephant.bean.RemoveHistoryBeen;

import io.reactivex.Flowable;

public interface HotSearchContract {
    interface Model {
        Flowable<HomeListBeen> homeList(String type, String sort, String keyword, String recommend, String pageNum, String pageSize);
        Flowable<HotSearchBeen> hotSearchList();
        Flowable<HistoryBeen> historyList();
        Flowable<RemoveHistoryBeen> removeHistoryList();
    }

    interface View extends BaseView {
        void onHotSearchListSuccess(HotSearchBeen been);
        void onHistoryListSuccess(HistoryBeen been);
        void onRemoveHistoryListSuccess(RemoveHistoryBeen been);
        void onHomeListSuccess(HomeListBeen been);
        void finishRefresh();
        void finishLoadMore();
    }

    interface Presenter {
        void hotSearchList();
        void historyList();
        void removeHistoryList();
        void homeList(boolean isRefresh, boolean isLoading, String type, String sort, String keyword, String recommend, String pageNum, String pageSize);
    }
}
