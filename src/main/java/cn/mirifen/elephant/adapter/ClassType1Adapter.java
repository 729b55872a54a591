/*
 * Shows one row per class-type group: the group's title above a nested list. Each bind gives the
 * nested RecyclerView a new ClassType2Adapter over that group's children. The goods id passes
 * through to every inner adapter.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.ClassTypeListBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups of class types under one goods item. Each group shows its title and a nested list of its
 * class types through ClassType2Adapter, which opens the chapters or the last video watched.
 */
public class ClassType1Adapter extends RecyclerView.Adapter<ClassType1Adapter.MyViewHolder> {

    private Context mContext;
    private List<ClassTypeListBeen.DataBean> mList;
    /**
     * This value is not used here; it is handed to every ClassType2Adapter built in
     * onBindViewHolder.
     */
    private String goods_id;

    public ClassType1Adapter(Context context, List<ClassTypeListBeen.DataBean> list, String goods_id) {
        mContext = context;
        mList = list;
        this.goods_id = goods_id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_type_1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ClassTypeListBeen.DataBean item = mList.get(position);
        holder.tvClassTypeTitle.setText(item.getTitle());
        // A recycled row gets a new layout manager and adapter on each bind, so it never shows the
        // rows of a group it held before.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rvClassTypeTwo.setLayoutManager(manager);
        // With nested scrolling off, the inner list moves with the outer list rather than
        // scrolling on its own.
        holder.rvClassTypeTwo.setNestedScrollingEnabled(false);
        List<ClassTypeListBeen.DataBean.ChildrenBean> children = item.getChildren();
        // A group with null children gets an empty list, so its inner adapter shows no rows.
        if (children == null) {
            children = new ArrayList<>();
        }
        holder.rvClassTypeTwo.setAdapter(new ClassType2Adapter(mContext, children, goods_id));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvClassTypeTitle;
        RecyclerView rvClassTypeTwo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvClassTypeTitle = itemView.findViewById(R.id.tv_class_type_title);
            rvClassTypeTwo = itemView.findViewById(R.id.rv_class_type_two);
        }
    }
}
