/*
 * Shows the signed-in user's orders in a vertical list, with a hint panel shown in place of the
 * list when it is empty. initView attaches an OrderManagerPresenter, asks it for the list, and
 * hands the shared mList to OrderManagerListAdapter. The presenter reports back through the
 * OrderManagerListContract.View callbacks. onOrderManagerListSuccess refills mList in place and
 * notifies the adapter, or routes the user to LoginActivity for certain result codes.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.OrderManagerListAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.OrderManagerListBeen;
import cn.mirifen.elephant.contract.OrderManagerListContract;
import cn.mirifen.elephant.presenter.OrderManagerPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class MyOrderManagerActivity extends BaseMvpActivity<OrderManagerPresenter> implements OrderManagerListContract.View {

    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    private OrderManagerListAdapter orderManagerListAdapter;
    /**
     * Backing list shared by reference with OrderManagerListAdapter. It is cleared and refilled
     * rather than replaced, so the adapter keeps seeing the same instance.
     */
    private List<OrderManagerListBeen.DataBean> mList = new ArrayList<>();

    @Override
    public void initView() {
        mPresenter = new OrderManagerPresenter();
        mPresenter.attachView(this);
        // Requests the order list. The result arrives in onOrderManagerListSuccess, or onError on
        // failure.
        mPresenter.orderManagerList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvOrderList.setItemAnimator(new DefaultItemAnimator());
        rvOrderList.setLayoutManager(linearLayoutManager);
        orderManagerListAdapter = new OrderManagerListAdapter(this, mList);
        rvOrderList.setAdapter(orderManagerListAdapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_manage;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void onError(Throwable e) {
        // Any network failure only shows a fixed short toast. The list and hint are left as they
        // were.
        Toast.makeText(this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // ProgressDialog is a shared instance, so the isShowing check keeps a second show call
        // from stacking on an already visible dialog.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);
        }
    }

    @Override
    public void hideLoading() {
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    @Override
    public void onOrderManagerListSuccess(OrderManagerListBeen bean) {
        // Code 0 means success. For example, a response with code 0 and an empty data list clears
        // mList, shows llHint and redraws an empty list.
        if (bean.getCode() == 0) {
            mList.clear();
            mList.addAll(bean.getData());
            if (mList.size() == 0) {
                llHint.setVisibility(View.VISIBLE);
            }else {
                llHint.setVisibility(View.GONE);
            }
            orderManagerListAdapter.notifyDataSetChanged();
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            // Any other non-zero code just toasts the server's message and leaves the current list
            // untouched.
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        mList.clear();
        mList = null;
        super.onDestroy();
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
