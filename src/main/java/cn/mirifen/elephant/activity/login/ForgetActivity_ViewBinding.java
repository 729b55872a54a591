/*
 * Connects ForgetActivity's fields and clicks to its layout. The constructor looks up each view by
 * id, fails if one is absent, and casts it into the target's field. It gives the four clickable
 * views a listener that forwards to target.OnClick. Those four views are kept so that unbind can
 * detach their listeners; unbind clears every field and may run only once.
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
 * Binds the phone, captcha, SMS code and new password fields of ForgetActivity and routes the
 * back, to-login, get-code and submit clicks to OnClick.
 */
public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ForgetActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View tvSubmitView;
  private View tvGetVerificationCodeView;
  private View tvToLoginView;
  private View ivBackView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // With no explicit root, the window's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.ettPhone = Utils.findRequiredViewAsType(source, R.id.ett_phone, "field 'ettPhone'", EditText.class);
    target.ettVerificationCode = Utils.findRequiredViewAsType(source, R.id.ett_verificationCode, "field 'ettVerificationCode'", EditText.class);
    target.ettSmsVerificationCode = Utils.findRequiredViewAsType(source, R.id.ett_sms_verificationCode, "field 'ettSmsVerificationCode'", EditText.class);
    target.ettNewPassword = Utils.findRequiredViewAsType(source, R.id.ett_new_password, "field 'ettNewPassword'", EditText.class);
    target.ettAgainNewPassword = Utils.findRequiredViewAsType(source, R.id.ett_again_new_password, "field 'ettAgainNewPassword'", EditText.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'OnClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the one in
    // progress, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verificationCode, "field 'tvGetVerificationCode' and method 'OnClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verificationCode, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The to-login link and the back arrow get no field, only the click forward.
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
    ForgetActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ettPhone = null;
    target.ettVerificationCode = null;
    target.ettSmsVerificationCode = null;
    target.ettNewPassword = null;
    target.ettAgainNewPassword = null;
    target.ivImage = null;
    target.tvSubmit = null;
    target.tvGetVerificationCode = null;

    // Clearing the listeners stops the views from referring to the activity through the forwarding
    // callbacks.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    tvToLoginView.setOnClickListener(null);
    tvToLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
