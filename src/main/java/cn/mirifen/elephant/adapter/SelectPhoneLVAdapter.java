/*
 * Lists the given strings, one row per array element, with each row showing a fixed text prefix
 * followed by the element. setItem stores a flag and a position and asks the list to redraw, while
 * getView builds each row from the array alone.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mirifen.elephant.R;

public class SelectPhoneLVAdapter extends BaseAdapter {
    private Context mContext;
    private String[] mList;
    private TextView tv_phone_text;
    private ImageView iv_select_time_dui;

    private boolean isShow = true;
    public int now_position;

    /**
     * The array is kept by reference and its length is the row count, so it must be non-null.
     */
    public SelectPhoneLVAdapter(Context mContext, String[] mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setItem(boolean isShow,int now_position) {
        this.isShow = isShow;
        this.now_position = now_position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.length;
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
        // A new row is inflated for every position, and tv_phone_text only refers to the latest
        // one.
        View view = View.inflate(mContext, R.layout.item_select_phone, null);
        tv_phone_text = view.findViewById(R.id.tv_phone_text);
        // The row text is the prefix, a space and the element itself, so an element 12345 appears
        // right after the prefix and space.
        tv_phone_text.setText("呼叫 "+mList[position]);
        return view;
    }
}
