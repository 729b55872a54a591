package cn.mirifen.elephant.base;

/**
 * Screens that host fragments; they are set up as every other screen.
 */
public abstract class BaseFragmentMvpActivity<P extends BasePresenter> extends BaseMvpActivity<P> {
}
