/*
 * Gathers the home screen's data from the RetrofitClient Api: index content, the lunbo data, two
 * configuration endpoints, the type list, and a sign submission built from a map. Each method is a
 * one-call pass-through returning the Api's Flowable, so the methods share no state and need no
 * call order.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.ConfigIndexBeen;
import cn.mirifen.elephant.bean.IndexBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.LunboIndexBeen;
import cn.mirifen.elephant.bean.ShopConfigIndexBeen;
import cn.mirifen.elephant.contract.HomeContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class HomeModel implements HomeContract.Model {
    @Override
    public Flowable<IndexBeen> index() {
        return RetrofitClient.getInstance().getApi().index();
    }

    /**
     * lunbo reads the Api's index_lunbo method, whose name differs from the contract's.
     */
    @Override
    public Flowable<LunboIndexBeen> lunbo() {
        return RetrofitClient.getInstance().getApi().index_lunbo();
    }

    @Override
    public Flowable<ConfigIndexBeen> configIndex() {
        return RetrofitClient.getInstance().getApi().configIndex();
    }

    @Override
    public Flowable<ShopConfigIndexBeen> shopConfigIndex() {
        return RetrofitClient.getInstance().getApi().shopConfigIndex();
    }

    /**
     * indexType is the same Api call that QuestionListModel and QuestionList2Model make.
     */
    @Override
    public Flowable<IndexTypeBeen> indexType() {
        return RetrofitClient.getInstance().getApi().indexType();
    }

    /**
     * LoginModel forwards to the same uploadSignSubmit call; the caller's map reaches the Api
     * without this model adding or removing keys, and the result is an AgainBeen.
     */
    @Override
    public Flowable<AgainBeen> uploadSignSubmit(Map<String, String> options) {
        return RetrofitClient.getInstance().getApi().uploadSignSubmit(options);
    }
}
