/*
 * Binds MyInfoActivity's profile inputs and labels from the layout to its fields. Clicks on
 * rl_sex, iv_back, rl_age, rl_job, rl_address and tv_save all go to the activity's onclick. The
 * constructor looks up each view, fills the fields and attaches debounced listeners. unbind nulls
 * those fields, removes every listener and may run once.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View rlSexView;

  private View ivBackView;

  private View rlAgeView;

  private View rlJobView;

  private View rlAddressView;

  private View tvSaveView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window's decor view as the root, so the whole activity view tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.ettNichen = Utils.findRequiredViewAsType(source, R.id.ett_nichen, "field 'ettNichen'", EditText.class);
    target.ettTrueName = Utils.findRequiredViewAsType(source, R.id.ett_true_name, "field 'ettTrueName'", EditText.class);
    target.ettNameNum = Utils.findRequiredViewAsType(source, R.id.ett_name_num, "field 'ettNameNum'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // rl_sex is both stored in rlSex and made clickable, so it is looked up once and then cast.
    // The other clickable rows are kept only in this binding's fields.
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onclick'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    // Every listener forwards to the same onclick, which tells the six sources apart by view id.
    // The debounce filters rapid repeat taps, such as a double tap on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views bound only for clicks are held here, not in the activity, so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_age, "method 'onclick'");
    rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job, "method 'onclick'");
    rlJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onclick'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onclick'");
    tvSaveView = view;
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
    MyInfoActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ettNichen = null;
    target.ettTrueName = null;
    target.ettNameNum = null;
    target.tvSex = null;
    target.tvYear = null;
    target.tvJob = null;
    target.tvAddress = null;
    target.rlSex = null;

    // Removing the listeners releases their references to the activity, since each one calls
    // target.onclick.
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
    rlJobView.setOnClickListener(null);
    rlJobView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
