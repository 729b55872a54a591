/*
 * Connects RegisterActivity to its layout. It fills the five EditText fields, the captcha
 * ImageView and the get-code TextView, and sends clicks on five views to target.OnClick, which
 * tells them apart by id. Two views are both a field and a click source, so each is looked up
 * once, cast and kept. unbind clears the fields and removes every listener, and it can run only
 * once.
 */
package cn.mirifen.elephant.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

/**
 * Binds the fields of RegisterActivity and routes the back, to-login, captcha, get-code and
 * submit clicks to OnClick.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View ivImageView;
  private View tvGetVerificationCodeView;
  private View tvSubmitView;
  private View tvToLoginView;
  private View ivBackView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // When no other view is given, the decor view of the activity's window is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.ettPhone = Utils.findRequiredViewAsType(source, R.id.ett_phone, "field 'ettPhone'", EditText.class);
    target.ettVerificationCode = Utils.findRequiredViewAsType(source, R.id.ett_verificationCode, "field 'ettVerificationCode'", EditText.class);
    target.ettSmsVerificationCode = Utils.findRequiredViewAsType(source, R.id.ett_sms_verificationCode, "field 'ettSmsVerificationCode'", EditText.class);
    target.ettPassword = Utils.findRequiredViewAsType(source, R.id.ett_password, "field 'ettPassword'", EditText.class);
    target.ettAgainPassword = Utils.findRequiredViewAsType(source, R.id.ett_again_password, "field 'ettAgainPassword'", EditText.class);
    // Looked up once as a plain View for the listener; castView then checks that it is an
    // ImageView before storing it, so a wrong type fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'OnClick'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has
    // re-enabled clicks, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Same pattern as the captcha image: one lookup feeds both tvGetVerificationCode, which the
    // countdown changes, and the click route.
    view = Utils.findRequiredView(source, R.id.tv_get_verificationCode, "field 'tvGetVerificationCode' and method 'OnClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verificationCode, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "method 'OnClick'");
    tvToLoginView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be nulled before the activity's fields are
    // cleared; a second call finds null and throws.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ettPhone = null;
    target.ettVerificationCode = null;
    target.ettSmsVerificationCode = null;
    target.ettPassword = null;
    target.ettAgainPassword = null;
    target.ivImage = null;
    target.tvGetVerificationCode = null;

    // Removing each listener drops the anonymous class holding the final target, so the views no
    // longer refer to the activity.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvToLoginView.setOnClickListener(null);
    tvToLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
