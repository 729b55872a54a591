/*
 * Connects the image, name, date and action views of a MyCoursePromoteAdapter.MyViewHolder to its
 * inflated row, and releases all four on unbind. Unbinding twice throws IllegalStateException,
 * because target is cleared on the first call.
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

public class MyCoursePromoteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCoursePromoteAdapter.MyViewHolder target;

  @UiThread
  public MyCoursePromoteAdapter$MyViewHolder_ViewBinding(MyCoursePromoteAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name when an id is missing under source or the view is not the
    // expected class.
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvDaoqiTime = Utils.findRequiredViewAsType(source, R.id.tv_daoqi_time, "field 'tvDaoqiTime'", TextView.class);
    target.tvToLearn = Utils.findRequiredViewAsType(source, R.id.tv_to_learn, "field 'tvToLearn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoursePromoteAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourse = null;
    target.tvCourseName = null;
    target.tvDaoqiTime = null;
    target.tvToLearn = null;
  }
}
