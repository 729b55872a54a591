package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.zhiyun_ketang.bean.OrderManagerListBeen;
import cn.mirifen.elephant.zhiyun_ketang.contract.OrderManagerListContract;
import cn.mirifen.elephant.zhiyun_ketang.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Forwards to the Api's orderList call, with no filtering or paging arguments.
 */
public class OrderManagerListModel implements OrderManagerListContract.Model {
    @Override
    public Flowable<OrderManagerListBeen> orderManagerList() {
        return RetrofitClient.getInstance().getApi().orderList();
    }
}
