/*
 * Lists the collected questions of one section in list order, and on a tap opens
 * QuestionListActivity at the tapped question. Every intent built by one adapter carries the same
 * subject_id, given at construction, while item_id comes from the tapped bean. The list is kept by
 * reference, and a null list shows no rows.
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
import cn.mirifen.elephant.bean.QuestionCollectionBeen;

import java.util.List;

/**
 * Inner list of one section's collected questions. A tap practises the collected questions from
 * this one on (QuestionListActivity, type_id "4").
 */
public class QuestionCollection2Adapter extends RecyclerView.Adapter<QuestionCollection2Adapter.MyViewHolder> {

    private Context mContext;
    private List<QuestionCollectionBeen.DataBean.QuestionBean> mList;
    /**
     * Set once in the constructor and sent unchanged with every row's intent; the question beans
     * are never asked for a subject.
     */
    private String subject_id;

    public QuestionCollection2Adapter(Context mContext, List<QuestionCollectionBeen.DataBean.QuestionBean> mList, String subject_id) {
        this.mContext = mContext;
        this.mList = mList;
        this.subject_id = subject_id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_collection_2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The number shows display order, not an id: index 0 shows 1 and index 4 shows 5;
        // appending the empty string turns the int into text.
        holder.tvPosition.setText((position + 1) + "");
        holder.tvTitle.setText(mList.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server lists the subject's collected questions and marks the one with this
                // id as current. exam_type "2" leaves without the save dialog.
                Intent intent = new Intent(mContext, QuestionListActivity.class);
                // Passed as a boolean false, while every other extra here is a string. section_id
                // goes empty because, as the comment above says, the list is chosen by subject and
                // type.
                intent.putExtra("shijuan", false);
                // The numeric id is sent as a string; the position used here is the one captured
                // when the row was bound.
                intent.putExtra("item_id", mList.get(position).getId() + "");
                intent.putExtra("section_id", "");
                intent.putExtra("type_id", "4");
                intent.putExtra("exam_type", "2");
                intent.putExtra("subject_id", subject_id);
                mContext.startActivity(intent);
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

        public MyViewHolder(View view) {
            super(view);
            tvPosition = view.findViewById(R.id.tv_position);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
