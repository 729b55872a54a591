/*
 * Shows a list of chapters in which each row is a title that expands or collapses a nested list of
 * its sections. Each bind builds a fresh MyCourseChapter2Adapter for the row's
 * getCourse_video_chapter list and hands it goods_id, class_id and the current year, which later
 * go into the video screen opened from a section. The open state lives in each DataBean's is_kai
 * flag, not in the view. A title tap flips that flag and redraws the whole list.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

public class MyCourseChapter1Adapter extends RecyclerView.Adapter<MyCourseChapter1Adapter.MyViewHolder> {

    private Context mContext;
    private List<MyCourseChapterListBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;
    private String goods_id,class_id;
    /**
     * Starts as "" so the nested adapters get an empty string rather than null until setYear is
     * called.
     */
    private String year="";

    public MyCourseChapter1Adapter(Context mContext, List<MyCourseChapterListBeen.DataBean> mList, String goods_id, String class_id) {
        this.mList = mList;
        this.mContext = mContext;
        this.goods_id=goods_id;
        this.class_id=class_id;
    }

    /**
     * Redraws every row so each one rebuilds its nested adapter with the new year. Nested adapters
     * built earlier keep the old value until their row is bound again.
     */
    public void setYear(String year){
        this.year=year;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_course_chapter_1, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // A new layout manager and nested adapter are made on every bind, since a recycled holder
        // may now show a different chapter.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rvCourseChapterTwo.setLayoutManager(manager);
        MyCourseChapter2Adapter adapter = new MyCourseChapter2Adapter(mContext, mList.get(position).getCourse_video_chapter(), goods_id, class_id,year);
        holder.rvCourseChapterTwo.setNestedScrollingEnabled(false);
        holder.rvCourseChapterTwo.setAdapter(adapter);
        holder.tvTitle.setText(mList.get(position).getTitle());
        int visibility;
        // Expanded rows show the down icon and the section list. Collapsed rows show the right
        // icon and hide the list with GONE, so it takes no space.
        if (mList.get(position).isIs_kai()) {
            holder.ivDown.setImageResource(R.drawable.icon_location_down);
            visibility = View.VISIBLE;
        } else {
            holder.ivDown.setImageResource(R.drawable.icon_my_right);
            visibility = View.GONE;
        }
        holder.rvCourseChapterTwo.setVisibility(visibility);


        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the stored flag. For example, a closed chapter becomes open, and the
                // full refresh then rebinds it with its section list visible.
                if (mList.get(position).isIs_kai()) {
                    mList.get(position).setIs_kai(false);
                } else {
                    mList.get(position).setIs_kai(true);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * 条目点击事件
     */

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_down)
        ImageView ivDown;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_course_chapter_two)
        RecyclerView rvCourseChapterTwo;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
