/*
 * Connects the five view fields of MyQuestionDetailAdapter.MyViewHolder to the children of an
 * inflated reply row, and clears them again. The constructor finds each view by id below the
 * source view and checks that it is an ImageView, TextView or GridView. unbind nulls every field
 * and works only once.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyQuestionDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. It is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private MyQuestionDetailAdapter.MyViewHolder target;

  @UiThread
  public MyQuestionDetailAdapter$MyViewHolder_ViewBinding(MyQuestionDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The image grid must be a GridView in the layout, or the lookup throws an exception naming
    // gvImage.
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionDetailAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.gvImage = null;
  }
}
