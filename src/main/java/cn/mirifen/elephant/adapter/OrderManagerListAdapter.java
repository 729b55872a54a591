/*
 * Shows orders as rows with a product image, order number, status text, title and total price,
 * plus action buttons chosen by the order's status. onBindViewHolder does all the work for each
 * row. It loads the image through Glide, fills the texts and sets the visibility of the three
 * buttons. The study button opens ClassTypeListActivity for the order's goods, passing the id and
 * title as string extras.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.my.ClassTypeListActivity;
import cn.mirifen.elephant.bean.OrderManagerListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrderManagerListAdapter extends RecyclerView.Adapter<OrderManagerListAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The list is held by reference and must not be null, since getItemCount calls size on it.
     */
    private List<OrderManagerListBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;


    public OrderManagerListAdapter(Context context, List<OrderManagerListBeen.DataBean> list) {
        mList = list;
        mContext = context;


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_manager, viewGroup, false);

        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {


        // The options are rebuilt on every bind, unlike MyLearingCourseAdapter, which shares one
        // instance.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        // Each image is resized to 200 by 200 with 10px corners.
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(200, 200);
        // The default drawable is used as the placeholder, fallback and error image.
        options.placeholder(R.drawable.image_defult)
                .fallback(R.drawable.image_defult)
                .error(R.drawable.image_defult);
        Glide.with(mContext).load(mList.get(position).getGoods_logo())
                .apply(options.transform(roundedCorners))
                .into(myViewHolder.ivOrder);

        // The empty-string concatenation makes a numeric order number show as digits, instead of
        // being passed to setText as a resource id.
        myViewHolder.tvOrderNum.setText(""+mList.get(position).getOrder_no());
        myViewHolder.tvOrderState.setText(mList.get(position).getStatus_text());
        myViewHolder.tvContent.setText(mList.get(position).getGoods_title());
        // A yuan sign is put before the total; for example, a total of 99 shows as ¥99.
        myViewHolder.tvPrice.setText("¥" + mList.get(position).getPrice_total());

        // Every branch sets all three buttons, so a recycled row never keeps another order's
        // visibility. With the override further down, status 3 shows only study. Status 1 leaves
        // all three invisible but still taking space. Any other status leaves study gone, while
        // pay and cancel end up invisible.
        if (mList.get(position).getStatus()==1){
            myViewHolder.tvToPay.setVisibility(View.VISIBLE);
            myViewHolder.tvCancelOrder.setVisibility(View.VISIBLE);
            myViewHolder.tvStudy.setVisibility(View.INVISIBLE);
        }else if (mList.get(position).getStatus()==3){
            myViewHolder.tvToPay.setVisibility(View.INVISIBLE);
            myViewHolder.tvCancelOrder.setVisibility(View.INVISIBLE);
            myViewHolder.tvStudy.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.tvToPay.setVisibility(View.GONE);
            myViewHolder.tvCancelOrder.setVisibility(View.GONE);
            myViewHolder.tvStudy.setVisibility(View.GONE);
        }

        // The listener is set on every bind, but the button can only be tapped when status 3 has
        // made it visible.
        myViewHolder.tvStudy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, ClassTypeListActivity.class);
                // These are the same extra keys MyLearingCourseAdapter sends, so
                // ClassTypeListActivity receives goods_id and course_title as strings.
                intent.putExtra("goods_id", "" + mList.get(position).getGoods_id());
                intent.putExtra("course_title", "" + mList.get(position).getGoods_title());
                mContext.startActivity(intent);





            }
        });

        // Pay and cancel buttons are always hidden
        myViewHolder.tvToPay.setVisibility(View.INVISIBLE);
        myViewHolder.tvCancelOrder.setVisibility(View.INVISIBLE);



    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * ButterKnife.bind fills all eight fields from the annotated ids when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_order)
        ImageView ivOrder;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_to_pay)
        TextView tvToPay;
        @BindView(R.id.tv_cancel_order)
        TextView tvCancelOrder;
        @BindView(R.id.tv_study)
        TextView tvStudy;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Replaces any listener stored earlier.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }


}
