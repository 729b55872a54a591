/*
 * Lists the chapters of one section inside a CourseNumVideo2Adapter row. Each row shows a chapter
 * title and, depending on the is_free flag, either a lock icon or the free-audition views. Tapping
 * the audition text of a free chapter puts its title in the shared course-name TextView. It then
 * asks the presenter for that chapter's audition detail by id.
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
import cn.mirifen.elephant.bean.AuditionVideoListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.presenter.AuditionVideoDetailPresenter;

import java.util.List;

public class CourseNumVideo3Adapter extends RecyclerView.Adapter<CourseNumVideo3Adapter.MyViewHolder> {

    private List<AuditionVideoListBeen.DataBean.CourseVideoChapterBean> mList;
    private Context mContext;
    private ItemClickListener mItemClickListener;
    /**
     * Owned by the enclosing screen and shared across sections; the last chapter tapped in any
     * section sets its text.
     */
    private TextView tvCourseName;
    private AuditionVideoDetailPresenter mPresenter;

    public CourseNumVideo3Adapter(Context mContext, List<AuditionVideoListBeen.DataBean.CourseVideoChapterBean> mList, TextView tvCourseName,
                                  AuditionVideoDetailPresenter mPresenter) {
        this.mList = mList;
        this.mContext = mContext;
        this.tvCourseName = tvCourseName;
        this.mPresenter = mPresenter;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same item layout as CourseNum3Adapter, so all four bound ids must exist in
        // that layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_num_3, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Only is_free equal to 1 shows the free views; every other value shows the lock instead.
        // All three views are set in both branches because holders are recycled.
        if (mList.get(position).getIs_free() == 1) {
            holder.ivSuo.setVisibility(View.GONE);
            holder.tvShiting.setVisibility(View.VISIBLE);
            holder.tvFree.setVisibility(View.VISIBLE);
        } else {
            holder.ivSuo.setVisibility(View.VISIBLE);
            holder.tvShiting.setVisibility(View.GONE);
            holder.tvFree.setVisibility(View.GONE);
        }
        // tvShiting is GONE on locked rows, so only free chapters can trigger this listener.
        holder.tvShiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title changes before auditionDetail is called. The chapter id is passed as
                // text; for example, 7 becomes "7".
                tvCourseName.setText(mList.get(position).getTitle());
                mPresenter.auditionDetail(mList.get(position).getId() + "");
            }
        });
        holder.tvName.setText(mList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_suo)
        ImageView ivSuo;
        @BindView(R.id.tv_shiting)
        TextView tvShiting;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_free)
        TextView tvFree;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
