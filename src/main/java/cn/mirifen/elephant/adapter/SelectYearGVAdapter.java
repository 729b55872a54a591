/*
 * Shows a grid of integers, one cell per list entry. The cell whose index equals now_position is
 * drawn filled and every other cell is drawn outlined. setPosition moves that highlight and
 * redraws the grid.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mirifen.elephant.R;

import java.util.List;

public class SelectYearGVAdapter extends BaseAdapter {
    private Context mContext;
    private List<Integer> mList;
    private TextView tv_year;
    /**
     * Starts at -1, which matches no index, so no cell is highlighted until setPosition is called.
     */
    private int now_position = -1;

    public SelectYearGVAdapter(Context mContext, List<Integer> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setPosition(int now_position) {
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
        // A new cell is inflated on every call, and tv_year only refers to the newest one.
        View view = View.inflate(mContext, R.layout.item_select_year, null);
        tv_year = view.findViewById(R.id.tv_year);
        // Concatenating with the empty string turns the Integer into its decimal text, so 2019
        // shows as 2019.
        tv_year.setText("" + mList.get(position));
        // The selected cell gets color_FFFFFF text on the filled d16b45d_r20 background. Others
        // get color_16B45D text on the outlined d16b45d_out_r20.
        if (position == now_position) {
            tv_year.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            tv_year.setBackgroundResource(R.drawable.d16b45d_r20);
        } else {
            tv_year.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
            tv_year.setBackgroundResource(R.drawable.d16b45d_out_r20);
        }
        return view;
    }
}
