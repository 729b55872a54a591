/*
 * Fills a grid cell for each image address. The thumbnails are loaded with one shared set of Glide
 * options.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.mirifen.elephant.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Grid of image thumbnails loaded from the given addresses. A null list shows no cells.
 */
public class ImageGVAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    private RequestOptions options;

    public ImageGVAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
        // Built once and used for every cell: each image is cropped to fill the centre, sized to
        // 200×200, and replaced by the default image while loading, when null or when loading
        // fails.
        options = new RequestOptions().centerCrop().override(200, 200)
                .placeholder(R.drawable.image_defult)
                .fallback(R.drawable.image_defult)
                .error(R.drawable.image_defult);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not check for a null list.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A scrolled-off cell is reused when the grid offers one; a new cell is inflated only when
        // convertView is null.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_image_gv, parent, false);
        }
        ImageView ivImage = view.findViewById(R.id.iv_image);
        Glide.with(mContext).load(mList.get(position)).apply(options).into(ivImage);
        return view;
    }
}
