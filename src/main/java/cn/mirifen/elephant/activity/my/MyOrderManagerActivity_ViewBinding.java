/*
 * Connects MyOrderManagerActivity's bound fields and back-button click to views, following
 * ButterKnife's Unbinder contract. The constructor must run before the activity uses rvOrderList
 * or llHint, and unbind clears everything it set.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyOrderManagerActivity_ViewBinding implements Unbinder {
  private MyOrderManagerActivity target;

  private View ivBackView;

  @UiThread
  public MyOrderManagerActivity_ViewBinding(MyOrderManagerActivity target) {
    // With no explicit source, the lookup runs over the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderManagerActivity_ViewBinding(final MyOrderManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type, so a layout change
    // fails at bind time rather than later.
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderManagerActivity target = this.target;
    // A second unbind call is rejected because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvOrderList = null;
    target.llHint = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
