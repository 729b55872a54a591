/*
 * Model, View and Presenter interfaces for six requests. Five take no arguments and each feeds a
 * matching View callback, while uploadSignSubmit takes a string map and its AgainBeen result has
 * no View callback here.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.ConfigIndexBeen;
import cn.mirifen.elephant.bean.IndexBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.LunboIndexBeen;
import cn.mirifen.elephant.bean.ShopConfigIndexBeen;

import io.reactivex.Flowable;

import java.util.Map;

public interface HomeContract {
    interface Model {
        Flowable<IndexBeen> index();
        Flowable<LunboIndexBeen> lunbo();
        Flowable<ConfigIndexBeen> configIndex();
        Flowable<ShopConfigIndexBeen> shopConfigIndex();
        Flowable<IndexTypeBeen> indexType();
        /**
         * Both this and Presenter.uploadSignSubmit take a Map<String, String>, so the keys and
         * values are chosen entirely by the caller.
         */
        Flowable<AgainBeen> uploadSignSubmit(Map<String, String> param);
    }

    interface View extends BaseView {
        void onIndexSuccess(IndexBeen indexBeen);
        void onLunboIndexSuccess(LunboIndexBeen been);
        void onConfigIndexSuccess(ConfigIndexBeen been);
        /**
         * ShopConfigIndexBeen's red_id field is public with no getter, so whatever implements this
         * callback reads it directly.
         */
        void onShopConfigIndexSuccess(ShopConfigIndexBeen been);
        void onIndexTypeSuccess(IndexTypeBeen been);
    }

    interface Presenter {
        void index();
        void lunbo();
        void configIndex();
        void shopConfigIndex();
        void indexType();
        void uploadSignSubmit(Map<String, String> params);
    }
}
