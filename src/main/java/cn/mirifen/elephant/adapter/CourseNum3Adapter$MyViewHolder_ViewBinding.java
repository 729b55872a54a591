/*
 * Fills the four view fields of a CourseNum3Adapter.MyViewHolder from its row view, and later
 * clears them. ButterKnife.bind in the holder's constructor finds this class by the holder's class
 * name and constructs it, and unbind reverses that work.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class CourseNum3Adapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is set to null by unbind, and that marks the binding as
   * cleared.
   */
  private CourseNum3Adapter.MyViewHolder target;

  @UiThread
  public CourseNum3Adapter$MyViewHolder_ViewBinding(CourseNum3Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view has another type; the
    // quoted field name only labels that error.
    target.ivSuo = Utils.findRequiredViewAsType(source, R.id.iv_suo, "field 'ivSuo'", ImageView.class);
    target.tvShiting = Utils.findRequiredViewAsType(source, R.id.tv_shiting, "field 'tvShiting'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseNum3Adapter.MyViewHolder target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines drop the holder's references to its views, so the views can be collected even if
    // the holder object is still reachable.
    target.ivSuo = null;
    target.tvShiting = null;
    target.tvName = null;
    target.tvFree = null;
  }
}
