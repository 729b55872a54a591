/*
 * Shows each question of one group as a numbered cell and reports a tap by posting a
 * TiKuPositionMessage with that question's number on the default EventBus. The cell's text and
 * border color come from shijuan, is_look_answer, the question's type_id, and whether its
 * answer_res is empty or equal to its answer. Gray means empty, green means answered or correct,
 * and red means wrong. Taps go only through the event bus; any subscriber to the message handles
 * them.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.evenbus.TiKuPositionMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionType2Adapter extends RecyclerView.Adapter<QuestionType2Adapter.MyViewHolder> {
    private List<QuestionListBeen.DataBean.QuestionBean> mList;
    private Context mContext;
    private ItemClickListener mItemClickListener;
    private boolean shijuan;
    private boolean is_look_answer;

    public QuestionType2Adapter(Context mContext, List<QuestionListBeen.DataBean.QuestionBean> mList, boolean shijuan, boolean is_look_answer) {
        this.mList = mList;
        this.mContext = mContext;
        this.shijuan = shijuan;
        this.is_look_answer = is_look_answer;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_type_2, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // In shijuan mode with answers hidden, only answered versus empty is shown (green or
        // gray), so correctness is never revealed.
        if (shijuan && !is_look_answer) {
            if (mList.get(position).getAnswer_res().isEmpty()) {
                myViewHolder.tvPosition.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                myViewHolder.tvPosition.setBackgroundResource(R.drawable.d999999_out_r5_1dp);
            } else {
                myViewHolder.tvPosition.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
                myViewHolder.tvPosition.setBackgroundResource(R.drawable.d16b45d_out_r5_1dp);
            }
        } else {
            // Questions with type_id above 3 are likewise only marked answered or empty. Only
            // type_id 3 or less is checked against the answer below.
            if (mList.get(position).getType_id() > 3) {
                if (mList.get(position).getAnswer_res().isEmpty()) {
                    myViewHolder.tvPosition.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    myViewHolder.tvPosition.setBackgroundResource(R.drawable.d999999_out_r5_1dp);
                } else {
                    myViewHolder.tvPosition.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
                    myViewHolder.tvPosition.setBackgroundResource(R.drawable.d16b45d_out_r5_1dp);
                }
            } else {
                if (mList.get(position).getAnswer_res().isEmpty()) {
                    myViewHolder.tvPosition.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    myViewHolder.tvPosition.setBackgroundResource(R.drawable.d999999_out_r5_1dp);
                } else {
                    // The whole value must be equal for green. Any other non-empty answer_res,
                    // including a partly matching one, is red.
                    if (mList.get(position).getAnswer_res().equals(mList.get(position).getAnswer())) {
                        myViewHolder.tvPosition.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
                        myViewHolder.tvPosition.setBackgroundResource(R.drawable.d16b45d_out_r5_1dp);
                    } else {
                        myViewHolder.tvPosition.setTextColor(mContext.getResources().getColor(R.color.color_F91D1A));
                        myViewHolder.tvPosition.setBackgroundResource(R.drawable.df91d1a_out_r5_1dp);
                    }
                }
            }
        }
        // Shows the question's own position value rather than the adapter index. Concatenating
        // with an empty string makes this a CharSequence, so the setText(int) resource-id overload
        // is not chosen.
        myViewHolder.tvPosition.setText(mList.get(position).getPosition() + "");
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is captured at bind time, and mList is read with it when the tap
                // happens.
                EventBus.getDefault().post(new TiKuPositionMessage(mList.get(position).getPosition()));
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

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_position)
        TextView tvPosition;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
