/*
 * Links ExamInfoActivity's nine view fields and three clickable views to its layout, and undoes
 * every link in unbind. tv_start_ti and tv_make_ti_ziyou are both stored as fields and wired to
 * onclick, while iv_back is only wired to onclick. All three clicks reach the one onclick method,
 * which switches on the view id.
 */
package cn.mirifen.elephant.activity.ti;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class ExamInfoActivity_ViewBinding implements Unbinder {
  private ExamInfoActivity target;

  /**
   * These three references are kept only so unbind can remove the click listeners.
   */
  private View tvStartTiView;

  private View tvMakeTiZiyouView;

  private View ivBackView;

  @UiThread
  public ExamInfoActivity_ViewBinding(ExamInfoActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamInfoActivity_ViewBinding(final ExamInfoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type, so a layout
    // mismatch fails while binding.
    target.tvTimeRight = Utils.findRequiredViewAsType(source, R.id.tv_time_right, "field 'tvTimeRight'", TextView.class);
    target.tvTotalRight = Utils.findRequiredViewAsType(source, R.id.tv_total_right, "field 'tvTotalRight'", TextView.class);
    target.tvExamTotalRight = Utils.findRequiredViewAsType(source, R.id.tv_exam_total_right, "field 'tvExamTotalRight'", TextView.class);
    target.tvPassTheRight = Utils.findRequiredViewAsType(source, R.id.tv_pass_the_right, "field 'tvPassTheRight'", TextView.class);
    target.tvShijuan = Utils.findRequiredViewAsType(source, R.id.tv_shijuan, "field 'tvShijuan'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // TextView and names the field in the error if it is not.
    view = Utils.findRequiredView(source, R.id.tv_start_ti, "field 'tvStartTi' and method 'onclick'");
    target.tvStartTi = Utils.castView(view, R.id.tv_start_ti, "field 'tvStartTi'", TextView.class);
    tvStartTiView = view;
    // The debouncing listener ignores further clicks until the main thread runs again, so a fast
    // double tap on start opens QuestionListActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_ti_ziyou, "field 'tvMakeTiZiyou' and method 'onclick'");
    target.tvMakeTiZiyou = Utils.castView(view, R.id.tv_make_ti_ziyou, "field 'tvMakeTiZiyou'", TextView.class);
    tvMakeTiZiyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llTiIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_ti_introduce, "field 'llTiIntroduce'", LinearLayout.class);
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
    ExamInfoActivity target = this.target;
    // target is nulled before anything else, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine view fields go back to null, so any later use of them in the activity would fail.
    target.tvTimeRight = null;
    target.tvTotalRight = null;
    target.tvExamTotalRight = null;
    target.tvPassTheRight = null;
    target.tvShijuan = null;
    target.tvIntroduce = null;
    target.tvStartTi = null;
    target.tvMakeTiZiyou = null;
    target.llTiIntroduce = null;

    // Clearing each listener releases the anonymous classes that hold the activity.
    tvStartTiView.setOnClickListener(null);
    tvStartTiView = null;
    tvMakeTiZiyouView.setOnClickListener(null);
    tvMakeTiZiyouView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
