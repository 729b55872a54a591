/*
 * Shows course sections as expandable rows. Each row has a title and a nested RecyclerView that
 * lists the section's chapters through CourseNumVideo3Adapter. A section's open state lives on its
 * data item's is_zhankai flag, so the state survives holder recycling. Tapping the title flips
 * that flag and rebinds every row. The course-name TextView and the presenter given here are
 * handed unchanged to each nested adapter, which uses them when a chapter's audition text is
 * tapped.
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
import cn.mirifen.elephant.bean.AuditionVideoListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.presenter.AuditionVideoDetailPresenter;

import java.util.List;

public class CourseNumVideo2Adapter extends RecyclerView.Adapter<CourseNumVideo2Adapter.MyViewHolder> {

    private List<AuditionVideoListBeen.DataBean> mList;
    private Context mContext;
    private ItemClickListener mItemClickListener;
    /**
     * Shared with every nested adapter, so a chapter tapped in any section writes its title to
     * this one view.
     */
    private TextView tvCourseName;
    private AuditionVideoDetailPresenter mPresenter;

    public CourseNumVideo2Adapter(Context mContext, List<AuditionVideoListBeen.DataBean> mList, TextView tvCourseName, AuditionVideoDetailPresenter mPresenter){
        this.mList = mList;
        this.mContext = mContext;
        this.tvCourseName = tvCourseName;
        this.mPresenter = mPresenter;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_num_2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Each bind builds a new vertical layout manager and a new nested adapter, so a recycled
        // holder never keeps the chapters of the section it showed before.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rvCourseTwo.setLayoutManager(manager);
        CourseNumVideo3Adapter adapter = new CourseNumVideo3Adapter(mContext, mList.get(position).getCourse_video_chapter(), tvCourseName, mPresenter);
        // With nested scrolling off, the inner list does not scroll on its own, and the outer list
        // handles the drag.
        holder.rvCourseTwo.setNestedScrollingEnabled(false);
        holder.rvCourseTwo.setAdapter(adapter);
        holder.tvTitle.setText(mList.get(position).getTitle());
        holder.tvTitle.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        // When is_zhankai is true, the chapter list is shown with the down icon. When it is false,
        // GONE hides the list so it takes no space, and the right icon is shown.
        if (mList.get(position).isIs_zhankai()) {
            holder.ivDown.setImageResource(R.drawable.icon_location_down);
            holder.rvCourseTwo.setVisibility(View.VISIBLE);
        } else {
            holder.ivDown.setImageResource(R.drawable.icon_my_right);
            holder.rvCourseTwo.setVisibility(View.GONE);
        }
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the data item rather than the holder, and
                // notifyDataSetChanged then rebinds all rows so that icon and visibility follow.
                // The position captured at bind time selects the item.
                if (mList.get(position).isIs_zhankai())
                    mList.get(position).setIs_zhankai(false);
                else
                    mList.get(position).setIs_zhankai(true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_down)
        ImageView ivDown;
        @BindView(R.id.rv_course_two)
        RecyclerView rvCourseTwo;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
