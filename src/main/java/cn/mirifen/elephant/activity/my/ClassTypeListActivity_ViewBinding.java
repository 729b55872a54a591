/*
 * Connects ClassTypeListActivity's tab layout and title text to its fields and routes back-button
 * clicks to its onclick method. The one-argument constructor looks views up under the window's
 * decor view. unbind clears everything it set and may run only once.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

import com.google.android.material.tabs.TabLayout;

public class ClassTypeListActivity_ViewBinding implements Unbinder {
  private ClassTypeListActivity target;

  /**
   * Holds the back button so unbind can remove its click listener; it is null after unbind.
   */
  private View view7f08020b;

  @UiThread
  public ClassTypeListActivity_ViewBinding(ClassTypeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassTypeListActivity_ViewBinding(final ClassTypeListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_fragment_class, "field 'mTabLayout'", TabLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f08020b = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so back calls onclick once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTypeListActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.tvTitleName = null;

    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
  }
}
