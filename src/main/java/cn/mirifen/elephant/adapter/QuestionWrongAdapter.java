/*
 * Feeds a vertical list of sections, where each row shows a section title above a nested list of
 * that section's questions. onBindViewHolder builds a fresh layout manager and a
 * QuestionWrong2Adapter for the row's question list on every bind, passing along the subject id
 * given at construction. The list passed to the constructor is held by reference, so later changes
 * to its size change getItemCount.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.WrongIndexBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

public class QuestionWrongAdapter extends RecyclerView.Adapter<QuestionWrongAdapter.MyViewHolder> {

    private Context mContext;
    private List<WrongIndexBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;
    private String subject_id;

    /**
     * mList must be non-null because getItemCount reads its size. subject_id is only forwarded to
     * each nested adapter.
     */
    public QuestionWrongAdapter(Context mContext,List<WrongIndexBeen.DataBean> mList, String subject_id) {
        this.mList = mList;
        this.mContext = mContext;
        this.subject_id = subject_id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_question_type_1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // A new manager and a new nested adapter are created each time a row is bound. A recycled
        // holder therefore shows the newly bound section's questions rather than the previous
        // ones.
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rvQuestionTypeTwo.setItemAnimator(new DefaultItemAnimator());
        holder.rvQuestionTypeTwo.setLayoutManager(manager2);
        // Nested scrolling is turned off so the inner list moves with the outer one instead of
        // scrolling on its own.
        holder.rvQuestionTypeTwo.setNestedScrollingEnabled(false);
        QuestionWrong2Adapter questionWrong2Adapter = new QuestionWrong2Adapter(mContext, mList.get(position).getQuestion(), subject_id);
        holder.rvQuestionTypeTwo.setAdapter(questionWrong2Adapter);
        holder.tvTitle.setText(mList.get(position).getSection());
        // The tv_again view from the shared row layout is hidden for every row in this list.
        holder.tvAgain.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_question_type_two)
        RecyclerView rvQuestionTypeTwo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_again)
        TextView tvAgain;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
