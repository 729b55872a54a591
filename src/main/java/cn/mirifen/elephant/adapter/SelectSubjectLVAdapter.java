/*
 * Lists subject beans for single selection, showing each title and marking the row at now_position
 * with a distinct color and a visible check image. The list can be swapped with setData and the
 * marked row moved with setItem, and both redraw the list.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.QuestionSubjectBeen;

import java.util.List;

public class SelectSubjectLVAdapter extends BaseAdapter {
    private Context mContext;
    private List<QuestionSubjectBeen.DataBean> mList;
    private TextView tv_select_subject;
    private ImageView iv_select_subject_dui;
    /**
     * Starts at 0, so the first row is marked before any setItem call. now_position is public, but
     * writing it directly does not redraw.
     */
    public int now_position = 0;

    public SelectSubjectLVAdapter(Context mContext, List<QuestionSubjectBeen.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Replaces the list reference; getCount and getView read the new list on the redraw.
     */
    public void setData(List<QuestionSubjectBeen.DataBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }
    /**
     * Moving the mark needs only this position change and a redraw, because getView compares every
     * row against now_position.
     */
    public void setItem(int now_position){
        this.now_position = now_position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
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
        // Each call inflates a new row, and the two widget fields only hold the latest row's
        // views.
        View view = View.inflate(mContext, R.layout.item_select_time, null);
        tv_select_subject = view.findViewById(R.id.tv_select_subject);
        iv_select_subject_dui = view.findViewById(R.id.iv_select_subject_dui);
        tv_select_subject.setText(mList.get(position).getTitle());
        // Only the row equal to now_position gets color_02C557 and the visible check. Every other
        // row gets color_333333 with the check removed from layout.
        if (position == now_position) {
            tv_select_subject.setTextColor(mContext.getResources().getColor(R.color.color_02C557));
            iv_select_subject_dui.setVisibility(View.VISIBLE);
        } else {
            tv_select_subject.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            iv_select_subject_dui.setVisibility(View.GONE);
        }
        return view;
    }
}
