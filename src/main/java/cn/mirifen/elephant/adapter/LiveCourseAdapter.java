/*
 * Binds live-class rows from a list held by reference. Each row shows the title and a label based
 * on the status. A tap is passed to the listener as the position, and the listener decides what to
 * open.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

/**
 * Live classes: title and whether a tap enters the live class or its playback (status 3, as
 * the callers open it). A tap reports the position to the listener.
 */
public class LiveCourseAdapter extends RecyclerView.Adapter<LiveCourseAdapter.MyViewHolder> {

    private Context mContext;
    private List<LiveCourseListBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;

    public LiveCourseAdapter(Context context, List<LiveCourseListBeen.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_course, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Made final so the click listener can use it; it keeps the position from this bind.
        final int pos = position;
        holder.tvLiveTitle.setText(mList.get(position).getTitle());
        // Only status 3 shows 看回放; every other value, such as 1 or 2, shows 进入直播.
        if (mList.get(position).getStatus() == 3) {
            holder.tvLiveStatus.setText("看回放");
        } else {
            holder.tvLiveStatus.setText("进入直播");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setOnItemClickListener is called.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvLiveTitle;
        TextView tvLiveStatus;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLiveTitle = itemView.findViewById(R.id.tv_live_title);
            tvLiveStatus = itemView.findViewById(R.id.tv_live_status);
        }
    }
}
