/*
 * Builds the option rows of a single-choice question for a grid, with the row count taken from the
 * question bean. Each row shows the ziMu text from mList at the same position and highlights the
 * row at getSelect_position. After lookAnswer(true), the grid redraws so the option equal to the
 * answer is marked correct, and the chosen row is marked wrong if it differs.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.QuestionList2Been;
import cn.mirifen.elephant.bean.ZiMuBeen;

import java.util.List;

public class Select2GVAdapter extends BaseAdapter {
    private Context mContext;
    private List<ZiMuBeen> mList;
    private QuestionList2Been.DataBean questionBean;
    private boolean lookAnswer = false;
    private TextView tv_content;
    private ImageView iv_left;

    public Select2GVAdapter(Context mContext, List<ZiMuBeen> mList, QuestionList2Been.DataBean questionBean) {
        this.mContext = mContext;
        this.mList = mList;
        this.questionBean = questionBean;
    }

    /**
     * Stores the flag and asks the grid to redraw, so every visible row runs getView again with
     * the new mode.
     */
    public void lookAnswer(boolean lookAnswer) {
        this.lookAnswer = lookAnswer;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count comes from getSelect_num, not from mList, so mList must hold at least that
        // many entries.
        return questionBean.getSelect_num();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call. The two widget fields are overwritten each
        // time and only refer to the most recently built row.
        View view = View.inflate(mContext, R.layout.item_select_answer, null);
        tv_content = view.findViewById(R.id.tv_content);
        iv_left = view.findViewById(R.id.iv_left);
        tv_content.setText(mList.get(position).ziMu);
        if (position == questionBean.getSelect_position()) {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
            iv_left.setImageResource(R.drawable.d16b45d_oval_15);
        } else {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            iv_left.setImageResource(R.drawable.d666666_oval_out_15);
        }
        // This pass runs after the selection styling and overrides it. The row whose ziMu equals
        // getAnswer gets icon_ti_dui; otherwise, the selected row gets icon_ti_cuo. Example: with
        // answer B and selected position 0 holding A, A turns color_F91D1A with the cross, B turns
        // color_16B45D with the tick, and other rows keep their plain styling.
        if (lookAnswer) {
            if (mList.get(position).ziMu.equals(questionBean.getAnswer())) {
                tv_content.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
                iv_left.setImageResource(R.drawable.icon_ti_dui);
            } else if (position == questionBean.getSelect_position()) {
                tv_content.setTextColor(mContext.getResources().getColor(R.color.color_F91D1A));
                iv_left.setImageResource(R.drawable.icon_ti_cuo);
            }
        }
        return view;
    }
}
