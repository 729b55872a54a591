/*
 * Feeds the order-management contract from the RetrofitClient Api, returning its Flowable as is.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.OrderManagerListBeen;
import cn.mirifen.elephant.contract.OrderManagerListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class OrderManagerListModel implements OrderManagerListContract.Model {
    /**
     * The contract's orderManagerList maps to the Api's orderList method; no paging or filter
     * arguments are sent.
     */
    @Override
    public Flowable<OrderManagerListBeen> orderManagerList() {
        return RetrofitClient.getInstance().getApi().orderList();
    }
}
