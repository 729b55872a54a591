/*
 * Model, View and Presenter interfaces for two paged lists and question submission; daYiList and
 * myDaYiList both produce a DaYiListBeen for the same onDaYiListSuccess callback.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.DaYiListBeen;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;

import io.reactivex.Flowable;

public interface DaYiListContract {
    interface Model {
        Flowable<DaYiListBeen> daYiList(String id, String numId, String listId);
        Flowable<DaYiListBeen> myDaYiList(String id, String listId);
        Flowable<SubmitQuestiontBeen> submitQuestion(String title, String content);
    }

    interface View extends BaseView {
        void onDaYiListSuccess(DaYiListBeen been);
        /**
         * finishRefresh and finishLoadMore take no data, so they only signal that a refresh or a
         * load-more has ended.
         */
        void finishRefresh();
        void finishLoadMore();
        void onSubmitQuestiontSuccess(SubmitQuestiontBeen been);
    }

    interface Presenter {
        /**
         * isRefresh and isLoading are flags beside the paging strings; myDaYiList takes no
         * pageSize.
         */
        void daYiList(boolean isRefresh, boolean isLoading, String userId, String pageNum, String pageSize);
        void myDaYiList(boolean isRefresh, boolean isLoading, String userId, String pageNum);
        void submitQuestion(String title, String content);
    }
}
