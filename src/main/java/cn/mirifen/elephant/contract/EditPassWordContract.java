/*
 * Model, View and Presenter interfaces for editPassWord; the Presenter's oldPassWord, newPassWord
 * and confirmPassWord line up in order with the Model's oldPassword, password and rePassword.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.EditPassWordBeen;

import io.reactivex.Flowable;

public interface EditPassWordContract {
    interface Model {
        Flowable<EditPassWordBeen> editPassWord(String oldPassword, String password, String rePassword);
    }

    interface View extends BaseView {
        void onEditPassWordSuccess(EditPassWordBeen been);
    }

    interface Presenter {
        void editPassWord(String oldPassWord, String newPassWord, String confirmPassWord);
    }
}
