/*
 * Fills HomeSearchActivity's view fields from a layout root and sends clicks on the cancel view
 * (tv_quxiao) to the activity's onclick. unbind() undoes every assignment and removes that
 * listener. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content view must already be set when it runs.
 */
package cn.mirifen.elephant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.view.WordWrapView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so it also records whether this binding has already been cleared.
   */
  private HomeSearchActivity target;

  /**
   * The cancel view has no field on the activity, so it is kept here only so that unbind() can
   * remove its listener.
   */
  private View tvQuxiaoView;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent from the root or the view has the wrong
    // class; the quoted text names the field in that error.
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.wwViewResou = Utils.findRequiredViewAsType(source, R.id.wwv_view_resou, "field 'wwViewResou'", WordWrapView.class);
    target.wwView = Utils.findRequiredViewAsType(source, R.id.wwv_view, "field 'wwView'", WordWrapView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rlHotSearchGoods = Utils.findRequiredViewAsType(source, R.id.rl_hot_search_goods, "field 'rlHotSearchGoods'", RelativeLayout.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.ivHomeSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_home_search_delete, "field 'ivHomeSearchDelete'", ImageView.class);
    // The quoted text names the handler method instead of a field, because the view is looked up
    // only to attach a click listener.
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "method 'onclick'");
    tvQuxiaoView = view;
    // The debouncing listener collapses rapid repeated taps into one call to onclick.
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
    HomeSearchActivity target = this.target;
    // A second unbind() fails here instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHint = null;
    target.etSearch = null;
    target.wwViewResou = null;
    target.wwView = null;
    target.mRefreshLayout = null;
    target.rlHotSearchGoods = null;
    target.rlSearchHistory = null;
    target.rvCourseList = null;
    target.ivHomeSearchDelete = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvQuxiaoView.setOnClickListener(null);
    tvQuxiaoView = null;
  }
}
