/*
 * Binds the section name text and play icon of a MyCourseChapter2Adapter.MyViewHolder to views
 * found in its row, and nulls both on unbind. A second unbind throws IllegalStateException,
 * because the first one clears target.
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

public class MyCourseChapter2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCourseChapter2Adapter.MyViewHolder target;

  @UiThread
  public MyCourseChapter2Adapter$MyViewHolder_ViewBinding(MyCourseChapter2Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails and names the field if the id is absent under source or the view is of
    // another class.
    target.tvCourseChapterName = Utils.findRequiredViewAsType(source, R.id.tv_course_chapter_name, "field 'tvCourseChapterName'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseChapter2Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseChapterName = null;
    target.ivPlay = null;
  }
}
