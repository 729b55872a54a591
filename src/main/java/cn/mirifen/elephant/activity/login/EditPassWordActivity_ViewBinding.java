/*
 * Binds the three password fields and sends taps on the submit and back views to
 * EditPassWordActivity.OnClick, which tells them apart by view id. Both listeners extend
 * DebouncingOnClickListener, which drops clicks that follow another too quickly. The two views are
 * kept in fields only so unbind can remove their listeners, and unbind throws if called twice.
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

public class EditPassWordActivity_ViewBinding implements Unbinder {
  private EditPassWordActivity target;

  private View submitView;
  private View backView;

  @UiThread
  public EditPassWordActivity_ViewBinding(EditPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPassWordActivity_ViewBinding(final EditPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.ettOldPassword = Utils.findRequiredViewAsType(source, R.id.ett_old_password, "field 'ettOldPassword'", EditText.class);
    target.ettNewPassword = Utils.findRequiredViewAsType(source, R.id.ett_new_password, "field 'ettNewPassword'", EditText.class);
    target.ettAgainNewPassword = Utils.findRequiredViewAsType(source, R.id.ett_again_new_password, "field 'ettAgainNewPassword'", EditText.class);
    // The description string is used in the exception thrown when tv_submit is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    backView = view;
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
    EditPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ettOldPassword = null;
    target.ettNewPassword = null;
    target.ettAgainNewPassword = null;

    // Removing the listeners stops later taps from calling into an activity whose bound fields are
    // now null.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
