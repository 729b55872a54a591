/*
 * Binds a ClassType2Adapter row holder to its class-name and learn text views and clears them on
 * unbind.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class ClassType2Adapter$MyViewHolder_ViewBinding implements Unbinder {
    private ClassType2Adapter.MyViewHolder target;

    @UiThread
    public ClassType2Adapter$MyViewHolder_ViewBinding(ClassType2Adapter.MyViewHolder target, View source) {
        this.target = target;

        // Both lookups throw with the quoted field description if the id is missing or the view is
        // not a TextView.
        target.tvClassTypeName = Utils.findRequiredViewAsType(source, R.id.tv_class_type_name, "field 'tvClassTypeName'", TextView.class);
        target.tvLearn = Utils.findRequiredViewAsType(source, R.id.tv_learn, "field 'tvLearn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassType2Adapter.MyViewHolder target = this.target;
        // Clearing target first makes a repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClassTypeName = null;
        target.tvLearn = null;
    }
}
