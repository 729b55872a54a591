/*
 * Screens set up the window, then the layout, then view binding, and subclasses get a
 * lifecycle-bound AutoDispose converter and reply-code handling. Subclasses supply getLayoutId and
 * initView and assign mPresenter themselves. On destroy, the presenter loses its view before the
 * view bindings are released.
 */
package cn.mirifen.elephant.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.mirifen.elephant.activity.login.LoginActivity;

/**
 * Screens: sets the layout, binds its views, then calls initView. The presenter is detached on
 * destroy.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies only when a subclass overrides isUseFullScreenMode to return true; the layout is
        // then drawn under a transparent status bar.
        if (isUseFullScreenMode()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views are found in the layout just set,
        // and must come before initView, which may use the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    protected boolean isUseFullScreenMode() {
        return false;
    }

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed at ON_DESTROY, so replies that arrive later
        // never reach a destroyed screen.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * A reply's code other than 0: 11, 12, 21, 22 and 23 open the login (11 shows the message
     * first); any other code shows the message.
     */
    protected void checkCode(int code, String msg) {
        if (code == 11 || code == 12 || code == 21 || code == 22 || code == 23) {
            if (code == 11) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Detaching first means a presenter that checks isViewAttached stops reporting to this
            // screen.
            mPresenter.detachView();
        }
        // unbinder was set in onCreate by ButterKnife.bind.
        unbinder.unbind();
        super.onDestroy();
    }
}
