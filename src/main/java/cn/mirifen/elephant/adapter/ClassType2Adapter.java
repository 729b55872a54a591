/*
 * Lists the classes of one goods item by title, with two ways in. Tapping the row opens
 * MyCourseChapterActivity for that class. Tapping the learn text resumes the class's last video in
 * MyVideoActivity when it has one, and otherwise opens the same chapter screen. Every intent
 * carries the goods_id given to the constructor plus the class id and a title read from the list
 * at click time.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.my.MyCourseChapterActivity;
import cn.mirifen.elephant.activity.my.MyVideoActivity;
import cn.mirifen.elephant.bean.ClassTypeListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

public class ClassType2Adapter extends RecyclerView.Adapter<ClassType2Adapter.MyViewHolder> {

    /**
     * Holds the caller's list by reference, not a copy.
     */
    private List<ClassTypeListBeen.DataBean.ChildrenBean> mList;
    private ItemClickListener mItemClickListener;
    private Context mContext;
    private String goods_id;

    public ClassType2Adapter(Context context, List<ClassTypeListBeen.DataBean.ChildrenBean> list, String goods_id) {
        mList = list;
        mContext = context;
        this.goods_id = goods_id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_class_type_2, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        // The position is captured when the row is bound, and both listeners are replaced on each
        // bind, so a recycled holder uses the row it was last bound to.
        final int position = i;

        myViewHolder.tvClassTypeName.setText(mList.get(position).getTitle());

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, MyCourseChapterActivity.class);
                intent.putExtra("goods_id", goods_id);
                intent.putExtra("class_id", mList.get(position).getClass_id());
                intent.putExtra("title", mList.get(position).getTitle());
                mContext.startActivity(intent);

            }
        });

        myViewHolder.tvLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any last-video id other than 0 resumes that video, while 0 falls through to the
                // chapter screen; getLast_video() is called without a null check, so the bean must
                // supply one.
                if (mList.get(position).getLast_video().getId() != 0) {

                    Intent intent = new Intent(mContext, MyVideoActivity.class);
                    intent.putExtra("goods_id", goods_id);
                    intent.putExtra("class_id", mList.get(position).getClass_id());
                    // Sends the video's video_id, not its id, as a string; for example 57 becomes
                    // "57".
                    intent.putExtra("video_id", mList.get(position).getLast_video().getVideo_id() + "");
                    // This branch sends the video's title, while the chapter branch sends the
                    // class title.
                    intent.putExtra("title", mList.get(position).getLast_video().getTitle());
                    mContext.startActivity(intent);

                } else {
                    // Same intent as the row click.
                    Intent intent = new Intent(mContext, MyCourseChapterActivity.class);
                    intent.putExtra("goods_id", goods_id);
                    intent.putExtra("class_id", mList.get(position).getClass_id());
                    intent.putExtra("title", mList.get(position).getTitle());
                    mContext.startActivity(intent);
                }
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

        @BindView(R.id.tv_class_type_name)
        TextView tvClassTypeName;
        @BindView(R.id.tv_learn)
        TextView tvLearn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(MyViewHolder.this, itemView);
        }
    }
}
