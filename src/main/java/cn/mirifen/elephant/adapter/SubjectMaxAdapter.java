/*
 * Shows the subject titles of the caller's list and marks the single row whose index equals
 * now_position with the highlight colour and a visible check icon; every other row gets the plain
 * colour and a hidden icon. A tap is only reported to the listener, and the mark moves only when
 * setItem stores a new index and rebinds all rows. The row layout item_select_time is reused for
 * this list.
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

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.QuestionSubjectBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

/**
 * Subject picker rows of the question bank popup. The row at now_position shows in the highlight
 * colour with a check mark; row taps go to the listener as the position.
 */
public class SubjectMaxAdapter extends RecyclerView.Adapter<SubjectMaxAdapter.MyViewHolder> {
    private Context mContext;
    private List<QuestionSubjectBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;
    /**
     * Defaults to 0, so the first subject is marked until setItem changes it; a value outside the
     * list marks no row. The field is public, but writing it directly skips the redraw that
     * setItem performs.
     */
    public int now_position = 0;

    public SubjectMaxAdapter(Context mContext, List<QuestionSubjectBeen.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setItem(int now_position) {
        this.now_position = now_position;
        // Rebinds every row so that both the old and the new selected row are redrawn; for
        // example, setItem(2) after 0 clears row 0 and marks row 2.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_time, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        final int position = i;
        holder.tvSelectSubject.setText(mList.get(position).getTitle());
        if (position == now_position) {
            holder.tvSelectSubject.setTextColor(mContext.getResources().getColor(R.color.color_02C557));
            holder.ivSelectSubjectDui.setVisibility(View.VISIBLE);
        } else {
            holder.tvSelectSubject.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            holder.ivSelectSubjectDui.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList must be non-null, since size() is called on it directly.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSelectSubject;
        ImageView ivSelectSubjectDui;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSelectSubject = itemView.findViewById(R.id.tv_select_subject);
            ivSelectSubjectDui = itemView.findViewById(R.id.iv_select_subject_dui);
        }
    }
}
