/*
 * Provides the class-type list for a given id through the shared API, and holds no fields, so
 * every instance behaves the same.
 */
package cn.mirifen.elephant.zhiyun_ketang.model;

import cn.mirifen.elephant.bean.ClassTypeListBeen;
import cn.mirifen.elephant.contract.ClassTypeListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class ClassTypeListModel implements ClassTypeListContract.Model {
    /**
     * Maps classTypeList one-to-one onto the API's classType call.
     */
    @Override
    public Flowable<ClassTypeListBeen> classTypeList(String id) {
        // The id is forwarded without checks, so a null reaches the API as it is.
        return RetrofitClient.getInstance().getApi().classType(id);
    }
}
