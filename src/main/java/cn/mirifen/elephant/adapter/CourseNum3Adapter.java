/*
 * Shows the chapters of one course as rows, each with a title and, depending on the chapter's
 * is_free flag, either a lock icon or two free-audition views. Tapping the audition text of a free
 * row opens HomeVideoActivity for a result. The launch passes the chapter id together with the
 * goods id, title, day time and collect value that were given to this adapter. Collect is read at
 * tap time, so setCollect can still change it after the rows are shown.
 */
package cn.mirifen.elephant.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.HomeVideoActivity;
import cn.mirifen.elephant.bean.CourseNumBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

public class CourseNum3Adapter extends RecyclerView.Adapter<CourseNum3Adapter.MyViewHolder> {

    private List<CourseNumBeen.DataBean.CourseCateBean.CourseVideoChapterBean> mList;
    private Context mContext;
    private ItemClickListener mItemClickListener;
    private String good_id;
    private String dayTime;
    private String videoTitle;
    /**
     * Holds the last value passed to setCollect and is 0 until then; it is read only when a row's
     * audition text is tapped.
     */
    private int collect;

    public CourseNum3Adapter(Context mContext, List<CourseNumBeen.DataBean.CourseCateBean.CourseVideoChapterBean> mList, String good_id, String dayTime, String videoTitle) {
        this.mList = mList;
        this.mContext = mContext;
        this.good_id = good_id;
        this.dayTime = dayTime;
        this.videoTitle = videoTitle;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_num_3, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Only is_free equal to 1 counts as free; any other value, for example 0 or 2, shows the
        // lock and hides both free views. Both branches set all three views because a recycled
        // holder keeps whatever it showed before.
        if (mList.get(position).getIs_free() == 1) {
            holder.ivSuo.setVisibility(View.GONE);
            holder.tvShiting.setVisibility(View.VISIBLE);
            holder.tvFree.setVisibility(View.VISIBLE);
        } else {
            holder.ivSuo.setVisibility(View.VISIBLE);
            holder.tvShiting.setVisibility(View.GONE);
            holder.tvFree.setVisibility(View.GONE);
        }
        // A new listener replaces the one from the holder's previous row on every bind; tvShiting
        // is GONE for non-free rows, so only free rows can receive this tap.
        holder.tvShiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch below casts mContext to Activity, so the adapter must be built with
                // an Activity context. The result returns to that Activity's onActivityResult with
                // request code 101.
                Intent intent = new Intent(mContext, HomeVideoActivity.class);
                // The id is sent as text; for example, id 12 becomes "12". Collect is the only int
                // extra; the other extras are strings.
                intent.putExtra("video_id", mList.get(position).getId() + "");
                intent.putExtra("goods_id", good_id);
                intent.putExtra("title_name", videoTitle);
                intent.putExtra("day_time", dayTime);
                intent.putExtra("collect", collect);
                ((Activity) mContext).startActivityForResult(intent, 101);
            }
        });
        holder.tvName.setText(mList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_suo)
        ImageView ivSuo;
        @BindView(R.id.tv_shiting)
        TextView tvShiting;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_free)
        TextView tvFree;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
