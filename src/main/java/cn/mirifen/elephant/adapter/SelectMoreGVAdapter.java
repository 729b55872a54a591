/*
 * Shows the option cells of a multiple-choice question from a QuestionListBeen question bean. A
 * cell looks chosen when its own ZiMuBeen entry has isSelect set, so several cells can be chosen
 * together. lookAnswer(true) triggers a redraw in which answer options are outlined, and chosen
 * cells get the square tick or cross icons.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.ZiMuBeen;

import java.util.List;

public class SelectMoreGVAdapter extends BaseAdapter {
    private Context mContext;
    private List<ZiMuBeen> mList;
    private QuestionListBeen.DataBean.QuestionBean questionBean;
    private boolean lookAnswer = false;
    private TextView tv_content;
    private ImageView iv_left;

    public SelectMoreGVAdapter(Context mContext, List<ZiMuBeen> mList, QuestionListBeen.DataBean.QuestionBean questionBean) {
        this.mContext = mContext;
        this.mList = mList;
        this.questionBean = questionBean;
    }

    /**
     * notifyDataSetChanged makes the grid call getView again for visible cells, which applies or
     * removes the answer marks.
     */
    public void lookAnswer(boolean lookAnswer) {
        this.lookAnswer = lookAnswer;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // getSelect_num sets the cell count; mList must be at least that long.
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
        // A fresh cell is inflated for each call. The tv_content and iv_left fields point only at
        // the newest cell.
        View view = View.inflate(mContext, R.layout.item_select_answer, null);
        tv_content = view.findViewById(R.id.tv_content);
        iv_left = view.findViewById(R.id.iv_left);
        tv_content.setText(mList.get(position).ziMu);
        if (mList.get(position).isSelect) {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
            iv_left.setImageResource(R.drawable.d16b45d_zheng_15);
        } else {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            iv_left.setImageResource(R.drawable.d666666_zheng_15);
        }
        if (lookAnswer) {
            // indexOf returns -1 when the ziMu text does not occur anywhere in the answer string,
            // so any occurrence counts as part of the answer. Example: with answer BD, the B and D
            // cells get the outlined oval.
            if (questionBean.getAnswer().indexOf(mList.get(position).ziMu) != -1) {
                tv_content.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
                iv_left.setImageResource(R.drawable.d16b45d_oval_out_15);
            }
            // For chosen cells this overrides the outline. A cell inside the answer gets
            // icon_ti_dui_fang, and one outside it gets color_F91D1A with icon_ti_cuo_fang. With
            // answer BD and choices B and C, B is ticked, C is crossed, and D stays outlined.
            if (mList.get(position).isSelect) {
                if (questionBean.getAnswer().indexOf(mList.get(position).ziMu) != -1) {
                    tv_content.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
                    iv_left.setImageResource(R.drawable.icon_ti_dui_fang);
                } else {
                    tv_content.setTextColor(mContext.getResources().getColor(R.color.color_F91D1A));
                    iv_left.setImageResource(R.drawable.icon_ti_cuo_fang);
                }
            }
        }
        return view;
    }
}
