/*
 * Binds each signed agreement record in the caller's list to an item_my_agreement row showing the
 * goods title, the signer and the signing time, and passes row taps to an optional
 * ItemClickListener. Nothing is copied, so list changes appear only after the caller notifies the
 * adapter. The listener can be set before or after binding, because each tap reads the field at
 * the moment it fires.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.MyAgreementBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

/**
 * The signed agreements: who signed and when. Row taps go to the listener as the position.
 */
public class MyAgreementListAdapter extends RecyclerView.Adapter<MyAgreementListAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Kept by reference; a null list counts as empty in getItemCount, so the adapter can be built
     * before data arrives.
     */
    private List<MyAgreementBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;

    public MyAgreementListAdapter(Context context, List<MyAgreementBeen.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_agreement, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MyAgreementBeen.DataBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getGoods_title());
        // The labels are joined in front of the raw values, so a null name or time shows as the
        // text null through string concatenation.
        holder.tvName.setText("签署人：" + bean.getTrue_name());
        holder.tvTime.setText("签署时间：" + bean.getCreate_at());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The index is read when the tap happens, not taken from bind time, so it
                    // stays current after rows move; it can be RecyclerView.NO_POSITION (-1) while
                    // the row is being removed.
                    mItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvName;
        TextView tvTime;

        MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
