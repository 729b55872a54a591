/*
 * Finds the chapter title and download-status text views of a MyDownLoadVideo2Adapter row and
 * stores them on the holder; unbind clears both.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyDownLoadVideo2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyDownLoadVideo2Adapter.MyViewHolder target;

  @UiThread
  public MyDownLoadVideo2Adapter$MyViewHolder_ViewBinding(MyDownLoadVideo2Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvCourseChapterName = Utils.findRequiredViewAsType(source, R.id.tv_course_chapter_name, "field 'tvCourseChapterName'", TextView.class);
    // tvPlay is required to be a TextView, so the lookup throws if the layout gives that id
    // another view type.
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownLoadVideo2Adapter.MyViewHolder target = this.target;
    // Throws on a second unbind because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseChapterName = null;
    target.tvPlay = null;
  }
}
