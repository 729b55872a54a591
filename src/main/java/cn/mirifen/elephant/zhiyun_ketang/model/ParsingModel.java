/*
 * Loads the parsing data for an id and adds or removes a collect entry, each method forwarding to
 * the RetrofitClient Api.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.CollectAddBeen;
import cn.mirifen.elephant.bean.ParsingBeen;
import cn.mirifen.elephant.contract.ParsingContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class ParsingModel implements ParsingContract.Model {
    @Override
    public Flowable<ParsingBeen> parsing(String id) {
        return RetrofitClient.getInstance().getApi().parsing(id);
    }

    /**
     * collect_add and collect_remove both return CollectAddBeen; adding needs item_id plus
     * collect_type, while removal takes a single id.
     */
    @Override
    public Flowable<CollectAddBeen> collect_add(String item_id,String collect_type) {
        return RetrofitClient.getInstance().getApi().collect_add(item_id,collect_type);
    }

    @Override
    public Flowable<CollectAddBeen> collect_remove(String id) {
        return RetrofitClient.getInstance().getApi().collect_remove(id);
    }
}
