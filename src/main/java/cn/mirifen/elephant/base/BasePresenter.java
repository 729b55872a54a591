package cn.mirifen.elephant.base;

/**
 * Holds the view a presenter reports to; the screen attaches it and drops it on destroy.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
