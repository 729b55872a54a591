/*
 * Shows the user's collected courses in a two-column grid and opens the course detail screen for a
 * tapped item. initView creates and attaches the presenter, requests the list and builds the
 * RecyclerView. The presenter then drives the screen through showLoading, hideLoading, onError and
 * onCollectionListSuccess. The adapter holds mList itself, so results are copied into that same
 * list and followed by notifyDataSetChanged. Certain result codes send the user to the login
 * screen instead.
 */
package cn.mirifen.elephant.zhiyun_ketang.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.CourseDetailActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.CollectionListAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.CollectionListBeen;
import cn.mirifen.elephant.contract.CollectionListContract;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.presenter.CollecitionPresenter;
import cn.mirifen.elephant.util.ItemOffsetDecoration;
import cn.mirifen.elephant.util.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：查看收藏列表
 */
public class CollectionListActivity extends BaseMvpActivity<CollecitionPresenter> implements CollectionListContract.View {
    private Context mContext;
    @BindView(R.id.rv_collection_list)
    RecyclerView rvCollectionList;
    /**
     * Shared with the adapter, so it must be changed in place and never replaced while the adapter
     * is in use; onDestroy clears it and sets it to null.
     */
    private List<CollectionListBeen.DataBean> mList = new ArrayList<>();
    private CollectionListAdapter collectionListAdapter;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_list;
    }

    @Override
    public void initView() {
        mPresenter = new CollecitionPresenter();
        mPresenter.attachView(this);
        mPresenter.collectionList();
        mContext = this;
        rvCollectionList.setItemAnimator(new DefaultItemAnimator());
        // A span count of 2 places two items in each row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvCollectionList.setLayoutManager(manager);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset);
        rvCollectionList.addItemDecoration(itemDecoration);
        rvCollectionList.setNestedScrollingEnabled(false);
        collectionListAdapter = new CollectionListAdapter(mContext, mList);
        collectionListAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent(mContext, CourseDetailActivity.class);
                // position indexes mList, which matches the adapter's order because both use the
                // same list. The id is turned into a string before being sent under "good_id".
                intent.putExtra("good_id",""+mList.get(position).getId());
                startActivity(intent);
            }
        });
        rvCollectionList.setAdapter(collectionListAdapter);
    }

    @Override
    public void showLoading() {
        // ProgressDialog is a single shared instance; checking isShowing keeps repeated calls from
        // showing it twice.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that is showing, so extra hideLoading calls do nothing.
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCollectionListSuccess(CollectionListBeen been) {
        // Code 0 replaces the whole list with the returned data. For example, an empty data list
        // leaves mList at size 0, which shows the llHint view.
        if (been.getCode() == 0) {
            mList.clear();
            mList.addAll(been.getData());
            if (mList.size()==0){
                llHint.setVisibility(View.VISIBLE);
            }else{
                llHint.setVisibility(View.GONE);
            }
            collectionListAdapter.notifyDataSetChanged();
        } else if (been.getCode() == 11 || been.getCode() == 12 || been.getCode() == 21 || been.getCode() == 22 || been.getCode() == 23) {
            // Only code 11 shows the server's message before the login screen opens.
            if (been.getCode()==11){
                Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent=new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // The list is emptied and released before the base class finishes destruction.
        mList.clear();
        mList=null;
        super.onDestroy();
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        // This is the only id bound to this handler, but the check keeps other views from closing
        // the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
