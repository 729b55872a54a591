/*
 * Model, View and Presenter interfaces for collectionList, which takes no arguments and yields a
 * CollectionListBeen for onCollectionListSuccess.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.CollectionListBeen;

import io.reactivex.Flowable;

public interface CollectionListContract {
    interface Model {
        Flowable<CollectionListBeen> collectionList();
    }

    interface View extends BaseView {
        void onCollectionListSuccess(CollectionListBeen collectionListBeen);
    }

    interface Presenter {
        void collectionList();
    }
}
