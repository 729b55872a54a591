/*
 * Connects LearningRecordActivity's list view, hint view and back button to the layout, and undoes
 * this on unbind. The constructor assigns rv_course_list and ll_hint and routes iv_back clicks to
 * OnClick through a debouncing listener. unbind nulls the target first, so a second call throws.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class LearningRecordActivity_ViewBinding implements Unbinder {
  private LearningRecordActivity target;

  private View view7f08020c;

  @UiThread
  public LearningRecordActivity_ViewBinding(LearningRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningRecordActivity_ViewBinding(final LearningRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The layout
    // must therefore hold a RecyclerView and a LinearLayout with these ids.
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f08020c = view;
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
    LearningRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseList = null;
    target.llHint = null;

    // The listener is removed before the field is nulled, so the back view no longer keeps a
    // reference to the activity.
    view7f08020c.setOnClickListener(null);
    view7f08020c = null;
  }
}
