/*
 * Reads the user profile and sends profile updates, and each is answered by its own View callback.
 * updateInfo takes eight strings in both the Model and the Presenter, but the two interfaces give
 * those positions different names.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.MyInfoBeen;
import cn.mirifen.elephant.bean.UpdateInfoBeen;

import io.reactivex.Flowable;

public interface MyInfoContract {
    interface Model {
        Flowable<MyInfoBeen> myInfo();
        Flowable<UpdateInfoBeen> updateInfo(String name, String sex, String birthday, String address, String app_province, String phone, String company, String organize);
    }

    interface View extends BaseView {
        void onMyInfoSuccess(MyInfoBeen been);
        void onUpdateInfoSuccess(UpdateInfoBeen been);
    }

    interface Presenter {
        void myInfo();
        void updateInfo(String nickname, String truename, String idcard_no, String sex, String age, String job, String province, String city);
    }
}
