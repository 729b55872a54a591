/*
 * Shows course sections as collapsible rows, each holding a nested vertical list of its videos
 * drawn by MyDownLoadVideo2Adapter. Every bind builds a new layout manager and inner adapter from
 * that section's video list. It then shows or hides the nested list according to the section's
 * is_zhankai flag. Tapping the title flips the flag in the shared list and refreshes all rows,
 * which redraws the arrow and the nested list.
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

public class MyDownLoadVideo1Adapter extends RecyclerView.Adapter<MyDownLoadVideo1Adapter.MyViewHolder> {

    private List<MyCourseChapterListBeen.DataBean> mList;
    private Context mContext;
    private ItemClickListener mItemClickListener;

    public MyDownLoadVideo1Adapter(Context mContext, List<MyCourseChapterListBeen.DataBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyDownLoadVideo1Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_course_chapter_1, parent, false);
        return new MyDownLoadVideo1Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyDownLoadVideo1Adapter.MyViewHolder holder, int position) {

        // The inner list gets a new manager and adapter on every bind, so a recycled holder always
        // shows the current section's videos.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rvCourseChapterTwo.setLayoutManager(linearLayoutManager);
        MyDownLoadVideo2Adapter myCourseDownAdapter2 = new MyDownLoadVideo2Adapter(mContext, mList.get(position).getCourse_video_chapter());
        // Nested scrolling is off so the inner list moves with the outer one rather than scrolling
        // on its own.
        holder.rvCourseChapterTwo.setNestedScrollingEnabled(false);
        holder.rvCourseChapterTwo.setAdapter(myCourseDownAdapter2);
        holder.tvTitle.setText(mList.get(position).getTitle());
        // Expanded sections show the down arrow and the list. Collapsed ones show the right arrow
        // and use GONE, which removes the list's height from the row.
        if (mList.get(position).isIs_zhankai()) {
            holder.ivDown.setImageResource(R.drawable.icon_location_down);
            holder.rvCourseChapterTwo.setVisibility(View.VISIBLE);
        } else {
            holder.ivDown.setImageResource(R.drawable.icon_my_right);
            holder.rvCourseChapterTwo.setVisibility(View.GONE);
        }
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展开和收起的按钮
                if (mList.get(position).isIs_zhankai()) {
                    mList.get(position).setIs_zhankai(false);
                } else {
                    mList.get(position).setIs_zhankai(true);
                }
                // This rebinds every row, rebuilding every inner adapter, not only the tapped
                // section.
                notifyDataSetChanged();

            }
        });
    }


    @Override
    public int getItemCount() {
        // One row per section in the list given at construction.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_course_chapter_two)
        RecyclerView rvCourseChapterTwo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_down)
        ImageView ivDown;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
