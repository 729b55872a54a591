/*
 * Binds the lock icon, audition text, title and free label of one chapter row onto a
 * CourseNumVideo3Adapter.MyViewHolder, and clears them again in unbind. ButterKnife.bind in the
 * holder's constructor creates this object.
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

public class CourseNumVideo3Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseNumVideo3Adapter.MyViewHolder target;

  @UiThread
  public CourseNumVideo3Adapter$MyViewHolder_ViewBinding(CourseNumVideo3Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw; the quoted field name only
    // labels the error.
    target.ivSuo = Utils.findRequiredViewAsType(source, R.id.iv_suo, "field 'ivSuo'", ImageView.class);
    target.tvShiting = Utils.findRequiredViewAsType(source, R.id.tv_shiting, "field 'tvShiting'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseNumVideo3Adapter.MyViewHolder target = this.target;
    // Unbinding twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's hold on the views, so they can be collected even while
    // the holder itself is still referenced.
    target.ivSuo = null;
    target.tvShiting = null;
    target.tvName = null;
    target.tvFree = null;
  }
}
