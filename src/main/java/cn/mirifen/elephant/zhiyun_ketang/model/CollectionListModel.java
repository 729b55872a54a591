package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.zhiyun_ketang.bean.CollectionListBeen;
import cn.mirifen.elephant.zhiyun_ketang.contract.CollectionListContract;
import cn.mirifen.elephant.zhiyun_ketang.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Takes no arguments; the caller subscribes and chooses the threads.
 */
public class CollectionListModel implements CollectionListContract.Model {
    @Override
    public Flowable<CollectionListBeen> collectionList() {
        return RetrofitClient.getInstance().getApi().collectionList();
    }
}
