/*
 * Lists course videos by title and shows the now-look icon on the row at now_position and the
 * no-look icon on the other rows. The highlight moves either through setPositon or when a row is
 * tapped. Tapping a different row moves the mark, rebinds all rows and reports the new position to
 * the listener from setOnItemClickListener.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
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
import cn.mirifen.elephant.bean.CoursePromoteBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

public class CoursePromoteVideoAdapter extends RecyclerView.Adapter<CoursePromoteVideoAdapter.MyViewHolder> {

    private List<CoursePromoteBeen.DataBean> mList;
    private Context mContext;
    private ItemClickListener mItemClickListener;
    /**
     * Index of the marked row, starting at the first row; no row is marked if the index falls
     * outside 0 to size minus 1.
     */
    private int now_position = 0;

    public CoursePromoteVideoAdapter(Context mContext,List<CoursePromoteBeen.DataBean> mList){
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * Moves the mark and rebinds all rows but, unlike a tap, does not call the item click
     * listener.
     */
    public void setPositon(int now_position){
        this.now_position = now_position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_course_chapter_2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvCourseChapterName.setText(mList.get(position).getTitle());
        // Both branches set an icon because a recycled holder keeps the icon of its previous row.
        if(position == now_position)
            holder.ivPlay.setImageResource(R.drawable.icon_now_look);
        else
            holder.ivPlay.setImageResource(R.drawable.icon_no_look);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already marked does nothing, so the listener only hears
                // about changes. It is called without a null check, so it must be set before a
                // different row is tapped.
                if(now_position != position){
                    // now_position is updated before onItemClick, so code reached from the
                    // listener already sees the new position.
                    now_position = position;
                    notifyDataSetChanged();
                    mItemClickListener.onItemClick(position);
                }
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
        @BindView(R.id.tv_course_chapter_name)
        TextView tvCourseChapterName;
        @BindView(R.id.iv_play)
        ImageView ivPlay;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
