/*
 * Shows practice chapters as rows, each with a title, a question count and a nested vertical list
 * of that chapter's knows entries. Each bind builds a fresh inner ChapterPractice2Adapter for the
 * row, and a click on an inner item opens QuestionListActivity with the chapter id, the clicked
 * entry's id and the subject_id given to the constructor. The adapter keeps the caller's list and
 * reads it both at bind time and at click time.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.ti.QuestionListActivity;
import cn.mirifen.elephant.bean.ChapterPracticeBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

public class ChapterPractice1Adapter extends RecyclerView.Adapter<ChapterPractice1Adapter.MyViewHolder> {

    private List<ChapterPracticeBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * Passed unchanged into every question-list intent.
     */
    private String subject_id;

    public ChapterPractice1Adapter(Context context, List<ChapterPracticeBeen.DataBean> list,String subject_id) {
        mList = list;
        mContext = context;
        this.subject_id = subject_id;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chapter_practice_1, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        final int position = i;

        // A new layout manager and inner adapter are made on every bind, since a recycled holder
        // may last have shown another chapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);//设置 recyclerview 布局方式为纵向布局
        myViewHolder.rvChapterPractice.setLayoutManager(linearLayoutManager);

        ChapterPractice2Adapter chapterPractice2Adapter = new ChapterPractice2Adapter(mContext, mList.get(position).getKnows());
        // Nested scrolling is off so the inner list leaves scrolling to the outer one.
        myViewHolder.rvChapterPractice.setNestedScrollingEnabled(false);
        myViewHolder.rvChapterPractice.setAdapter(chapterPractice2Adapter);
        chapterPractice2Adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int item_id) {
                Intent intent = new Intent(mContext, QuestionListActivity.class);
                intent.putExtra("shijuan", false);
                intent.putExtra("item_id", mList.get(position).getKnows().get(item_id).getId() + "");
                intent.putExtra("section_id", mList.get(position).getId() + "");
                // From this adapter type_id is always the string "1" and shijuan is always false.
                intent.putExtra("type_id", "1");
                intent.putExtra("subject_id", subject_id);
                mContext.startActivity(intent);
            }
        });

        myViewHolder.tvTitle.setText(mList.get(position).getTitle());
        // A total of 12 shows as 12题.
        myViewHolder.tvTiNum.setText(mList.get(position).getTotal() + "题");

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_chapter_practice_1)
        RecyclerView rvChapterPractice;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_ti_num)
        TextView tvTiNum;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(MyViewHolder.this, itemView);
        }
    }
}
