/*
 * Sends the old password, a new one and its confirmation to the model, showing a loading indicator
 * while the request runs. The result or the error goes to the view before the indicator is hidden.
 * Nothing is sent when no view is attached.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.EditPassWordBeen;
import cn.mirifen.elephant.contract.EditPassWordContract;
import cn.mirifen.elephant.model.EditPassWordModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

//编辑密码验证码相关
public class EditPassWordPresenter extends BasePresenter<EditPassWordContract.View> implements EditPassWordContract.Presenter{

    private  EditPassWordContract.Model model= new EditPassWordModel();

    @Override
    public void editPassWord(String oldPassWord, String newPassWord, String confirmPassWord) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        // All three strings are passed as given; this presenter does not compare the new password
        // with its confirmation.
        model.editPassWord(oldPassWord,newPassWord,confirmPassWord)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<EditPassWordBeen>() {
                    @Override
                    public void accept(EditPassWordBeen been) throws Exception {
                        mView.onEditPassWordSuccess(been);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });
    }
}
