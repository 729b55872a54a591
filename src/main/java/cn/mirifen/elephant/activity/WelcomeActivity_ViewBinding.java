/*
 * Connects WelcomeActivity's pager and next-button fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, and findRequiredViewAsType
 * fails if an id is missing or has the wrong type. unbind may run only once and throws if the
 * bindings were already cleared.
 */
package cn.mirifen.elephant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call hit the exception above.
    this.target = null;

    target.mViewPager = null;
    target.mNext = null;
  }
}
