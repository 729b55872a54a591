/*
 * Shows learning records as rows, each with a rounded cover image, a course title, a percentage
 * text and a progress bar whose width follows the percentage. The constructor prepares one set of
 * Glide request options that every row uses. onCreateViewHolder inflates a row, and its holder
 * binds views by id. onBindViewHolder then fills that row from the record at the position. Tapping
 * a row opens ClassTypeListActivity with the record's goods id and title as string extras.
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

import cn.mirifen.core.util.DensityUtil;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.my.ClassTypeListActivity;
import cn.mirifen.elephant.bean.LearningRecordBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.util.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MyLearingCourseAdapter extends RecyclerView.Adapter<MyLearingCourseAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The list is held by reference, not copied, so the owner's later changes to it are what the
     * rows read.
     */
    private List<LearningRecordBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;
    RequestOptions options;
    RoundedCorners roundedCorners;


    public MyLearingCourseAdapter(Context context, List<LearningRecordBeen.DataBean> list) {
        mList = list;
        mContext = context;

        // A single RoundedCorners instance with a 10px radius is reused for every row's cover.
        roundedCorners = new RoundedCorners(10);
        // Every cover is resized to 200 by 200 before the corners are rounded.
        options = RequestOptions.bitmapTransform(roundedCorners).override(200, 200);
        // The same default drawable is shown while loading (placeholder), when the logo source is
        // null (fallback) and when the load fails (error).
        options.placeholder(R.drawable.image_defult)
                .fallback(R.drawable.image_defult)
                .error(R.drawable.image_defult);



    }

    @NonNull
    @Override
    public MyLearingCourseAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The parent is passed with attachToRoot false, so the row gets layout params from the
        // RecyclerView while the RecyclerView itself adds the view.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_learing_course_list, viewGroup, false);

        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // Glide cancels any earlier load into the same ImageView, so a recycled row does not end
        // up showing the previous record's cover.
        Glide.with(mContext).load(mList.get(position).getGoods_logo())
                .apply(options.transform(roundedCorners))
                .into(myViewHolder.ivCourse);
        myViewHolder.tvCourseName.setText(mList.get(position).getGoods_title());
        // The 240dp track width is multiplied before the divide by 100, so 100% fills the track. For
        // example, if dip2px returns 660, progress 50 gives 330px.
        Utils.setLayoutWidth(myViewHolder.viewProgress, DensityUtil.dip2px(mContext, 240.0F) * mList.get(position).getProgress() / 100);
        // A new listener replaces the old one on every bind, so a recycled row opens the record it
        // currently shows.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, ClassTypeListActivity.class);

                // Concatenating with an empty string sends both values as String extras. A null
                // title becomes the text "null".
                intent.putExtra("goods_id", "" + mList.get(position).getGoods_id());
                intent.putExtra("course_title", "" + mList.get(position).getGoods_title());
                mContext.startActivity(intent);


            }
        });


        // The progress value is followed by a percent sign; for example, a progress of 50 shows as
        // 50%.
        myViewHolder.tvProgress.setText(mList.get(position).getProgress() + "%");


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * ButterKnife.bind fills all five fields in the constructor from the ids in the annotations.
     * onBindViewHolder never touches viewBg.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_course)
        ImageView ivCourse;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.view_progress)
        View viewProgress;
        @BindView(R.id.view_bg)
        View viewBg;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Replaces any listener stored earlier.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }


}
