/*
 * Serves MyInfoContract.View from a MyInfoModel created in the constructor. myInfo fetches a
 * MyInfoBeen and updateInfo sends eight string fields, each returning an UpdateInfoBeen or an
 * error. Both calls subscribe through RxScheduler.Flo_io_main() and the view's bindAutoDispose
 * converter. Results go to a success callback and failures to onError. Only updateInfo wraps its
 * request in showLoading and hideLoading.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.MyInfoBeen;
import cn.mirifen.elephant.bean.UpdateInfoBeen;
import cn.mirifen.elephant.contract.MyInfoContract;
import cn.mirifen.elephant.model.MyInfoModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

@SuppressWarnings("ALL")
public class MyInfoPresenter extends BasePresenter<MyInfoContract.View> implements MyInfoContract.Presenter {

    private MyInfoContract.Model model;

    public MyInfoPresenter() {
        model = new MyInfoModel();
    }

    @Override
    public void myInfo() {
        // With no attached view the call returns before any request starts. The callbacks below
        // use mView without checking again.
        if (!isViewAttached()) return;
        model.myInfo()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<MyInfoBeen>() {
                    @Override
                    public void accept(MyInfoBeen been) throws Exception {
                        mView.onMyInfoSuccess(been);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                    }
                });
    }

    @Override
    public void updateInfo(String nickname,
                           String truename,
                           String idcard_no,
                           String sex,
                           String age,
                           String job,
                           String province,
                           String city) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The eight values reach the model in this order and unchanged; nulls and empty strings
        // are not rejected here.
        model.updateInfo(nickname, truename, idcard_no, sex, age, job, province, city)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<UpdateInfoBeen>() {
                    @Override
                    public void accept(UpdateInfoBeen been) throws Exception {
                        mView.onUpdateInfoSuccess(been);
                        // The error branch also ends with hideLoading, so the indicator shown
                        // above clears whichever way the request ends.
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
