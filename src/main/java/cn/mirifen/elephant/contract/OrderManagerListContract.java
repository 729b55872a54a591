/*
 * Request with no arguments for the user's order list, delivered through a Model Flowable as an
 * OrderManagerListBeen to onOrderManagerListSuccess.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.OrderManagerListBeen;

import io.reactivex.Flowable;

public interface OrderManagerListContract {
    interface Model {
        Flowable<OrderManagerListBeen> orderManagerList();
    }

    interface View extends BaseView {
        void onOrderManagerListSuccess(OrderManagerListBeen been);
    }

    interface Presenter {
        void orderManagerList();
    }
}
