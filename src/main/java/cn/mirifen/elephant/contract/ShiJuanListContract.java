/*
 * Paged paper list. The Presenter takes eight arguments, two refresh flags and six strings, while
 * the Model request takes six strings under other names; the View has finishRefresh and
 * finishLoadMore beside its success callback.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ShiJuanListBeen;

import io.reactivex.Flowable;

public interface ShiJuanListContract {
    interface Model {
        Flowable<ShiJuanListBeen> shiJuanList(String type_id, String subject_id, String time_type, String province_id, String city_id, String grade);
    }

    interface View extends BaseView {
        void onShiJuanListSuccess(ShiJuanListBeen shiJuanListBeen);
        void finishRefresh();
        void finishLoadMore();
    }

    interface Presenter {
        void shiJuanList(boolean isRefresh, boolean isLoading, String certId, String subjectId, String type, String file, String keyword, String page);
    }
}
