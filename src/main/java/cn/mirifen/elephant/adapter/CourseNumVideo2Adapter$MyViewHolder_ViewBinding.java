/*
 * Looks up the title, arrow icon and nested chapter list inside one section row and stores them on
 * a CourseNumVideo2Adapter.MyViewHolder. unbind clears all three fields once; calling it a second
 * time is an error.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class CourseNumVideo2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseNumVideo2Adapter.MyViewHolder target;

  @UiThread
  public CourseNumVideo2Adapter$MyViewHolder_ViewBinding(CourseNumVideo2Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a RecyclerView; the quoted
    // name only appears in that message.
    target.rvCourseTwo = Utils.findRequiredViewAsType(source, R.id.rv_course_two, "field 'rvCourseTwo'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseNumVideo2Adapter.MyViewHolder target = this.target;
    // target doubles as the bound flag: it is null only after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these references lets the views be collected while the holder object lives on.
    target.rvCourseTwo = null;
    target.tvTitle = null;
    target.ivDown = null;
  }
}
