/*
 * Binds the chapter-name text and play icon of a MyCourseVideoChapter2Adapter row holder to views
 * found in the row layout, and clears both fields again when unbind is called.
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

public class MyCourseVideoChapter2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCourseVideoChapter2Adapter.MyViewHolder target;

  @UiThread
  public MyCourseVideoChapter2Adapter$MyViewHolder_ViewBinding(
      MyCourseVideoChapter2Adapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message if the layout lacks
    // the id or the view has another type, so the failure shows up when the holder is created.
    target.tvCourseChapterName = Utils.findRequiredViewAsType(source, R.id.tv_course_chapter_name, "field 'tvCourseChapterName'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseVideoChapter2Adapter.MyViewHolder target = this.target;
    // The target is copied to a local and the field is nulled first, so a second unbind finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseChapterName = null;
    target.ivPlay = null;
  }
}
