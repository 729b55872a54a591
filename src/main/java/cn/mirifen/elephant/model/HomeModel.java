/*
 * Fetches the home screen's index, lunbo, configuration, shop configuration and type data, and
 * posts a sign upload, each through the shared RetrofitClient API. None of the calls depends on
 * another, and no state is kept here, so they may be made in any order.
 */
package cn.mirifen.elephant.model;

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

    @Override
    public Flowable<LunboIndexBeen> lunbo() {
        // lunbo forwards to the API method index_lunbo.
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

    @Override
    public Flowable<IndexTypeBeen> indexType() {
        return RetrofitClient.getInstance().getApi().indexType();
    }

    /**
     * The param map goes to the API as given, so the caller decides every key and value that is
     * sent.
     */
    @Override
    public Flowable<AgainBeen> uploadSignSubmit(Map<String, String> param) {
        return RetrofitClient.getInstance().getApi().uploadSignSubmit(param);
    }
}
