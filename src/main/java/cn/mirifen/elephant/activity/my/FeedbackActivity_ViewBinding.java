/*
 * Connects FeedbackActivity's feedback field and two clickable views to the layout, and
 * disconnects them again. The constructor looks up ett_feed, iv_back and tv_submit_feed in the
 * given root view and routes both clicks to OnClick through debouncing listeners. unbind reverses
 * each of these assignments and can succeed only once.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f08020c;

  private View view7f080558;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no root view given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.ettFeed = Utils.findRequiredViewAsType(source, R.id.ett_feed, "field 'ettFeed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f08020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_feed, "method 'OnClick'");
    view7f080558 = view;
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
    FeedbackActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ettFeed = null;

    view7f08020c.setOnClickListener(null);
    view7f08020c = null;
    view7f080558.setOnClickListener(null);
    view7f080558 = null;
  }
}
