/*
 * Shows the videos of one course chapter as rows, highlighting the row flagged as playing and
 * marking the others by watch progress. Tapping a row that is not playing does three things. It
 * posts an UpdatePlayMessage with the outer chapter index and the row index on the default
 * EventBus. It asks the presenter for that video's details using the goods and class ids. It
 * writes the row title into the course-name view passed in by the caller. The adapter never sets
 * is_play itself, so the highlight moves only after the list's flags are changed elsewhere and the
 * rows are rebound.
 */
package cn.mirifen.elephant.adapter;

import android.app.Activity;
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
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.evenbus.UpdatePlayMessage;
import cn.mirifen.elephant.presenter.VideoDetailPresenter;
import cn.mirifen.elephant.util.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCourseVideoChapter2Adapter extends RecyclerView.Adapter<MyCourseVideoChapter2Adapter.MyViewHolder> {

    private List<MyCourseChapterListBeen.DataBean.CourseVideoChapterBean> mList;
    private Context mContext;
    private ItemClickListener mItemClickListener;
    private String goods_id;
    private String class_id;
    private VideoDetailPresenter mPresenter;
    /**
     * Set to the tapped row's id, as a String, on each accepted click.
     */
    private String videoId;
    private TextView tvCourseName;
    /**
     * Index of this chapter in the outer list; it goes into every UpdatePlayMessage together with
     * the row index.
     */
    private int chapterPosition;

    public MyCourseVideoChapter2Adapter(Context mContext, List<MyCourseChapterListBeen.DataBean.CourseVideoChapterBean> mList,
                                        String goods_id, String class_id, VideoDetailPresenter mPresenter,
                                        String videoId, TextView tvCourseName, int chapterPosition) {
        this.mList = mList;
        this.mContext = mContext;
        this.goods_id = goods_id;
        this.class_id = class_id;
        this.mPresenter = mPresenter;
        this.videoId = videoId;
        this.tvCourseName = tvCourseName;
        this.chapterPosition = chapterPosition;
    }

    @NonNull
    @Override
    public MyCourseVideoChapter2Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_course_chapter_2, parent, false);
        return new MyCourseVideoChapter2Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCourseVideoChapter2Adapter.MyViewHolder holder, int position) {
        holder.tvCourseChapterName.setText(mList.get(position).getTitle());
        //当前播放的位置
        if (mList.get(position).isIs_play()) {
            // The playing row gets an animated GIF icon and a green title. mContext must be an
            // Activity, or this cast throws.
            GlideUtils.loadGifResource((Activity) mContext, R.drawable.icon_video_look, holder.ivPlay);
            holder.tvCourseChapterName.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
        } else {
            // Non-playing rows reset the title to black so that a recycled holder does not keep
            // the green of a row that was playing before.
            holder.tvCourseChapterName.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            // Status 1, 2 and 3 pick the not-started, in-progress and finished icons. Any other
            // value leaves ivPlay with the image the holder last showed.
            if (mList.get(position).getProgress_status() == 1) {
                //未开始
                holder.ivPlay.setImageResource(R.drawable.icon_no_look);
            } else if (mList.get(position).getProgress_status() == 2) {
                //正在进行
                holder.ivPlay.setImageResource(R.drawable.icon_now_look);
            } else if (mList.get(position).getProgress_status() == 3) {
                //已完成
                holder.ivPlay.setImageResource(R.drawable.icon_over_look);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row that is already playing does nothing, so it sends no message
                // and no second detail request.
                if (!mList.get(position).isIs_play()) {
                    //发送视频播放的状态到一级列表
                    EventBus.getDefault().post(new UpdatePlayMessage(chapterPosition, position));
                    // The numeric id is turned into a String by concatenation before it is stored
                    // and passed to the presenter.
                    videoId = mList.get(position).getId() + "";
                    mPresenter.videoDetail(goods_id, class_id, mList.get(position).getId() + "");
                    //课程名称
                    tvCourseName.setText(mList.get(position).getTitle());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the list given at construction; the adapter itself never adds or removes rows.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_course_chapter_name)
        TextView tvCourseChapterName;
        @BindView(R.id.iv_play)
        ImageView ivPlay;


        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row view.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
