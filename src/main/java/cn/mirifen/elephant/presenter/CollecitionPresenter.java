/*
 * Requests the collection list from CollectionListModel with no arguments and gives the result or
 * the failure to the view. Nothing runs without an attached view, and the call never shows or
 * hides a loading indicator.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.CollectionListBeen;
import cn.mirifen.elephant.contract.CollectionListContract;
import cn.mirifen.elephant.model.CollectionListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 描述：我的收藏
 */
public class CollecitionPresenter extends BasePresenter<CollectionListContract.View> implements CollectionListContract.Presenter{

    private CollectionListContract.Model model = new CollectionListModel();

    @Override
    public void collectionList() {
        if (!isViewAttached()) {
            return;
        }

        // Subscribed through RxScheduler.Flo_io_main and the view's bindAutoDispose converter.
        // Calling collectionList again subscribes again, so the view may get
        // onCollectionListSuccess more than once.
        model.collectionList()
                .compose(RxScheduler.<CollectionListBeen>Flo_io_main())
                .as(mView.<CollectionListBeen>bindAutoDispose())
                .subscribe(new Consumer<CollectionListBeen>() {
                    @Override
                    public void accept(CollectionListBeen collectionListBeen) throws Exception {
                        mView.onCollectionListSuccess(collectionListBeen);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // With no loading indicator shown, an error needs only this one callback.
                        mView.onError(throwable);
                    }
                });
    }
}
