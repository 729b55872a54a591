/*
 * Connects MyAgreementActivity's agreement RecyclerView and back button to the layout. Clicks on
 * the back button go through a debouncing listener to the activity's lowercase onclick method.
 * unbind clears the target first, then the list field and the back view's listener, and throws on
 * a repeated call.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyAgreementActivity_ViewBinding implements Unbinder {
  private MyAgreementActivity target;

  private View view7f08020c;

  @UiThread
  public MyAgreementActivity_ViewBinding(MyAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAgreementActivity_ViewBinding(final MyAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.rvAgreementList = Utils.findRequiredViewAsType(source, R.id.rv_agreement_list, "field 'rvAgreementList'", RecyclerView.class);
    // The description string names onclick, so an error about a missing iv_back view points to
    // that handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f08020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAgreementList = null;

    view7f08020c.setOnClickListener(null);
    view7f08020c = null;
  }
}
