/*
 * Finds the chapter title and play icon in one video row and assigns them to a
 * CoursePromoteVideoAdapter.MyViewHolder. unbind clears both fields exactly once.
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

public class CoursePromoteVideoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CoursePromoteVideoAdapter.MyViewHolder target;

  @UiThread
  public CoursePromoteVideoAdapter$MyViewHolder_ViewBinding(CoursePromoteVideoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the row or names a view of another type.
    target.tvCourseChapterName = Utils.findRequiredViewAsType(source, R.id.tv_course_chapter_name, "field 'tvCourseChapterName'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePromoteVideoAdapter.MyViewHolder target = this.target;
    // The cleared target marks the binding as finished, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's view references so the views can be collected.
    target.tvCourseChapterName = null;
    target.ivPlay = null;
  }
}
