/*
 * Binds course cells from a list held by reference. Each cell shows a rounded logo loaded by
 * Glide, the title, the price with a ¥ sign and the number of buyers. A tap is passed to the
 * listener as the position, if one is set.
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

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Course cells of the home grid and the search results: logo, title, price and buyers. A tap
 * reports the position to the listener.
 */
public class FineSelectXfdAdapter extends RecyclerView.Adapter<FineSelectXfdAdapter.MyViewHolder> {

    private Context mContext;
    private List<HomeListBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;

    public FineSelectXfdAdapter(Context context, List<HomeListBeen.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fine_select_course, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Copied into a final local so the anonymous click listener can use it; it keeps the
        // position from this bind.
        final int pos = position;
        HomeListBeen.DataBean item = mList.get(position);
        // Rounds the logo corners with a radius of 10 pixels.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        // The same default image is set as the placeholder while loading, as the fallback for a
        // null logo and for a failed load.
        options.placeholder(R.drawable.image_defult)
                .fallback(R.drawable.image_defult)
                .error(R.drawable.image_defult);
        Glide.with(mContext).load(item.getLogo()).apply(options).into(holder.ivCourse);
        holder.tvCourseTitle.setText(item.getTitle());
        // Example: a selling price of 99 shows as ¥99.
        holder.tvCoursePrice.setText("¥" + item.getPrice_selling());
        // Example: 120 sales shows as 120人已购.
        holder.tvCourseRenNum.setText(item.getNumber_sales() + "人已购");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCourse;
        TextView tvCourseTitle;
        TextView tvCoursePrice;
        TextView tvCourseRenNum;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCourse = itemView.findViewById(R.id.iv_course);
            tvCourseTitle = itemView.findViewById(R.id.tv_course_title);
            tvCoursePrice = itemView.findViewById(R.id.tv_course_price);
            tvCourseRenNum = itemView.findViewById(R.id.tv_course_ren_num);
        }
    }
}
