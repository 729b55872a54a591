/*
 * Sends a password change to the model and reports the outcome to the attached view, with the
 * loading indicator shown while the request runs. The change consists of the old password, the new
 * password and its repeat. The Flowable passes through the shared scheduler transformer and the
 * view's auto-dispose converter, and the indicator is hidden on both success and error.
 */
package cn.mirifen.elephant.zhiyun_ketang.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.EditPassWordBeen;
import cn.mirifen.elephant.contract.EditPassWordContract;
import cn.mirifen.elephant.zhiyun_ketang.model.EditPassWordModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class EditPassWordPresenter extends BasePresenter<EditPassWordContract.View> implements EditPassWordContract.Presenter {


    private EditPassWordContract.Model model = new EditPassWordModel();

    @Override
    public void editPassWord(String oldPassword, String newPassword, String rePassword) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        // All three values are forwarded unchanged. This presenter does not compare the new
        // password with its repeat, so no matching is done here.
        model.editPassWord(oldPassword,newPassword,rePassword)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<EditPassWordBeen>() {
                    @Override
                    public void accept(EditPassWordBeen editPassWordBeen) throws Exception {
                        // The view gets the result first and then the indicator is cleared. The
                        // error path does the same with onError.
                        mView.onEditPassWordSuccess(editPassWordBeen);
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
