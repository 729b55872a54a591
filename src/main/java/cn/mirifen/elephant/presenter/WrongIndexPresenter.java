/*
 * Requests data for one subject id for a view. wrongIndex checks that a view is attached, shows
 * the loading indicator and asks the model for data for the given subject. The result goes to
 * onWrongIndexSuccess and a failure goes to onError, and each is followed by hideLoading.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.WrongIndexBeen;
import cn.mirifen.elephant.contract.WrongIndexContract;
import cn.mirifen.elephant.model.WrongIndexModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class WrongIndexPresenter extends BasePresenter<WrongIndexContract.View> implements WrongIndexContract.Presenter {

    private WrongIndexContract.Model model;

    public WrongIndexPresenter() {
        this.model = new WrongIndexModel();
    }

    @Override
    public void wrongIndex(String subjectId) {
        // A detached view means no request is made, so no subscription exists and no callback
        // should be expected.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.wrongIndex(subjectId)
                .compose(RxScheduler.<WrongIndexBeen>Flo_io_main())
                .as(mView.<WrongIndexBeen>bindAutoDispose())
                .subscribe(new Consumer<WrongIndexBeen>() {
                    @Override
                    public void accept(WrongIndexBeen wrongIndexBeen) throws Exception {
                        mView.onWrongIndexSuccess(wrongIndexBeen);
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
