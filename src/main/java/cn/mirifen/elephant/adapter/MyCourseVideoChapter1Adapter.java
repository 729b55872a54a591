/*
 * Shows the chapter list beside a video, using the same expandable row layout as the course page's
 * chapter list. Each bind creates a MyCourseVideoChapter2Adapter for the row's sections. It passes
 * along goods_id, class_id, the presenter, the current videoId, the shared course-name TextView
 * and the chapter's index. Expansion state is kept in each DataBean's is_zhankai flag. Tapping a
 * title flips that flag and refreshes the whole list.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.presenter.VideoDetailPresenter;

import java.util.List;

public class MyCourseVideoChapter1Adapter extends RecyclerView.Adapter<MyCourseVideoChapter1Adapter.MyViewHolder> {

    private Context mContext;
    private List<MyCourseChapterListBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;
    /**
     * videoId is the value given at construction and is forwarded unchanged to every nested
     * adapter.
     */
    private String goods_id, class_id, videoId;
    private VideoDetailPresenter mPresenter;
    /**
     * A view held from outside this adapter, kept only so it can be passed into the nested
     * adapters.
     */
    private TextView tvCourseName;


    public MyCourseVideoChapter1Adapter(Context mContext, List<MyCourseChapterListBeen.DataBean> mList, String goods_id, String class_id, VideoDetailPresenter mPresenter, String videoId, TextView tvCourseName) {
        this.mList = mList;
        this.mContext = mContext;
        this.goods_id = goods_id;
        this.class_id = class_id;
        this.mPresenter = mPresenter;
        this.videoId = videoId;
        this.tvCourseName = tvCourseName;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_course_chapter_1, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The layout manager and nested adapter are rebuilt on every bind, because a recycled
        // holder may now show another chapter.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rvCourseChapterTwo.setLayoutManager(manager);
        // The chapter's index in mList is passed along with its section list and the shared
        // context values.
        MyCourseVideoChapter2Adapter adapter = new MyCourseVideoChapter2Adapter(mContext, mList.get(position).getCourse_video_chapter(), goods_id, class_id, mPresenter, videoId, tvCourseName, position);
        holder.rvCourseChapterTwo.setNestedScrollingEnabled(false);
        holder.rvCourseChapterTwo.setAdapter(adapter);
        holder.tvTitle.setText(mList.get(position).getTitle());
        int visibility;
        // Open chapters show the down icon and their sections. Closed ones show the right icon,
        // and GONE removes the section list from the layout.
        if (mList.get(position).isIs_zhankai()) {
            holder.ivDown.setImageResource(R.drawable.icon_location_down);
            visibility = View.VISIBLE;
        } else {
            holder.ivDown.setImageResource(R.drawable.icon_my_right);
            visibility = View.GONE;
        }
        holder.rvCourseChapterTwo.setVisibility(visibility);


        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips is_zhankai. For example, an open chapter closes, and notifyDataSetChanged
                // then rebinds every row, rebuilding each nested adapter.
                if (mList.get(position).isIs_zhankai()) {
                    mList.get(position).setIs_zhankai(false);
                } else {
                    mList.get(position).setIs_zhankai(true);
                }
                notifyDataSetChanged();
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

        @BindView(R.id.iv_down)
        ImageView ivDown;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_course_chapter_two)
        RecyclerView rvCourseChapterTwo;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
