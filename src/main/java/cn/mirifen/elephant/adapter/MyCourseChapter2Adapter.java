/*
 * Lists the sections inside one chapter, one text row per section, and opens MyVideoActivity when
 * a row is tapped. The goods_id, class_id and year passed in by the chapter-level adapter are
 * copied into every launch. The tapped section's id and title go with them, so the video screen
 * receives both the course context and the chosen section.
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
import cn.mirifen.elephant.activity.my.MyVideoActivity;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

public class MyCourseChapter2Adapter extends RecyclerView.Adapter<MyCourseChapter2Adapter.MyViewHolder> {

    private Context mContext;
    private List<MyCourseChapterListBeen.DataBean.CourseVideoChapterBean> mList;
    private ItemClickListener mItemClickListener;
    /**
     * Held only so they can be forwarded as Intent extras when a row is tapped.
     */
    private String goods_id, class_id,year;

    public MyCourseChapter2Adapter(Context mContext, List<MyCourseChapterListBeen.DataBean.CourseVideoChapterBean> mList, String goods_id, String class_id,String year) {
        this.mList = mList;
        this.mContext = mContext;
        this.goods_id = goods_id;
        this.class_id = class_id;
        this.year=year;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_course_chapter_2, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Only the section name is bound here; the play icon keeps whatever the layout gives it.
        holder.tvCourseChapterName.setText(mList.get(position).getTitle());

        // The listener reads mList at the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyVideoActivity.class);
                intent.putExtra("goods_id", goods_id);
                intent.putExtra("class_id", class_id);
                // String concatenation turns year and the section id into String extras, whatever
                // type getId returns. A null year arrives as the text "null".
                intent.putExtra("year",""+year);
                intent.putExtra("video_id", "" + mList.get(position).getId());
                intent.putExtra("title", mList.get(position).getTitle());
                mContext.startActivity(intent);


            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * 条目点击事件
     */

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_course_chapter_name)
        TextView tvCourseChapterName;
        @BindView(R.id.iv_play)
        ImageView ivPlay;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
