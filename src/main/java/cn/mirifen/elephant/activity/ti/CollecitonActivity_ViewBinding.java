/*
 * Links CollecitonActivity's rvCollectionList, llHint and back-button click to the views in its
 * layout, and clears those links in unbind.
 */
package cn.mirifen.elephant.activity.ti;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class CollecitonActivity_ViewBinding implements Unbinder {
  private CollecitonActivity target;

  private View ivBackView;

  @UiThread
  public CollecitonActivity_ViewBinding(CollecitonActivity target) {
    // Without a given root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollecitonActivity_ViewBinding(final CollecitonActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the id is missing or the view is of another type, so a layout
    // mismatch fails during binding.
    target.rvCollectionList = Utils.findRequiredViewAsType(source, R.id.rv_collection_list, "field 'rvCollectionList'", RecyclerView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    // Further clicks are dropped until the main thread runs again, so a double tap triggers
    // onclick only once.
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
    CollecitonActivity target = this.target;
    // Clearing target first makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollectionList = null;
    target.llHint = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
