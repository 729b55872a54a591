/*
 * Wires a WrongIndexActivity to its views: it finds the wrong-question list, the hint container
 * and the back button under a root view, stores the first two in the activity and sends
 * back-button clicks to the activity's onclick; unbind undoes all of this.
 */
package cn.mirifen.elephant.activity.ti;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class WrongIndexActivity_ViewBinding implements Unbinder {
    private WrongIndexActivity target;

    private View ivBackView;

    @UiThread
    public WrongIndexActivity_ViewBinding(WrongIndexActivity target) {
        // The window's decor view is the search root, so the activity's content view must be set
        // before this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WrongIndexActivity_ViewBinding(final WrongIndexActivity target, View source) {
        this.target = target;

        View view;
        target.rvWrongList = Utils.findRequiredViewAsType(source, R.id.rv_wrong_list, "field 'rvWrongList'", RecyclerView.class);
        target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
        ivBackView = view;
        // The debouncing listener ignores further clicks until the main thread runs its posted
        // re-enable, so a fast double tap calls onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WrongIndexActivity target = this.target;
        // Target is cleared before anything else, so a second unbind throws here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWrongList = null;
        target.llHint = null;

        // The anonymous listener captures the activity, so it is detached before the view
        // reference is dropped.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
