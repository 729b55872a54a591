/*
 * Looks up the nested section list, title text and arrow icon for a
 * MyCourseVideoChapter1Adapter.MyViewHolder in its row, and clears them on unbind. It expects the
 * same view ids that the course-page chapter binding uses. Unbinding a second time throws, because
 * target is already null.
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

public class MyCourseVideoChapter1Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCourseVideoChapter1Adapter.MyViewHolder target;

  @UiThread
  public MyCourseVideoChapter1Adapter$MyViewHolder_ViewBinding(MyCourseVideoChapter1Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing or mistyped view fails at once, with the field name in the message.
    target.rvCourseChapterTwo = Utils.findRequiredViewAsType(source, R.id.rv_course_chapter_two, "field 'rvCourseChapterTwo'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseVideoChapter1Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseChapterTwo = null;
    target.tvTitle = null;
    target.ivDown = null;
  }
}
