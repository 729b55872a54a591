/*
 * Connects LoginActivity to its layout through ButterKnife's Unbinder contract. The constructor
 * looks up the two EditText fields and the three clickable views under the source view, and writes
 * the fields straight into the activity. Every click goes to the same target.OnClick, which tells
 * the views apart by their id. The three View fields exist only so unbind can remove their
 * listeners again, and unbind can run only once.
 */
package cn.mirifen.elephant.activity.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

/**
 * Binds the phone and password fields of LoginActivity and routes the login, forget and register
 * clicks to OnClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvLoginView;
  private View tvForgetView;
  private View tvRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With only the activity given, the decor view of its window is the root that every id is
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once when the id is missing from the source or the view is
    // not an EditText, instead of leaving a null field behind.
    target.ettPhone = Utils.findRequiredViewAsType(source, R.id.ett_phone, "field 'ettPhone'", EditText.class);
    target.ettPassword = Utils.findRequiredViewAsType(source, R.id.ett_password, "field 'ettPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'OnClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'OnClick'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'OnClick'");
    tvRegisterView = view;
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
    LoginActivity target = this.target;
    // target is read into a local and then cleared, so a second call to unbind finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ettPhone = null;
    target.ettPassword = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
