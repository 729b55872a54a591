/*
 * Fills a MyCourseChapter1Adapter.MyViewHolder's three view fields from its inflated row and
 * clears them again on unbind. The constructor needs the row's root view as source. Unbind may run
 * only once, because the first call sets target to null and a second call then throws.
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

public class MyCourseChapter1Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCourseChapter1Adapter.MyViewHolder target;

  @UiThread
  public MyCourseChapter1Adapter$MyViewHolder_ViewBinding(MyCourseChapter1Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and fails, naming the quoted field, if
    // the view is missing or has another type.
    target.rvCourseChapterTwo = Utils.findRequiredViewAsType(source, R.id.rv_course_chapter_two, "field 'rvCourseChapterTwo'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseChapter1Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind throw.
    this.target = null;

    target.rvCourseChapterTwo = null;
    target.tvTitle = null;
    target.ivDown = null;
  }
}
