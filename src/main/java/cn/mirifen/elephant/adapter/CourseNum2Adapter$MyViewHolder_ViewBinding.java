/*
 * Binds a CourseNum2Adapter row holder to its nested chapter list, title text and arrow image, and
 * clears them on unbind.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class CourseNum2Adapter$MyViewHolder_ViewBinding implements Unbinder {
    private CourseNum2Adapter.MyViewHolder target;

    @UiThread
    public CourseNum2Adapter$MyViewHolder_ViewBinding(CourseNum2Adapter.MyViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws with the quoted field description if the id is missing or the view
        // type differs.
        target.rvCourseTwo = Utils.findRequiredViewAsType(source, R.id.rv_course_two, "field 'rvCourseTwo'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseNum2Adapter.MyViewHolder target = this.target;
        // A repeated unbind throws here because target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The three fields are nulled so the holder no longer references the row's views.
        target.rvCourseTwo = null;
        target.tvTitle = null;
        target.ivDown = null;
    }
}
