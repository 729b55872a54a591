/*
 * Renders a list of collected courses as cards. Each bind loads the course logo through Glide with
 * rounded corners and a default image, then fills in the title, lesson count, duration, price and
 * sales count. Row clicks are forwarded by position to a listener that the caller registers. The
 * caller owns the list, and after changing it, calling setData refreshes every row.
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
import cn.mirifen.elephant.bean.CollectionListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CollectionListAdapter extends RecyclerView.Adapter<CollectionListAdapter.MyViewHolder> {

    /**
     * The caller's list itself, not a copy, so edits to it show up after setData.
     */
    private List<CollectionListBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;
    private Context mContext;
    private int proportion;

    public CollectionListAdapter(Context context, List<CollectionListBeen.DataBean> list) {
        mList = list;
        mContext = context;
    }

    /**
     * Only redraws the rows; the new contents must already be in the list passed to the
     * constructor.
     */
    public void setData() {
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_course, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        final int position = i;


        // Corner radius of 10 pixels.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        //通过RequestOptions扩展功能,override:采样率,因为ImageView就这么大,可以压缩图片,降低内存消耗
        RequestOptions options =
                RequestOptions.bitmapTransform(roundedCorners).override(200, 200);

        //占位符   error()下载失败显示的图片    fallback()url为空的时候显示的图
        options.placeholder(R.drawable.image_defult).
                fallback(R.drawable.image_defult)
                .
                        error(R.drawable.image_defult);


        // Glide ties the load to mContext and puts the result into the holder's image view,
        // replacing any image left over from a recycled row.
        Glide.with(mContext).load(mList.get(position).getLogo()).
                apply(options.transform(roundedCorners)).into(myViewHolder.ivCourse);
        myViewHolder.tvCourseTitle.setText(mList.get(position).getTitle());
        // The suffixes produce text such as 24课时, 3小时, ￥199 and 150人已购.
        myViewHolder.tvCourseKeshi.setText(mList.get(position).getVideo_number() + "课时");
        myViewHolder.tvCourseShichang.setText(mList.get(position).getVideo_duration() + "小时");
        myViewHolder.tvCoursePrice.setText("￥" + mList.get(position).getPrice_selling());
        myViewHolder.tvCourseRenNum.setText(mList.get(position).getNumber_sales() + "人已购");

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // There is no null check, so setOnItemClickListener must be called before any row
                // can be clicked; the listener receives the position captured at bind time.
                mItemClickListener.onItemClick(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_course)
        ImageView ivCourse;
        @BindView(R.id.tv_course_title)
        TextView tvCourseTitle;
        @BindView(R.id.tv_course_keshi)
        TextView tvCourseKeshi;
        @BindView(R.id.tv_course_shichang)
        TextView tvCourseShichang;
        @BindView(R.id.tv_course_price)
        TextView tvCoursePrice;
        @BindView(R.id.tv_course_ren_num)
        TextView tvCourseRenNum;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(MyViewHolder.this, itemView);
        }
    }
}
