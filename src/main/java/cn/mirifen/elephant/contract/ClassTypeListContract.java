/*
 * Model, View and Presenter interfaces for classTypeList, whose Flowable of ClassTypeListBeen
 * matches the single View callback.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ClassTypeListBeen;

import io.reactivex.Flowable;

public interface ClassTypeListContract {
    interface Model {
        Flowable<ClassTypeListBeen> classTypeList(String id);
    }

    interface View extends BaseView {
        void onClassTypeListSuccess(ClassTypeListBeen classTypeListBeen);
    }

    interface Presenter {
        void classTypeList(String id);
    }
}
