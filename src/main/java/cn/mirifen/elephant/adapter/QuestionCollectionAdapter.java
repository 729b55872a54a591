/*
 * Shows collected questions grouped into sections. Each row has a section title and a nested
 * vertical list of that section's questions, driven by a QuestionCollection2Adapter. On every
 * bind, onBindViewHolder rebuilds the nested list's layout manager, animator and adapter. It
 * passes down the subject_id given to this adapter's constructor.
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
import cn.mirifen.elephant.bean.QuestionCollectionBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

public class QuestionCollectionAdapter extends RecyclerView.Adapter<QuestionCollectionAdapter.MyViewHolder> {

    private Context mContext;
    private List<QuestionCollectionBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;
    /**
     * This subject is passed unchanged to every nested adapter.
     */
    private String subject_id;


    public QuestionCollectionAdapter(Context context, List<QuestionCollectionBeen.DataBean> list, String subject_id) {
        mList = list;
        mContext = context;
        this.subject_id = subject_id;


    }

    @NonNull
    @Override
    public QuestionCollectionAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_type_1, viewGroup, false);

        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // Each bind gives the nested list a new vertical layout manager and a new adapter, so a
        // recycled row shows only its own section's questions.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myViewHolder.rvQuestionTypeTwo.setItemAnimator(new DefaultItemAnimator());
        myViewHolder.rvQuestionTypeTwo.setLayoutManager(layoutManager);
        // With nested scrolling off, the inner list does not scroll by itself, and scroll gestures
        // go to the outer list.
        myViewHolder.rvQuestionTypeTwo.setNestedScrollingEnabled(false);
        QuestionCollection2Adapter adapter = new QuestionCollection2Adapter(mContext, mList.get(position).getQuestion(), subject_id);
        myViewHolder.rvQuestionTypeTwo.setAdapter(adapter);

        myViewHolder.tvTitle.setText(mList.get(position).getSection());
        // The again button is hidden in every row.
        myViewHolder.tvAgain.setVisibility(View.GONE);


    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_again)
        TextView tvAgain;
        @BindView(R.id.rv_question_type_two)
        RecyclerView rvQuestionTypeTwo;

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
