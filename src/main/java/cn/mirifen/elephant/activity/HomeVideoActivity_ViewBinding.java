/*
 * Looks up each of HomeVideoActivity's player, pager, tab, text, list and layout views by ID from
 * one root and fails fast on the first one that is missing. The tv_course_focus_on view is both
 * cast into a field and used as a click source. It is stored separately in tvCourseFocusOnView so
 * that unbind() can still detach its listener after the activity field has been nulled.
 * Construction must happen after the layout is inflated, and unbind() must follow it.
 */
package cn.mirifen.elephant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds HomeVideoActivity's view fields and the collect-button click. unbind() nulls them all and
 * may run only once.
 */
public class HomeVideoActivity_ViewBinding implements Unbinder {
  private HomeVideoActivity target;

  /**
   * A private copy of the clickable view, independent of the activity's tvCourseFocusOn field,
   * which unbind() clears first.
   */
  private View tvCourseFocusOnView;

  @UiThread
  public HomeVideoActivity_ViewBinding(HomeVideoActivity target) {
    // Uses the decor view as the search root, so every ID must be present in the activity's
    // inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeVideoActivity_ViewBinding(final HomeVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.aliyunVodPlayerView, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.vpFragmentCourse = Utils.findRequiredViewAsType(source, R.id.vp_fragment_course, "field 'vpFragmentCourse'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_fragment_course, "field 'mTabLayout'", TabLayout.class);
    // Looked up once as a plain View, because the same instance serves as the typed field and as
    // the listener target.
    view = Utils.findRequiredView(source, R.id.tv_course_focus_on, "field 'tvCourseFocusOn' and method 'onClick'");
    // castView only checks and casts to TextView; the message names the field if the view has
    // another class.
    target.tvCourseFocusOn = Utils.castView(view, R.id.tv_course_focus_on, "field 'tvCourseFocusOn'", TextView.class);
    tvCourseFocusOnView = view;
    // Rapid repeated taps are debounced, so onClick gets one call per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'tvEffectiveTime'", TextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", CoordinatorLayout.class);
    target.tvCourseNameNow = Utils.findRequiredViewAsType(source, R.id.tv_course_name_now, "field 'tvCourseNameNow'", TextView.class);
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
    target.tvCourseDownload = Utils.findRequiredViewAsType(source, R.id.tv_course_download, "field 'tvCourseDownload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoActivity target = this.target;
    // Throwing on a second call keeps unbind() single-use; the target is read into a local first
    // because the field is cleared next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAliyunVodPlayerView = null;
    target.vpFragmentCourse = null;
    target.mTabLayout = null;
    target.tvCourseFocusOn = null;
    target.tvCourseName = null;
    target.tvEffectiveTime = null;
    target.clMain = null;
    target.tvCourseNameNow = null;
    target.rvVideoList = null;
    target.tvCourseDownload = null;

    // Runs after the fields are nulled, using the saved view, so the listener no longer holds the
    // activity.
    tvCourseFocusOnView.setOnClickListener(null);
    tvCourseFocusOnView = null;
  }
}
