/*
 * Performs a username and password login and gives the view the wrapped response. The loader is
 * shown first and hidden once the request succeeds or fails. Nothing happens while no view is
 * attached.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.BaseObjectBean;
import cn.mirifen.elephant.bean.LoginBean;
import cn.mirifen.elephant.contract.MainContract;
import cn.mirifen.elephant.model.MainModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    private MainContract.Model model = new MainModel();

    @Override
    public void login(String username, String password) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.login(username, password)
                .compose(RxScheduler.<BaseObjectBean<LoginBean>>Flo_io_main())
                .as(mView.<BaseObjectBean<LoginBean>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void accept(BaseObjectBean<LoginBean> bean) throws Exception {
                        // The whole BaseObjectBean wrapper is handed over, not just the LoginBean
                        // inside it, so the view reads the wrapper's fields as well.
                        mView.onLoginSuccess(bean);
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
