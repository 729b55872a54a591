/*
 * Lists question entries with the author's avatar, name, time, text and the first teacher answer,
 * if there is one. Each row is filled from the DaYiListBeen.DataBean at its position. Tapping a
 * row opens MyQuestionsDetailsActivity with that entry's id and an is_my flag of true.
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
import cn.mirifen.elephant.activity.my.MyQuestionsDetailsActivity;
import cn.mirifen.elephant.bean.DaYiListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MyDaYiAdapter extends RecyclerView.Adapter<MyDaYiAdapter.MyViewHolder> {

    private List<DaYiListBeen.DataBean> mList;
    private Context mContext;
    private ItemClickListener mItemClickListener;

    public MyDaYiAdapter(Context mContext, List<DaYiListBeen.DataBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyDaYiAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dayi, parent, false);
        return new MyDaYiAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyDaYiAdapter.MyViewHolder holder, int position) {

        holder.tvName.setText(mList.get(position).getNickname());
        // New options are built on every bind: a 20-pixel corner radius, images decoded at 200 by
        // 200, and the default avatar drawable as placeholder, fallback and error image.
        RoundedCorners roundedCorners = new RoundedCorners(20);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners).override(200, 200);
        requestOptions.placeholder(R.drawable.icon_my_title_image).
                fallback(R.drawable.icon_my_title_image)
                .error(R.drawable.icon_my_title_image);
        //设置圆角
        if (mList.get(position).getHeadimg() != null) {
            // With an avatar URL, CircleCrop and then the rounded-corner transform are applied on
            // top of the options, so the avatar is drawn round.
            Glide.with(mContext).load(mList.get(position).getHeadimg())
                    .apply(requestOptions.transform(new CircleCrop(), roundedCorners)).into(holder.ivHead);
        } else {
            // A recycled row must not keep the previous author's avatar: the null model shows the
            // fallback.
            Glide.with(mContext).load((String) null).apply(requestOptions).into(holder.ivHead);
        }
        holder.tvTime.setText(mList.get(position).getCreate_at());
        holder.tvContent.setText(mList.get(position).getContent());
        // Only the first answer is shown, after the teacher label. An entry with no answers hides
        // the view so that a recycled row does not show an old answer. getAnswer_data() must not
        // return null here.
        if (mList.get(position).getAnswer_data().size() != 0) {
            holder.tvAnswer.setVisibility(View.VISIBLE);
            holder.tvAnswer.setText("老师:" + mList.get(position).getAnswer_data().get(0).getContent());
        } else {
            holder.tvAnswer.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyQuestionsDetailsActivity.class);
                // The id is sent as a String extra, and is_my is always true from this list.
                intent.putExtra("id", mList.get(position).getId() + "");
                intent.putExtra("is_my", true);
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Row count is the size of the list given at construction.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;


        public MyViewHolder(View view) {
            super(view);
            // Fills the five @BindView fields from the inflated row.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
