/*
 * Binds a ChapterPractice1Adapter row holder to its item view, filling the nested list and two
 * text fields from the row's layout and clearing them again on unbind.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class ChapterPractice1Adapter$MyViewHolder_ViewBinding implements Unbinder {
    private ChapterPractice1Adapter.MyViewHolder target;

    @UiThread
    public ChapterPractice1Adapter$MyViewHolder_ViewBinding(ChapterPractice1Adapter.MyViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws with its quoted field description if the id is missing or the view
        // has another type, so the row layout must contain all three ids.
        target.rvChapterPractice = Utils.findRequiredViewAsType(source, R.id.rv_chapter_practice_1, "field 'rvChapterPractice'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTiNum = Utils.findRequiredViewAsType(source, R.id.tv_ti_num, "field 'tvTiNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterPractice1Adapter.MyViewHolder target = this.target;
        // Unbinding twice throws here, since target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvChapterPractice = null;
        target.tvTitle = null;
        target.tvTiNum = null;
    }
}
