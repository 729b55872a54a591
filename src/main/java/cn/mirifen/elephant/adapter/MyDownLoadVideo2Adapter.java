/*
 * Lists the videos of one section, each with a download label. The label follows the item's
 * is_download flag and its mProgress value. Tapping the label on an item that is not downloading
 * posts a PostVideoIdMessage with the video id and title on the default EventBus. The adapter
 * never changes these flags itself, so the label changes only after they are set elsewhere and the
 * rows are rebound.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.evenbus.PostVideoIdMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyDownLoadVideo2Adapter extends RecyclerView.Adapter<MyDownLoadVideo2Adapter.MyViewHolder> {

    private List<MyCourseChapterListBeen.DataBean.CourseVideoChapterBean> mList;
    private Context mContext;
    private ItemClickListener mItemClickListener;

    public MyDownLoadVideo2Adapter(Context mContext, List<MyCourseChapterListBeen.DataBean.CourseVideoChapterBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyDownLoadVideo2Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_download_2, parent, false);
        return new MyDownLoadVideo2Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyDownLoadVideo2Adapter.MyViewHolder holder, int position) {
        // There are three states. Not downloading shows the plain download label in dark grey.
        // Downloading below 100 shows the in-progress label in grey. Progress of exactly 100 shows
        // the finished label in green, so a progress of 99 still reads as downloading.
        if (mList.get(position).isIs_download()) {
            if (mList.get(position).getmProgress() == 100) {
                holder.tvPlay.setText("下载完");
                holder.tvPlay.setTextColor(mContext.getResources().getColor(R.color.color_02C557));
            } else {
                holder.tvPlay.setText("下载中");
                holder.tvPlay.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
        } else {
            holder.tvPlay.setText("下载");
            holder.tvPlay.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        // The title is set after the label, and each bind replaces the tap listener so that it
        // reads the current position.
        holder.tvCourseChapterName.setText(mList.get(position).getTitle());
        holder.tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已下载或下载中的视频不再发送
                if (mList.get(position).isIs_download()) {
                    return;
                }
                EventBus.getDefault().post(new PostVideoIdMessage(mList.get(position).getId(), mList.get(position).getTitle()));
            }
        });
    }


    @Override
    public int getItemCount() {
        // Row count is the size of the section's video list given at construction.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_course_chapter_name)
        TextView tvCourseChapterName;
        @BindView(R.id.tv_play)
        TextView tvPlay;


        public MyViewHolder(View view) {
            super(view);
            // Fills the two @BindView fields from the row.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
