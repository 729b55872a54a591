/*
 * Shows a list of course cards, each with a rounded cover image loaded by Glide, the course title
 * and a validity value. Tapping a card opens HomeVideoActivity. That launch carries the item's id
 * as order_id and is_promote set to true.
 */
package cn.mirifen.elephant.adapter;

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
import cn.mirifen.elephant.bean.MyCourseListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MyCoursePromoteAdapter extends RecyclerView.Adapter<MyCoursePromoteAdapter.MyViewHolder> {

    private Context mContext;
    private List<MyCourseListBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;


    public MyCoursePromoteAdapter(Context mContext, List<MyCourseListBeen.DataBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_course_list, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {


        // A 10-pixel corner radius is applied through Glide's bitmap transform, and the request is
        // sized to 200 by 200 pixels.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(200, 200);
        // One default drawable is used for all three cases: while loading, when the logo model is
        // null, and when the load fails.
        options.placeholder(R.drawable.image_defult)
                .fallback(R.drawable.image_defult).error(R.drawable.image_defult);

        Glide.with(mContext).load(mList.get(position).getGoods_logo()).apply(options.transform(roundedCorners)).into(holder.ivCourse);
        holder.tvCourseName.setText(mList.get(position).getCourse_title());
        // Prepends a fixed label to the raw value returned by getValidity_at, with no formatting
        // applied.
        holder.tvDaoqiTime.setText("到期时间："+mList.get(position).getValidity_at());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, HomeVideoActivity.class);
                // Concatenating with "" makes the id a String extra, sent under the key order_id.
                intent.putExtra("order_id",""+mList.get(position).getId());
                intent.putExtra("is_promote",true);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mList == null ? 0 : mList.size();
    }



    /**
     * 条目点击事件
     */

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_course)
        ImageView ivCourse;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_daoqi_time)
        TextView tvDaoqiTime;
        @BindView(R.id.tv_to_learn)
        TextView tvToLearn;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
