/*
 * Shows each exam paper in the caller's list as a row with its name and a line built from its exam
 * time in minutes and its total score, and reports taps to an optional ItemClickListener. List
 * changes appear only after the caller notifies the adapter. The listener field is read when a tap
 * fires, so it can be set after the rows are bound.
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
import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

/**
 * Paper rows: the paper's name, its duration and total marks. Row taps go to the listener as the
 * position in the caller's list, which the adapter holds by reference.
 */
public class ShijuanListAdapter extends RecyclerView.Adapter<ShijuanListAdapter.MyViewHolder> {
    private Context mContext;
    private List<ShiJuanListBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;

    public ShijuanListAdapter(Context mContext, List<ShiJuanListBeen.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shijuan_list, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // The index bound here is captured for the click handler and is not read again when the
        // tap happens.
        final int position = i;
        ShiJuanListBeen.DataBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // Two numbers are placed between fixed labels; for example, exam_time 90 and score_all 100
        // put 90 in the duration part and 100 in the total part.
        holder.tvInfo.setText("时长" + bean.getExam_time() + "分钟  总分" + bean.getScore_all() + "分");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // size() is called on mList directly, so the list must be non-null whenever the view asks
        // for a count.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvInfo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
        }
    }
}
