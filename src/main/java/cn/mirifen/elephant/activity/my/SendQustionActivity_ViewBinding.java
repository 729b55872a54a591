/*
 * Wires the back arrow and the ask-questions button of SendQustionActivity to its onclick method,
 * and detaches them again later. The constructor finds both views in the given root and keeps them
 * so that unbind can clear their listeners; unbind may run only once.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class SendQustionActivity_ViewBinding implements Unbinder {
  private SendQustionActivity target;

  private View ivBackView;

  private View tvAskQuestionsView;

  @UiThread
  public SendQustionActivity_ViewBinding(SendQustionActivity target) {
    // Uses the activity's window decor view as the root, so both ids must already be in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendQustionActivity_ViewBinding(final SendQustionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the quoted text names the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    // Both listeners pass the tapped view through, so onclick tells the two apart by id; the
    // debouncing listener drops a tap that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_questions, "method 'onclick'");
    tvAskQuestionsView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAskQuestionsView.setOnClickListener(null);
    tvAskQuestionsView = null;
  }
}
