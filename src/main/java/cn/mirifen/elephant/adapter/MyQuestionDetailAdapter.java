/*
 * Lists the replies to a question, each with a name, a circular avatar, a time, text and a grid of
 * attached images. onBindViewHolder picks the name from the reply's type and loads the avatar
 * through Glide or a default drawable. It also gives the grid a new ImageGVAdapter over the
 * reply's images. A tap on a grid image is passed to the ItemTwoClickListener with both the reply
 * position and the image position, so setOnItemClickListener must be called before an image can be
 * tapped.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.QuestionsDetailsBeen;
import cn.mirifen.elephant.contract.ItemTwoClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MyQuestionDetailAdapter extends RecyclerView.Adapter<MyQuestionDetailAdapter.MyViewHolder> {

    private Context mContext;
    private List<QuestionsDetailsBeen.DataBean.QuestionDataBean> mList;
    private ItemTwoClickListener mItemClickListener;
    RequestOptions options;
    /**
     * This 20px rounding is applied after the circle crop on avatars.
     */
    RoundedCorners roundedCorners = new RoundedCorners(20);


    public MyQuestionDetailAdapter(Context context, List<QuestionsDetailsBeen.DataBean.QuestionDataBean> list) {
        mList = list;
        mContext = context;
        // Avatars are scaled to 200 by 200.
        options = RequestOptions.bitmapTransform(roundedCorners).override(200, 200);
        // The default head drawable is shown while loading, when the source is null and when the
        // load fails.
        options.placeholder(R.drawable.icon_my_title_image)
                .fallback(R.drawable.icon_my_title_image)
                .error(R.drawable.icon_my_title_image);


    }

    @NonNull
    @Override
    public MyQuestionDetailAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_reply, viewGroup, false);

        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // Type 1 shows the reply's nickname. Every other type shows a fixed label instead of a
        // name.
        if (mList.get(position).getType()==1){
            myViewHolder.tvName.setText(mList.get(position).getNickname());
        }else {
            myViewHolder.tvName.setText("老师");
        }
        // A null avatar URL skips Glide and sets the default drawable directly.
        if (mList.get(position).getHeadimg()!=null){
            // CircleCrop and then the 20px corner rounding are applied to each avatar.
            Glide.with(mContext).load(mList.get(position).getHeadimg())
                    .apply(options.transform(new CircleCrop(), roundedCorners))
                    .into(myViewHolder.ivHead);
        }else {
            myViewHolder.ivHead.setImageResource(R.drawable.icon_my_title_image);
        }
        myViewHolder.tvTime.setText(mList.get(position).getCreate_at());
        myViewHolder.tvContent.setText(mList.get(position).getContent());

        // A new grid adapter is built on every bind, so a recycled row always shows its current
        // reply's images.
        ImageGVAdapter adapter = new ImageGVAdapter(mContext, mList.get(position).getImage());
        myViewHolder.gvImage.setAdapter(adapter);
        myViewHolder.gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int imagePosition, long id) {
                // position is the reply's index in this list and imagePosition is the tapped grid
                // cell. For example, the second image of the first reply reports 0 and 1.
                mItemClickListener.onItemClick(position,imagePosition);
            }
        });
        // 解决gridview的点击有背景问题
        myViewHolder.gvImage.setSelector(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must not be null.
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
        @BindView(R.id.gv_image)
        GridView gvImage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * The listener stored here is called from every grid image tap. It replaces any earlier
     * listener.
     */
    public void setOnItemClickListener(ItemTwoClickListener listener) {
        mItemClickListener = listener;
    }


}
