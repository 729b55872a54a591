/*
 * Builds one summary row per question type for a list view: the type name, a count of correct
 * answers out of the total, and a score. The score is the per-question score times the number
 * answered correctly. Each getView call inflates a new row and does not reuse convertView.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.ExamInfoBeen;

import java.util.List;

public class QuestionTypeLVAdapter extends BaseAdapter {
    private Context mContext;
    private List<ExamInfoBeen.DataBean.QuestionsBean> mList;
    /**
     * These fields only point at the views of the row built most recently, since getView reassigns
     * them on every call.
     */
    private TextView tv_title;
    private TextView tv_fen;
    private TextView tv_dui;

    public QuestionTypeLVAdapter(Context mContext, List<ExamInfoBeen.DataBean.QuestionsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the list entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(mContext, R.layout.item_question_type, null);

        tv_title = view.findViewById(R.id.tv_title);
        tv_fen = view.findViewById(R.id.tv_fen);
        tv_dui = view.findViewById(R.id.tv_dui);

        tv_title.setText(mList.get(position).getType_name());
        tv_dui.setText("答对" + mList.get(position).getNumber_dui() + "题/共" + mList.get(position).getNumber_all() + "题");
        // getScore is parsed as a double: a score of "2.5" with 4 correct shows 得分10.0. A
        // non-numeric or null score throws.
        tv_fen.setText("得分" + Double.parseDouble(mList.get(position).getScore()) * mList.get(position).getNumber_dui());

        return view;
    }
}
