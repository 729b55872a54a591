/*
 * Connects MyQuestionsDetailsActivity's eight bound view fields and its back-button handler to
 * views, following ButterKnife's Unbinder contract. Binding must happen before initView touches
 * those fields. unbind nulls each field, detaches the click listener, and refuses to run twice.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyQuestionsDetailsActivity_ViewBinding implements Unbinder {
  private MyQuestionsDetailsActivity target;

  private View ivBackView;

  @UiThread
  public MyQuestionsDetailsActivity_ViewBinding(MyQuestionsDetailsActivity target) {
    // The activity form binds against its full decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionsDetailsActivity_ViewBinding(final MyQuestionsDetailsActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing from the layout or has a
    // different view type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.rvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rvReply'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", GridView.class);
    target.tvAddQuestion = Utils.findRequiredViewAsType(source, R.id.tv_add_question, "field 'tvAddQuestion'", TextView.class);
    View view;
    // The description text is what appears in the error raised if iv_back is not found.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    // Clicks pass through a debouncing listener, so rapid repeat taps are filtered before onclick
    // runs.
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
    MyQuestionsDetailsActivity target = this.target;
    // target doubles as the bound flag. Null means unbind already ran, so a repeat call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mViewPager = null;
    target.rvReply = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivHead = null;
    target.gvImage = null;
    target.tvAddQuestion = null;

    // The listener holds target, so it is removed as well as the stored view reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
