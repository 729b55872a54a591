/*
 * Supplies the collection list by returning the Flowable from the shared API's collectionList
 * call, and keeps no state of its own.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.CollectionListBeen;
import cn.mirifen.elephant.contract.CollectionListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class CollectionListModel implements CollectionListContract.Model {
    @Override
    public Flowable<CollectionListBeen> collectionList() {
        return RetrofitClient.getInstance().getApi().collectionList();
    }
}
