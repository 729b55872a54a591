/*
 * Binds the caller's test records to item_test_record rows showing the paper name, the score with
 * a unit suffix and the create_at text, and passes row taps to an optional ItemClickListener. The
 * adapter keeps no state besides the list and the listener, so the caller decides what a tap opens
 * by looking up the reported index in its own list.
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
import cn.mirifen.elephant.bean.TestRecordListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

/**
 * Test record rows: the paper's name, the score and when it was handed in. Row taps go to the
 * listener as the position in the caller's list, which the adapter holds by reference.
 */
public class TestRecordListAdapter extends RecyclerView.Adapter<TestRecordListAdapter.MyViewHolder> {
    private Context mContext;
    private List<TestRecordListBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;

    public TestRecordListAdapter(Context mContext, List<TestRecordListBeen.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_test_record, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // The click reports this bind-time index; it is not read again when the tap happens.
        final int position = i;
        TestRecordListBeen.DataBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // The score is joined to the suffix as given; for example, 85 shows as 85分.
        holder.tvScore.setText(bean.getScore() + "分");
        // The time text is shown exactly as the reply gives it, with no formatting.
        holder.tvTime.setText(bean.getCreate_at());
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
        // size() is called on mList directly, so a null list fails here.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvScore;
        TextView tvTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
