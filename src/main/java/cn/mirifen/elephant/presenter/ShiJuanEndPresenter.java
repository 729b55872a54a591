/*
 * Submits a record for a view. recordSubmit takes a map of request parameters, shows the loading
 * indicator and hands the map to the model. The response goes to onRecordSubmitSuccess and a
 * failure goes to onError, and the indicator is hidden in both cases.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.RecordSubmitBeen;
import cn.mirifen.elephant.contract.ShiJuanEndContract;
import cn.mirifen.elephant.model.ShiJuanEndModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class ShiJuanEndPresenter extends BasePresenter<ShiJuanEndContract.View> implements ShiJuanEndContract.Presenter {

    private ShiJuanEndContract.Model model;
    public ShiJuanEndPresenter() {
        this.model = new ShiJuanEndModel();
    }

    /**
     * The map is passed to the model as is, with no key added, removed or checked here. The caller
     * must therefore build the full parameter set.
     */
    @Override
    public void recordSubmit(Map<String, String> params) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.recordSubmit(params)
                .compose(RxScheduler.<RecordSubmitBeen>Flo_io_main())
                .as(mView.<RecordSubmitBeen>bindAutoDispose())
                .subscribe(new Consumer<RecordSubmitBeen>() {
                    @Override
                    public void accept(RecordSubmitBeen recordSubmitBeen) throws Exception {
                        mView.onRecordSubmitSuccess(recordSubmitBeen);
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
