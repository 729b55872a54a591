/*
 * Connects SetUpActivity's fields and click handler to the views in a given root, and undoes this
 * in unbind. The constructor fills four TextView fields and llPrivacy by id and type. It then
 * gives eleven views a debounced listener that forwards every tap to the same OnClick method,
 * which branches on the view id. Each clickable view is kept in its own field so that unbind can
 * remove its listener, and unbind may run only once.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private SetUpActivity target;

  private View llPrivacyView;

  private View selectUrlView;

  private View llZhuxiaoView;

  private View llAboutWeView;

  private View llUserView;

  private View llNowVersionView;

  private View llFeedbackView;

  private View llEditPasswordView;

  private View ivBackView;

  private View llClearcatchView;

  private View llExitView;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Binds against the activity's window decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tvCatch = Utils.findRequiredViewAsType(source, R.id.tv_catch, "field 'tvCatch'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvStoragePhone = Utils.findRequiredViewAsType(source, R.id.tv_storage_phone, "field 'tvStoragePhone'", TextView.class);
    target.tvStorageMemory = Utils.findRequiredViewAsType(source, R.id.tv_storage_memory, "field 'tvStorageMemory'", TextView.class);
    // ll_privacy is both a bound field and a click target, so it is found once as a plain View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'OnClick'");
    target.llPrivacy = Utils.castView(view, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
    llPrivacyView = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so a double tap does
    // not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The other ten views are click-only: each is kept for unbind and forwards its taps to
    // OnClick.
    view = Utils.findRequiredView(source, R.id.selectUrl, "method 'OnClick'");
    selectUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuxiao, "method 'OnClick'");
    llZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_we, "method 'OnClick'");
    llAboutWeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'OnClick'");
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_now_version, "method 'OnClick'");
    llNowVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'OnClick'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_password, "method 'OnClick'");
    llEditPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clearcatch, "method 'OnClick'");
    llClearcatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit, "method 'OnClick'");
    llExitView = view;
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
    // The target is copied into a local before the field is cleared, so its view fields can still
    // be set to null below.
    SetUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets the activity's bound fields to null so they no longer point at the old views; using
    // them after unbind gives a NullPointerException.
    target.tvCatch = null;
    target.tvVersion = null;
    target.tvStoragePhone = null;
    target.tvStorageMemory = null;
    target.llPrivacy = null;

    // Removing each listener drops the view's path back to the activity through the listener's
    // captured target.
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
    selectUrlView.setOnClickListener(null);
    selectUrlView = null;
    llZhuxiaoView.setOnClickListener(null);
    llZhuxiaoView = null;
    llAboutWeView.setOnClickListener(null);
    llAboutWeView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    llNowVersionView.setOnClickListener(null);
    llNowVersionView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llEditPasswordView.setOnClickListener(null);
    llEditPasswordView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llClearcatchView.setOnClickListener(null);
    llClearcatchView = null;
    llExitView.setOnClickListener(null);
    llExitView = null;
  }
}
