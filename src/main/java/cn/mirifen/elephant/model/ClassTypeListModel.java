package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.ClassTypeListBeen;
import cn.mirifen.elephant.contract.ClassTypeListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class ClassTypeListModel implements ClassTypeListContract.Model {
    /**
     * classTypeList calls the API method classType. The names differ, so search for both.
     */
    @Override
    public Flowable<ClassTypeListBeen> classTypeList(String id) {
        return RetrofitClient.getInstance().getApi().classType(id);
    }
}
