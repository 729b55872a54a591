/*
 * Requests the CollectionListBeen from the model and passes it to the attached view. Unlike the
 * other presenters here, it neither shows nor hides a loading indicator, so the view receives only
 * the list or the error.
 */
package cn.mirifen.elephant.zhiyun_ketang.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.CollectionListBeen;
import cn.mirifen.elephant.contract.CollectionListContract;
import cn.mirifen.elephant.model.CollectionListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class CollecitionPresenter extends BasePresenter<CollectionListContract.View> implements CollectionListContract.Presenter {

    private CollectionListContract.Model model = new CollectionListModel();
    @Override
    public void collectionList() {
        // With a detached view this call does nothing and the model is not called.
        if (!isViewAttached()){
            return;
        }

        // The model call takes no parameters, so what the list contains is decided by the model,
        // not by this presenter.
        model.collectionList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<CollectionListBeen>() {
                    @Override
                    public void accept(CollectionListBeen collectionListBeen) throws Exception {
                        mView.onCollectionListSuccess(collectionListBeen);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                    }
                });
    }
}
