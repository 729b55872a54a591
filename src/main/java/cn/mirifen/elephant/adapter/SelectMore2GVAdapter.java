/*
 * Renders the option rows of a multiple-choice question from a QuestionList2Been bean. Each row's
 * chosen state comes from the isSelect flag of its ZiMuBeen entry rather than a single stored
 * position. After lookAnswer(true), the grid redraws so every option found in the answer string is
 * outlined as correct, and each selected row gets a tick or a cross depending on whether it is
 * part of the answer.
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

public class SelectMore2GVAdapter extends BaseAdapter {
    private Context mContext;
    private List<ZiMuBeen> mList;
    private QuestionList2Been.DataBean questionBean;
    private boolean lookAnswer = false;
    private TextView tv_content;
    private ImageView iv_left;

    public SelectMore2GVAdapter(Context mContext, List<ZiMuBeen> mList, QuestionList2Been.DataBean questionBean) {
        this.mContext = mContext;
        this.mList = mList;
        this.questionBean = questionBean;
    }

    /**
     * Redraws every visible row so the answer marks appear or disappear according to the flag.
     */
    public void lookAnswer(boolean lookAnswer) {
        this.lookAnswer = lookAnswer;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Row count is getSelect_num, so mList must have at least that many entries.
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
        // Each call inflates a new row, and the widget fields are reset to that row's views.
        View view = View.inflate(mContext, R.layout.item_select_answer, null);
        tv_content = view.findViewById(R.id.tv_content);
        iv_left = view.findViewById(R.id.iv_left);
        tv_content.setText(mList.get(position).ziMu);
        // Selection is read per entry, so any number of rows can be styled as selected at once.
        if (mList.get(position).isSelect) {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
            iv_left.setImageResource(R.drawable.d16b45d_zheng_15);
        } else {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            iv_left.setImageResource(R.drawable.d666666_zheng_15);
        }
        if (lookAnswer) {
            // Membership is a substring test on the answer string. Example: with answer AC, the
            // rows whose ziMu is A or C get the color_16B45D text and the outlined oval.
            if (questionBean.getAnswer().contains(mList.get(position).ziMu)) {
                tv_content.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
                iv_left.setImageResource(R.drawable.d16b45d_oval_out_15);
            }
            // The selected-row check runs last and overrides the outline. A selected row inside
            // the answer gets icon_ti_dui, and a selected row outside it gets color_F91D1A with
            // icon_ti_cuo. With answer AC and selections A and B, A is ticked, B is crossed, and C
            // stays outlined.
            if (mList.get(position).isSelect) {
                if (questionBean.getAnswer().contains(mList.get(position).ziMu)) {
                    tv_content.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
                    iv_left.setImageResource(R.drawable.icon_ti_dui);
                } else {
                    tv_content.setTextColor(mContext.getResources().getColor(R.color.color_F91D1A));
                    iv_left.setImageResource(R.drawable.icon_ti_cuo);
                }
            }
        }
        return view;
    }
}
