/*
 * Binds a MyDownLoadVideo1Adapter row's nested chapter list, title and expand arrow to its holder,
 * and clears those three fields on unbind.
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

public class MyDownLoadVideo1Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyDownLoadVideo1Adapter.MyViewHolder target;

  @UiThread
  public MyDownLoadVideo1Adapter$MyViewHolder_ViewBinding(MyDownLoadVideo1Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The nested list must be a RecyclerView. A missing id or another view type makes the lookup
    // throw with the field named in the message.
    target.rvCourseChapterTwo = Utils.findRequiredViewAsType(source, R.id.rv_course_chapter_two, "field 'rvCourseChapterTwo'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownLoadVideo1Adapter.MyViewHolder target = this.target;
    // The target is taken into a local and the field is nulled first, so a repeat unbind finds
    // null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseChapterTwo = null;
    target.tvTitle = null;
    target.ivDown = null;
  }
}
