/*
 * Builds grid cells for subject info beans, each showing an icon chosen by the bean's type, its
 * name and a count line. setData swaps the list and setItem stores a position, and both request a
 * redraw.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.SubjectInfoBeen;

import java.util.List;

public class SubjectInfoGVAdapter extends BaseAdapter {
    private Context mContext;
    private List<SubjectInfoBeen.DataBean> mList;
    private TextView tv_title;
    private TextView tv_info;
    private ImageView iv_image;
    /**
     * Starts at 0; setItem updates it and redraws. It is public, so direct writes skip the redraw.
     */
    public int now_position = 0;

    public SubjectInfoGVAdapter(Context mContext, List<SubjectInfoBeen.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Swaps the list reference, so getCount and getView read the new list after the redraw.
     */
    public void setData(List<SubjectInfoBeen.DataBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }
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
        // A fresh cell is inflated per position, and the three widget fields are reassigned to
        // that cell's views.
        View view = View.inflate(mContext, R.layout.item_subject_info, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_info = view.findViewById(R.id.tv_info);
        iv_image = view.findViewById(R.id.iv_image);
        // Types 1 to 6 select icon_tiku_1 to icon_tiku_6 in order. Example: type 3 shows
        // icon_tiku_3. Any other type sets no image, so the cell keeps whatever the layout itself
        // defines.
        if (mList.get(position).getType()==1){
            iv_image.setImageResource(R.drawable.icon_tiku_1);
        }else if (mList.get(position).getType()==2){
            iv_image.setImageResource(R.drawable.icon_tiku_2);
        }else if (mList.get(position).getType()==3){
            iv_image.setImageResource(R.drawable.icon_tiku_3);
        }else if (mList.get(position).getType()==4){
            iv_image.setImageResource(R.drawable.icon_tiku_4);
        }else if (mList.get(position).getType()==5){
            iv_image.setImageResource(R.drawable.icon_tiku_5);
        }else if (mList.get(position).getType()==6){
            iv_image.setImageResource(R.drawable.icon_tiku_6);
        }
        tv_title.setText(mList.get(position).getName());
        // The info line is a fixed prefix, then getCount, then getUnit with no separator. Example:
        // count 20 and unit X give the prefix followed by 20X.
        tv_info.setText("共"+mList.get(position).getCount()+mList.get(position).getUnit());
        return view;
    }
}
