/*
 * Binds WebAgreementActivity's WebView, sign button and title to its fields. Clicks on the sign
 * and back buttons both go to onclick, which tells them apart by view id. The click listeners
 * filter rapid repeat clicks. A required id missing from the layout makes construction throw, and
 * the message names the field or method.
 */
package cn.mirifen.elephant.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class WebAgreementActivity_ViewBinding implements Unbinder {
  private WebAgreementActivity target;

  private View tvSignView;

  private View ivBackView;

  @UiThread
  public WebAgreementActivity_ViewBinding(WebAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebAgreementActivity_ViewBinding(final WebAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.wbView = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'wbView'", WebView.class);
    // The sign button is both a field and a click target, so it is looked up once and then cast; a
    // view of the wrong type throws here.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onclick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    // Kept privately because the back button has no field on the activity; unbind needs it to
    // remove the listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebAgreementActivity target = this.target;
    // One-shot: throws if the bindings were already cleared, because target is nulled next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbView = null;
    target.tvSign = null;
    target.tvTitleName = null;

    tvSignView.setOnClickListener(null);
    tvSignView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
