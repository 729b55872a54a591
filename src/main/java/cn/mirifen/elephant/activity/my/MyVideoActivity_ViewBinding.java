/*
 * Connects MyVideoActivity's tab pager, course text fields and Aliyun player view to their layout
 * views, following ButterKnife's Unbinder contract. Three of the text views are both bound fields
 * and click sources. Each of these routes taps to the activity's single onClick, which must tell
 * them apart by view id. The constructor has to run before the activity reads any of these fields.
 * unbind nulls every field and detaches the three click listeners.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.google.android.material.tabs.TabLayout;

public class MyVideoActivity_ViewBinding implements Unbinder {
  private MyVideoActivity target;

  /**
   * Kept only so unbind can detach this view's click listener, along with the next two fields.
   */
  private View tvTiwenView;

  private View tvCourseFocusOnView;

  private View tvSwitchView;

  @UiThread
  public MyVideoActivity_ViewBinding(MyVideoActivity target) {
    // Without an explicit root, views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoActivity_ViewBinding(final MyVideoActivity target, View source) {
    this.target = target;

    target.vpFragmentCourse = Utils.findRequiredViewAsType(source, R.id.vp_fragment_course, "field 'vpFragmentCourse'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_fragment_course, "field 'mTabLayout'", TabLayout.class);
    View view;
    // A single lookup serves both the field and the click handler. castView then checks the type,
    // throwing if tv_tiwen is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_tiwen, "field 'tvTiwen' and method 'onClick'");
    target.tvTiwen = Utils.castView(view, R.id.tv_tiwen, "field 'tvTiwen'", TextView.class);
    tvTiwenView = view;
    // All three clickable views share target.onClick, each behind a debouncing listener that
    // filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'tvEffectiveTime'", TextView.class);
    target.tvCourseDownload = Utils.findRequiredViewAsType(source, R.id.tv_course_download, "field 'tvCourseDownload'", TextView.class);
    // Same pattern as tv_tiwen: one required lookup, then a typed cast for the field and a
    // listener for the click.
    view = Utils.findRequiredView(source, R.id.tv_course_focus_on, "field 'tvCourseFocusOn' and method 'onClick'");
    target.tvCourseFocusOn = Utils.castView(view, R.id.tv_course_focus_on, "field 'tvCourseFocusOn'", TextView.class);
    tvCourseFocusOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvNian = Utils.findRequiredViewAsType(source, R.id.tv_nian, "field 'tvNian'", TextView.class);
    // The third and last click source. Its listener also goes to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onClick'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The player view is bound last. A missing or differently typed aliyunVodPlayerView still
    // fails the whole bind with an exception.
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.aliyunVodPlayerView, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.vpFragmentCourse = null;
    target.mTabLayout = null;
    target.tvTiwen = null;
    target.tvCourseName = null;
    target.tvEffectiveTime = null;
    target.tvCourseDownload = null;
    target.tvCourseFocusOn = null;
    target.tvYear = null;
    target.tvNian = null;
    target.tvSwitch = null;
    target.mAliyunVodPlayerView = null;

    // The listeners capture target, so they are detached as well as the stored view references
    // being dropped.
    tvTiwenView.setOnClickListener(null);
    tvTiwenView = null;
    tvCourseFocusOnView.setOnClickListener(null);
    tvCourseFocusOnView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}
