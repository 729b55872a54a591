package cn.mirifen.elephant.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * What every contract View offers its presenter: the loading indicator, errors, and the
 * AutoDispose binding that ends a request with the screen.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void onError(Throwable throwable);

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
