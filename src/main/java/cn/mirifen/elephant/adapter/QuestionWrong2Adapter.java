/*
 * Lists the wrong questions of one section in list order. Tapping a row opens QuestionListActivity
 * to practise the subject's wrong questions from that one on, and the remove view passes the
 * question id to the hosting WrongIndexActivity. The adapter itself never changes mList or calls a
 * notify method after a removal. Removal works only when the Context given at construction is a
 * WrongIndexActivity.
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

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.ti.QuestionListActivity;
import cn.mirifen.elephant.activity.ti.WrongIndexActivity;
import cn.mirifen.elephant.bean.WrongIndexBeen;

import java.util.List;

/**
 * Inner list of one section's wrong questions. A tap practises the wrong questions from this one
 * on (QuestionListActivity, type_id "3"); 移除 takes the question off the wrong list through
 * WrongIndexActivity.
 */
public class QuestionWrong2Adapter extends RecyclerView.Adapter<QuestionWrong2Adapter.MyViewHolder> {

    private Context mContext;
    private List<WrongIndexBeen.DataBean.QuestionBean> mList;
    /**
     * Fixed at construction and sent with every row's intent.
     */
    private String subject_id;

    public QuestionWrong2Adapter(Context mContext, List<WrongIndexBeen.DataBean.QuestionBean> mList, String subject_id) {
        this.mContext = mContext;
        this.mList = mList;
        this.subject_id = subject_id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_wrong_2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // A 1-based display number: the row at index 2 reads 3.
        holder.tvPosition.setText((position + 1) + "");
        holder.tvTitle.setText(mList.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Practice of wrong questions: the server lists the subject's wrong questions and
                // marks the one with this id as current. exam_type "2" leaves without the save dialog.
                Intent intent = new Intent(mContext, QuestionListActivity.class);
                // The same extras as the collected-question list except type_id; item_id is the
                // tapped question's id as a string.
                intent.putExtra("shijuan", false);
                intent.putExtra("item_id", mList.get(position).getId() + "");
                intent.putExtra("section_id", "");
                intent.putExtra("type_id", "3");
                intent.putExtra("exam_type", "2");
                intent.putExtra("subject_id", subject_id);
                mContext.startActivity(intent);
            }
        });
        // The remove view has its own listener, separate from the row's listener.
        holder.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Context is checked before the cast, so an adapter built with any other
                // Context ignores remove taps instead of throwing ClassCastException.
                if (mContext instanceof WrongIndexActivity) {
                    ((WrongIndexActivity) mContext).wrongRemove(mList.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvPosition;
        TextView tvTitle;
        TextView tvRemove;

        public MyViewHolder(View view) {
            super(view);
            tvPosition = view.findViewById(R.id.tv_position);
            tvTitle = view.findViewById(R.id.tv_title);
            tvRemove = view.findViewById(R.id.tv_remove);
        }
    }
}
