/*
 * Wires MainActivity's radio group and four radio buttons to its fields, and sends every
 * check-state change of those buttons to its checkRadioBtn method. The constructor looks each view
 * up by id under a root view and stores it on the activity. It also keeps a private reference to
 * each button so unbind can detach the listener later. unbind undoes all of this, must follow the
 * constructor and may run only once; a second call throws.
 */
package cn.mirifen.elephant.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These four references exist only so unbind can remove the listeners, because the activity's
   * own fields are nulled before that happens.
   */
  private View rbMain1View;

  private View rbMain2View;

  private View rbMain3View;

  private View rbMain4View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the ids are found anywhere in the activity's
    // layout; the content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    View view;
    // findRequiredView throws if the id is absent, naming this field and method in the message, so
    // a layout missing the button fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.rb_main_1, "field 'rbMain1' and method 'checkRadioBtn'");
    target.rbMain1 = Utils.castView(view, R.id.rb_main_1, "field 'rbMain1'", RadioButton.class);
    rbMain1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires on both checking and unchecking: inside a radio group, selecting another button
        // also fires this for the button being cleared, with isChecked false, so checkRadioBtn
        // gets two calls per switch.
        target.checkRadioBtn(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_2, "field 'rbMain2' and method 'checkRadioBtn'");
    target.rbMain2 = Utils.castView(view, R.id.rb_main_2, "field 'rbMain2'", RadioButton.class);
    rbMain2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkRadioBtn(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_3, "field 'rbMain3' and method 'checkRadioBtn'");
    target.rbMain3 = Utils.castView(view, R.id.rb_main_3, "field 'rbMain3'", RadioButton.class);
    rbMain3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkRadioBtn(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_4, "field 'rbMain4' and method 'checkRadioBtn'");
    target.rbMain4 = Utils.castView(view, R.id.rb_main_4, "field 'rbMain4'", RadioButton.class);
    rbMain4View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkRadioBtn(buttonView, isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Makes unbind one-shot: target is nulled on the next line, so a second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Teardown first drops the activity's view fields, then detaches each button's listener before
    // dropping the button reference, because the anonymous listener holds the activity.
    target.rgMain = null;
    target.rbMain1 = null;
    target.rbMain2 = null;
    target.rbMain3 = null;
    target.rbMain4 = null;

    ((CompoundButton) rbMain1View).setOnCheckedChangeListener(null);
    rbMain1View = null;
    ((CompoundButton) rbMain2View).setOnCheckedChangeListener(null);
    rbMain2View = null;
    ((CompoundButton) rbMain3View).setOnCheckedChangeListener(null);
    rbMain3View = null;
    ((CompoundButton) rbMain4View).setOnCheckedChangeListener(null);
    rbMain4View = null;
  }
}
