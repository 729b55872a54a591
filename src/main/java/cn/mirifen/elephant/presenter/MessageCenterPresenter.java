/*
 * Requests the message center data through the model and passes it to the view. The request is
 * skipped while no view is attached, and the loader is hidden after either outcome.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.MessageCenterBeen;
import cn.mirifen.elephant.contract.MessageCenterContract;
import cn.mirifen.elephant.model.MessageCenterModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class MessageCenterPresenter extends BasePresenter<MessageCenterContract.View> implements MessageCenterContract.Presenter {
    private MessageCenterContract.Model model = new MessageCenterModel();

    @Override
    public void messageCenter() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.messageCenter()
                .compose(RxScheduler.<MessageCenterBeen>Flo_io_main())
                .as(mView.<MessageCenterBeen>bindAutoDispose())
                .subscribe(new Consumer<MessageCenterBeen>() {
                    @Override
                    public void accept(MessageCenterBeen been) throws Exception {
                        // The bean reaches the view before hideLoading; a throw here sends control
                        // to the error consumer, which hides the loader.
                        mView.onMessageCenterSuccess(been);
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
