/*
 * Shows course sections as collapsible rows, each with a title, an arrow and a nested vertical
 * list of the section's chapters built by a CourseNum3Adapter. Tapping a title flips that
 * section's is_kai flag in the shared list and rebinds all rows, which shows or hides the nested
 * list and swaps the arrow. The values good_id, dayTime, videoTitle and collect are handed
 * unchanged to every inner adapter.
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
import cn.mirifen.elephant.bean.CourseNumBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

public class CourseNum2Adapter extends RecyclerView.Adapter<CourseNum2Adapter.MyViewHolder> {

    private List<CourseNumBeen.DataBean.CourseCateBean> mList;
    private ItemClickListener mItemClickListener;
    private Context mContext;
    private String good_id, dayTime, videoTitle;
    /**
     * Stays 0 until setCollect is called.
     */
    private int collect;


    public CourseNum2Adapter(Context context, List<CourseNumBeen.DataBean.CourseCateBean> list, String good_id, String dayTime, String videoTitle) {
        mList = list;
        mContext = context;
        this.good_id = good_id;
        this.dayTime = dayTime;
        this.videoTitle = videoTitle;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_course_num_2, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Read only when rows bind, so a change reaches the inner adapters after the next rebind, for
     * example after a title tap or a notifyDataSetChanged.
     */
    public void setCollect(int collect) {
        this.collect = collect;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        final int position = i;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);//设置 recyclerview 布局方式为纵向布局
        myViewHolder.rvCourseTwo.setLayoutManager(linearLayoutManager);

        // A fresh inner adapter on each bind keeps a recycled holder from showing another
        // section's chapters.
        CourseNum3Adapter courseTwoAdapter = new CourseNum3Adapter(mContext, mList.get(position).getCourse_video_chapter(), good_id, dayTime, videoTitle);
        courseTwoAdapter.setCollect(collect);
        myViewHolder.rvCourseTwo.setNestedScrollingEnabled(false);
        myViewHolder.rvCourseTwo.setAdapter(courseTwoAdapter);


        myViewHolder.tvTitle.setText(mList.get(position).getTitle());
        // is_kai true gives the down arrow with the list visible; false gives the right arrow with
        // the list GONE, so it takes no space.
        if (mList.get(position).isIs_kai()) {
            myViewHolder.ivDown.setImageResource(R.drawable.icon_location_down);
            myViewHolder.rvCourseTwo.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.ivDown.setImageResource(R.drawable.icon_my_right);
            myViewHolder.rvCourseTwo.setVisibility(View.GONE);
        }

        myViewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag lives in the list bean, so the open state survives recycling and
                // scrolling.
                if (mList.get(position).isIs_kai()) {
                    mList.get(position).setIs_kai(false);
                } else {
                    mList.get(position).setIs_kai(true);
                }
                // Rebinding every row also rebuilds every inner adapter, not just the one that was
                // tapped.
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_course_two)
        RecyclerView rvCourseTwo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_down)
        ImageView ivDown;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(MyViewHolder.this, itemView);
        }
    }
}
