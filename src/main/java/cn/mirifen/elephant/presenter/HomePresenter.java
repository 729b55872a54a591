/*
 * Loads the home screen's data through one HomeContract.Model and reports each reply to the view
 * through its own success callback. Only index() shows and hides the loading indicator. lunbo(),
 * configIndex(), shopConfigIndex() and indexType() leave the indicator untouched and report only
 * success or onError. Every request is passed through Flo_io_main() and the view's
 * bindAutoDispose() before subscribing, and every error ends at onError. uploadSignSubmit differs
 * in taking a parameter map from the caller.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.ConfigIndexBeen;
import cn.mirifen.elephant.bean.IndexBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.LunboIndexBeen;
import cn.mirifen.elephant.bean.ShopConfigIndexBeen;
import cn.mirifen.elephant.contract.HomeContract;
import cn.mirifen.elephant.model.HomeModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

//首页相关
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter{

    /**
     * Created with the presenter and used by every request below; the class keeps no other state.
     */
    private  HomeContract.Model model= new HomeModel();

    @Override
    public void index() {
        if (!isViewAttached()){
            return ;
        }
        // index() is the only request here that shows the loading indicator, so the other requests
        // never hide it either.
        mView.showLoading();
        model.index()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<IndexBeen>() {
                    @Override
                    public void accept(IndexBeen indexBeen) throws Exception {
                        // The view gets the data before hideLoading, so the indicator stays up
                        // while the screen is filled.
                        mView.onIndexSuccess(indexBeen);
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

    @Override
    public void lunbo() {
        if (!isViewAttached()){
            return ;
        }

        // No showLoading here; the reply goes straight to onLunboIndexSuccess, and a failure goes
        // only to onError.
        model.lunbo()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<LunboIndexBeen>() {
                    @Override
                    public void accept(LunboIndexBeen been) throws Exception {
                        mView.onLunboIndexSuccess(been);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A failed lunbo request reports through the same onError as index(), so
                        // the view cannot tell from the callback alone which request failed.
                        mView.onError(e);
                    }
                });
    }

    @Override
    public void configIndex() {
        if (!isViewAttached()){
            return ;
        }

        // Same flow as lunbo(): no indicator, one success callback, and errors to onError.
        model.configIndex()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ConfigIndexBeen>() {
                    @Override
                    public void accept(ConfigIndexBeen been) throws Exception {
                        mView.onConfigIndexSuccess(been);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                    }
                });
    }

    @Override
    public void shopConfigIndex() {
        if (!isViewAttached()){
            return ;
        }

        // Same flow again, reporting through onShopConfigIndexSuccess.
        model.shopConfigIndex()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ShopConfigIndexBeen>() {
                    @Override
                    public void accept(ShopConfigIndexBeen been) throws Exception {
                        mView.onShopConfigIndexSuccess(been);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                    }
                });
    }

    @Override
    public void indexType() {
        if (!isViewAttached()){
            return ;
        }

        // Same flow, reporting through onIndexTypeSuccess.
        model.indexType()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<IndexTypeBeen>() {
                    @Override
                    public void accept(IndexTypeBeen been) throws Exception {
                        mView.onIndexTypeSuccess(been);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                    }
                });
    }

    @Override
    public void uploadSignSubmit(Map<String, String> params) {
        // The map is passed to the model as given; this presenter neither reads nor alters its
        // entries.
        model.uploadSignSubmit(params)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<AgainBeen>() {
            @Override
            public void accept(AgainBeen againBeen) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                mView.onError(e);
            }
        });
    }
}
