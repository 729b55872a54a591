/*
 * Binds a CollectionListAdapter row holder to the course image and the five course text views of
 * its layout, and clears those fields on unbind.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class CollectionListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CollectionListAdapter.MyViewHolder target;

    @UiThread
    public CollectionListAdapter$MyViewHolder_ViewBinding(CollectionListAdapter.MyViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws, naming the field, if its id is absent from the row view or has a
        // different view type, so the row layout must hold all six ids.
        target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.tvCourseKeshi = Utils.findRequiredViewAsType(source, R.id.tv_course_keshi, "field 'tvCourseKeshi'", TextView.class);
        target.tvCourseShichang = Utils.findRequiredViewAsType(source, R.id.tv_course_shichang, "field 'tvCourseShichang'", TextView.class);
        target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
        target.tvCourseRenNum = Utils.findRequiredViewAsType(source, R.id.tv_course_ren_num, "field 'tvCourseRenNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionListAdapter.MyViewHolder target = this.target;
        // Target is nulled before the fields, so a second unbind fails here rather than touching a
        // holder that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references means the holder no longer keeps the row's views reachable.
        target.ivCourse = null;
        target.tvCourseTitle = null;
        target.tvCourseKeshi = null;
        target.tvCourseShichang = null;
        target.tvCoursePrice = null;
        target.tvCourseRenNum = null;
    }
}
