/*
 * Shows the title of each knowledge point in a section and passes taps on to a listener as a row
 * index.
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
import cn.mirifen.elephant.bean.ChapterPracticeBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

/**
 * Inner list of one section's knowledge points. A tap reports the row's index to the listener,
 * which ChapterPractice1Adapter uses to open the questions of that point.
 */
public class ChapterPractice2Adapter extends RecyclerView.Adapter<ChapterPractice2Adapter.MyViewHolder> {

    private Context mContext;
    private List<ChapterPracticeBeen.DataBean.KnowsBean> mList;
    private ItemClickListener mItemClickListener;

    public ChapterPractice2Adapter(Context context, List<ChapterPracticeBeen.DataBean.KnowsBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chapter_practice_2, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The list is held by reference, so the owner must call notify after it changes the list.
        holder.tvTitle.setText(mList.get(position).getTitle());
        // The listener is set again on each bind and keeps the position given to that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setOnItemClickListener is called, taps do nothing.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
