/*
 * Connects the eight view fields of MyQuestionDetailAdapter's sibling
 * OrderManagerListAdapter.MyViewHolder to the children of an inflated order row: the order image,
 * number, state, content, price and the pay, cancel and study buttons. It also clears them again.
 * The constructor looks up each one by id under the source view, with a type check. unbind nulls
 * all eight fields and may run only once.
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

public class OrderManagerListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which marks the bindings as cleared.
   */
  private OrderManagerListAdapter.MyViewHolder target;

  @UiThread
  public OrderManagerListAdapter$MyViewHolder_ViewBinding(OrderManagerListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // If the id is absent from the layout or the view is not an ImageView, the lookup throws an
    // exception naming ivOrder.
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The pay, cancel and study buttons must be TextViews in the layout, or the holder fails when
    // it is created.
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerListAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrder = null;
    target.tvOrderNum = null;
    target.tvOrderState = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvToPay = null;
    target.tvCancelOrder = null;
    target.tvStudy = null;
  }
}
