/*
 * Requests version information for a view. version takes a parameter map, shows the loading
 * indicator and subscribes to the model's request. It delivers the result to onVersionSuccess or
 * the failure to onError, and hides the indicator after either.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.VersionBean;
import cn.mirifen.elephant.contract.VersionContract;
import cn.mirifen.elephant.model.VersionModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class VersionPresenter extends BasePresenter<VersionContract.View> implements VersionContract.Presenter {

    private VersionContract.Model model;
    public VersionPresenter(){
        this.model = new VersionModel();
    }

    @Override
    public void version(Map<String, String> params) {
        // Returns before touching mView when no view is attached, so a detached view gets neither
        // the indicator nor a callback.
        if (!isViewAttached()) return;
        mView.showLoading();
        // The params map goes to the model unchanged.
        model.version(params)
                .compose(RxScheduler.<VersionBean>Flo_io_main())
                .as(mView.<VersionBean>bindAutoDispose())
                .subscribe(new Consumer<VersionBean>() {
                    @Override
                    public void accept(VersionBean versionBean) throws Exception {
                        mView.onVersionSuccess(versionBean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
