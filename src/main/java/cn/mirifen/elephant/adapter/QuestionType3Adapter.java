/*
 * Shows one row per question group in a RecyclerView, each with the group's type name, a nested
 * list of its questions and a button that shows the dialog passed in. The nested list is a
 * vertical single-column list served by a new QuestionType4Adapter on every bind. shijuan and
 * is_look_answer are passed unchanged to each nested adapter. In shijuan mode the button is
 * removed from the row layout instead of only hidden.
 */
package cn.mirifen.elephant.adapter;

import android.app.Dialog;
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
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

public class QuestionType3Adapter extends RecyclerView.Adapter<QuestionType3Adapter.MyViewHolder> {
    private List<QuestionListBeen.DataBean> mList;
    private Context mContext;
    private ItemClickListener mItemClickListener;
    private Dialog dialog_again;
    private boolean shijuan;
    private boolean is_look_answer;

    public QuestionType3Adapter(Context mContext, List<QuestionListBeen.DataBean> mList, Dialog dialog_again, boolean shijuan, boolean is_look_answer) {
        this.mList = mList;
        this.mContext = mContext;
        this.dialog_again = dialog_again;
        this.shijuan = shijuan;
        this.is_look_answer = is_look_answer;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses the same layout as QuestionType1Adapter, so the holder needs the same three ids:
        // rv_question_type_two, tv_title and tv_again.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_type_1, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // A new manager is created on each bind because one LayoutManager instance cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        myViewHolder.rvQuestionTypeTwo.setItemAnimator(new DefaultItemAnimator());
        myViewHolder.rvQuestionTypeTwo.setLayoutManager(manager);
        myViewHolder.rvQuestionTypeTwo.setNestedScrollingEnabled(false);
        // Each bind builds a fresh nested adapter from this group's question list, so a recycled
        // holder never keeps the previous group's questions.
        QuestionType4Adapter adapter = new QuestionType4Adapter(mContext, mList.get(i).getQuestion(), shijuan, is_look_answer);
        myViewHolder.rvQuestionTypeTwo.setAdapter(adapter);
        myViewHolder.tvTitle.setText(mList.get(i).getType_name());
        // GONE takes the button out of layout, so its space is freed and the row can be shorter in
        // shijuan mode.
        if (shijuan) {
            myViewHolder.tvAgain.setVisibility(View.GONE);
        } else {
            myViewHolder.tvAgain.setVisibility(View.VISIBLE);
        }
        // The listener is attached in both modes; a GONE view does not receive touches, so the
        // dialog only opens when shijuan is false.
        myViewHolder.tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_again.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * ButterKnife.bind fills these fields through QuestionType3Adapter$MyViewHolder_ViewBinding by
     * direct assignment, so they must not be private.
     */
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
}
