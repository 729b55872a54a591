/*
 * Binds MyCourseChapterActivity's views from its layout to the activity's fields and routes clicks
 * on tv_day_time and iv_back to the activity's single onclick method. The constructor fills the
 * fields and attaches the click listeners. unbind must be called only once: it clears the fields
 * and detaches those listeners.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyCourseChapterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null in unbind, and that null is what marks the bindings as
   * cleared.
   */
  private MyCourseChapterActivity target;

  /**
   * Kept so unbind can detach the click listener. The activity's tvDayTime field holds the same
   * view, cast to TextView.
   */
  private View tvDayTimeView;

  private View ivBackView;

  @UiThread
  public MyCourseChapterActivity_ViewBinding(MyCourseChapterActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseChapterActivity_ViewBinding(final MyCourseChapterActivity target, View source) {
    this.target = target;

    View view;
    target.rvCourseChapterList = Utils.findRequiredViewAsType(source, R.id.rv_course_chapter_list, "field 'rvCourseChapterList'", RecyclerView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_day_time, "field 'tvDayTime' and method 'onclick'");
    target.tvDayTime = Utils.castView(view, R.id.tv_day_time, "field 'tvDayTime'", TextView.class);
    tvDayTimeView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onclick. Both
    // bound views share that method, so onclick has to branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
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
    MyCourseChapterActivity target = this.target;
    // A second unbind call fails here, and nothing else runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseChapterList = null;
    target.tvTitleName = null;
    target.tvDayTime = null;
    target.llHint = null;

    tvDayTimeView.setOnClickListener(null);
    tvDayTimeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
