/*
 * Binds notices and marks each one as read or unread by checking whether its id is in a
 * comma-separated string of ids. setId swaps in a new string and redraws every row, so the marks
 * follow the latest state. The read check is done on each bind. A tap sends the holder's current
 * adapter position to the listener.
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
import cn.mirifen.elephant.bean.MessageCenterBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

/**
 * Notices with title and time. A notice whose id is in the comma-separated id string has been
 * opened and shows 已读; the others show 未读. Row taps go to the listener as the position.
 */
public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.MyViewHolder> {

    private Context mContext;
    private List<MessageCenterBeen.DataBean> mList;
    /**
     * Comma-separated ids of opened notices; a null passed in is stored as "", so isRead can split
     * it without a null check.
     */
    private String mId;
    private ItemClickListener mItemClickListener;

    public MessageCenterAdapter(Context context, List<MessageCenterBeen.DataBean> list, String id) {
        mContext = context;
        mList = list;
        mId = id == null ? "" : id;
    }

    /**
     * Takes the new string of opened ids and redraws the rows.
     */
    public void setId(String id) {
        mId = id == null ? "" : id;
        notifyDataSetChanged();
    }

    /**
     * Splits mId on commas and needs an exact match: with mId "3,7,12", id "7" is read and "1" is
     * not, and "3, 7" would not match "7" because of the space.
     */
    private boolean isRead(String id) {
        // A notice with a null id always counts as unread.
        if (id == null) {
            return false;
        }
        for (String s : mId.split(",")) {
            if (s.equals(id)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_center, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MessageCenterBeen.DataBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // A null time is shown as an empty string.
        holder.tvTime.setText(bean.getCreate_at() == null ? "" : bean.getCreate_at());
        // Read rows turn the state and title grey; unread rows show a red state and a dark title.
        if (isRead(bean.getId())) {
            holder.tvState.setText("已读");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else {
            holder.tvState.setText("未读");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.color_F91D1A));
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Reads the position when tapped, not when bound, so the index stays correct
                    // after rows move; while a row is being removed this can be
                    // RecyclerView.NO_POSITION.
                    mItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvState;

        MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvState = view.findViewById(R.id.tv_state);
        }
    }
}
