/*
 * Draws the answer sheet as rows and colours each row's number by answer state: grey when
 * unanswered, green when answered and not graded here or correct, and red when the answer differs.
 * Grading depends on the shijuan and is_look_answer flags fixed at construction, so a change of
 * mode needs a new adapter. A tap posts a TiKuPositionMessage on the default EventBus instead of
 * calling a listener, so any subscriber can move to that question.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.evenbus.TiKuPositionMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * List form of the answer sheet: one row per question with its number and stem. The number is
 * coloured like QuestionType2Adapter's cells, and a tap posts the question's position.
 */
public class QuestionType4Adapter extends RecyclerView.Adapter<QuestionType4Adapter.MyViewHolder> {
    private List<QuestionListBeen.DataBean.QuestionBean> mList;
    private Context mContext;
    private boolean shijuan;
    /**
     * Together with shijuan, decides whether red can appear: a wrong answer turns red only when
     * shijuan is false or is_look_answer is true.
     */
    private boolean is_look_answer;

    public QuestionType4Adapter(Context mContext, List<QuestionListBeen.DataBean.QuestionBean> mList, boolean shijuan, boolean is_look_answer) {
        this.mContext = mContext;
        this.mList = mList;
        this.shijuan = shijuan;
        this.is_look_answer = is_look_answer;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_type_4, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final QuestionListBeen.DataBean.QuestionBean bean = mList.get(position);
        int color;
        int background;
        // The unanswered check comes first, so an empty answer_res is grey in every mode;
        // answer_res must not be null, since isEmpty is called on it.
        if (bean.getAnswer_res().isEmpty()) {
            color = R.color.color_999999;
            background = R.drawable.d999999_out_r5_1dp;
        } else if ((shijuan && !is_look_answer) || bean.getType_id() > 3 || bean.getAnswer_res().equals(bean.getAnswer())) {
            // Exams in progress and ungraded types only tell answered from unanswered.
            color = R.color.color_16B45D;
            background = R.drawable.d16b45d_out_r5_1dp;
        } else {
            // Reached only for an answered question of type_id 3 or lower, in a mode that shows
            // results, whose answer_res differs from answer by String.equals. For example,
            // answer_res "B" against answer "AB" is red, and order or case differences also count
            // as wrong.
            color = R.color.color_F91D1A;
            background = R.drawable.df91d1a_out_r5_1dp;
        }
        // getColor turns the colour resource id into an ARGB value; passing the bare id to
        // setTextColor would give the wrong colour.
        holder.tvPosition.setTextColor(mContext.getResources().getColor(color));
        holder.tvPosition.setBackgroundResource(background);
        // Shows the bean's own position field rather than the adapter index, and the tap posts
        // that same value, so the number on screen and the position sent always match.
        holder.tvPosition.setText(bean.getPosition() + "");
        holder.tvTitle.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TiKuPositionMessage(bean.getPosition()));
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
