/*
 * Shows one row per question group in a RecyclerView. Each row gets the group's type name as its
 * title, a nested six-column grid of the group's questions served by a new QuestionType2Adapter,
 * and a button that shows the dialog passed in. shijuan and is_look_answer are handed unchanged to
 * every nested adapter, and shijuan also decides whether the button is visible. The list and
 * dialog are stored as given, not copied.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

public class QuestionType1Adapter extends RecyclerView.Adapter<QuestionType1Adapter.MyViewHolder> {
    private List<QuestionListBeen.DataBean> mList;
    private Context mContext;
    private ItemClickListener mItemClickListener;
    private boolean shijuan;
    private boolean is_look_answer;
    /**
     * Shared by every row's button, so it must be non-null by the time any button is clicked.
     */
    private Dialog dialog_again;

    public QuestionType1Adapter(Context mContext, List<QuestionListBeen.DataBean> mList, Dialog dialog_again, boolean shijuan, boolean is_look_answer) {
        this.mList = mList;
        this.mContext = mContext;
        this.dialog_again = dialog_again;
        this.shijuan = shijuan;
        this.is_look_answer = is_look_answer;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_type_1, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // The nested list's animator, manager and adapter are replaced on every bind, so a
        // recycled holder never shows the grid of the row it held before.
        myViewHolder.rvQuestionTypeTwo.setItemAnimator(new DefaultItemAnimator());
        // Six cells per grid row: a group of 14 questions fills three rows, laid out as 6, 6 and 2
        // cells.
        GridLayoutManager manager = new GridLayoutManager(mContext, 6);
        myViewHolder.rvQuestionTypeTwo.setLayoutManager(manager);
        myViewHolder.rvQuestionTypeTwo.setNestedScrollingEnabled(false);
        // The nested adapter gets this group's question list and the same two flags, so cell
        // coloring follows the same mode as this adapter.
        QuestionType2Adapter adapter = new QuestionType2Adapter(mContext, mList.get(i).getQuestion(), shijuan, is_look_answer);
        myViewHolder.rvQuestionTypeTwo.setAdapter(adapter);
        myViewHolder.tvTitle.setText(mList.get(i).getType_name());
        // INVISIBLE keeps the button's space in the row, unlike GONE, so row height does not
        // change between modes.
        if (shijuan) {
            myViewHolder.tvAgain.setVisibility(View.INVISIBLE);
        } else {
            myViewHolder.tvAgain.setVisibility(View.VISIBLE);
        }
        // The listener is attached in both modes; an invisible view does not receive touches, so
        // the dialog only opens when shijuan is false.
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
     * Fields are filled by ButterKnife.bind through QuestionType1Adapter$MyViewHolder_ViewBinding,
     * which assigns them directly, so they must not be private.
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
