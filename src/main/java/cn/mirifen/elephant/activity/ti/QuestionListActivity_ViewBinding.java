/*
 * Connects QuestionListActivity's fields and its onclick handler to the layout. The constructor
 * looks up each view, stores it in the activity's field, and sends clicks on five views to
 * onclick; unbind undoes all of this. The click views are also kept in this object's own fields,
 * because unbind needs them to remove the listeners. unbind can succeed only once, after the
 * constructor.
 */
package cn.mirifen.elephant.activity.ti;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

/**
 * Binds the question pager, the answer-sheet panel and the counters, and routes the five click
 * targets to onclick.
 */
public class QuestionListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees that and throws.
   */
  private QuestionListActivity target;

  private View tvNumView;

  private View tvAgainType2View;

  private View ivBackView;

  private View ivCloseTypeView;

  private View ivOverTiView;

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    this.target = target;

    View view;
    // tv_num is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onclick'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    tvNumView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.vpTiList = Utils.findRequiredViewAsType(source, R.id.vp_ti_list, "field 'vpTiList'", ViewPager.class);
    target.rvQuestionType_2 = Utils.findRequiredViewAsType(source, R.id.rv_question_type_2, "field 'rvQuestionType_2'", RecyclerView.class);
    target.rvQuestionType_1 = Utils.findRequiredViewAsType(source, R.id.rv_question_type_1, "field 'rvQuestionType_1'", RecyclerView.class);
    target.tvTitleType_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_type_2, "field 'tvTitleType_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_again_type_2, "field 'tvAgainType_2' and method 'onclick'");
    target.tvAgainType_2 = Utils.castView(view, R.id.tv_again_type_2, "field 'tvAgainType_2'", TextView.class);
    tvAgainType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDuiNum = Utils.findRequiredViewAsType(source, R.id.tv_dui_num, "field 'tvDuiNum'", TextView.class);
    target.tvCuoNum = Utils.findRequiredViewAsType(source, R.id.tv_cuo_num, "field 'tvCuoNum'", TextView.class);
    // Views bound only for clicks get no field on the activity, just the reference that unbind
    // uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_type, "method 'onclick'");
    ivCloseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_over_ti, "method 'onclick'");
    ivOverTiView = view;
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
    QuestionListActivity target = this.target;
    // Guards against a second unbind, which would otherwise reset an activity that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity stops holding the bound views once unbind returns.
    target.tvNum = null;
    target.rlType = null;
    target.vpTiList = null;
    target.rvQuestionType_2 = null;
    target.rvQuestionType_1 = null;
    target.tvTitleType_2 = null;
    target.tvAgainType_2 = null;
    target.tvTime = null;
    target.tvDuiNum = null;
    target.tvCuoNum = null;

    // Each listener holds the activity as its target, so all of them are removed.
    tvNumView.setOnClickListener(null);
    tvNumView = null;
    tvAgainType2View.setOnClickListener(null);
    tvAgainType2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCloseTypeView.setOnClickListener(null);
    ivCloseTypeView = null;
    ivOverTiView.setOnClickListener(null);
    ivOverTiView = null;
  }
}
