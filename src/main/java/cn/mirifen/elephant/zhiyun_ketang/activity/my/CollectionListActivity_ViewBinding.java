/*
 * Connects CollectionListActivity's RecyclerView and hint layout to its fields and sends
 * back-button clicks to its OnClick method. The two-argument constructor assigns the fields and
 * keeps the back view. unbind clears the fields and detaches that listener, and it may run only
 * once.
 */
package cn.mirifen.elephant.zhiyun_ketang.activity.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class CollectionListActivity_ViewBinding implements Unbinder {
  private CollectionListActivity target;

  /**
   * Keeps the back button so unbind can detach its listener; it is set to null afterward.
   */
  private View view7f08020b;

  @UiThread
  public CollectionListActivity_ViewBinding(CollectionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionListActivity_ViewBinding(final CollectionListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming 'rvCollectionList' if the view is absent or is not a
    // RecyclerView.
    target.rvCollectionList = Utils.findRequiredViewAsType(source, R.id.rv_collection_list, "field 'rvCollectionList'", RecyclerView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f08020b = view;
    // Debouncing drops quick repeat taps, so the back action runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionListActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollectionList = null;
    target.llHint = null;

    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
  }
}
