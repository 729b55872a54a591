/*
 * Lists the user's agreements and opens one in WebAgreementActivity when its row is tapped.
 * initView attaches MyAgreementListPresenter, requests the list and sets an adapter over mList
 * straight away. The result in onMyAgreementListSuccess replaces mList's contents in place and
 * notifies the adapter, so the adapter and the click listener both read the same list object. The
 * shared ProgressDialog singleton shows loading, and onDestroy empties and drops mList.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.WebAgreementActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.MyAgreementListAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.MyAgreementBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.contract.MyAgreementListContract;
import cn.mirifen.elephant.presenter.MyAgreementListPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class MyAgreementActivity extends BaseMvpActivity<MyAgreementListPresenter> implements MyAgreementListContract.View {

    @BindView(R.id.rv_agreement_list)
    RecyclerView rvAgreementList;

    private MyAgreementListAdapter myAgreementListAdapter;
    /**
     * The adapter keeps this list, so it is cleared and refilled rather than reassigned while the
     * screen is alive.
     */
    private List<MyAgreementBeen.DataBean> mList = new ArrayList<>();
    /**
     * Inside the click listener, this would refer to the listener, so the activity is kept here
     * for building the Intent.
     */
    private Context mContext;

    @Override
    public void initView() {
        mContext = this;
        mPresenter = new MyAgreementListPresenter();
        mPresenter.attachView(this);
        mPresenter.myAgreementList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAgreementList.setItemAnimator(new DefaultItemAnimator());
        rvAgreementList.setLayoutManager(layoutManager);
        myAgreementListAdapter = new MyAgreementListAdapter(this, mList);
        myAgreementListAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, WebAgreementActivity.class);
                // The id is sent as text, so it is read back as a String extra. The name and time
                // come from the tapped row, and is_look is set to true.
                intent.putExtra("id", mList.get(position).getId() + "");
                intent.putExtra("is_look", true);
                intent.putExtra("name", mList.get(position).getTrue_name());
                intent.putExtra("time", mList.get(position).getCreate_at());
                startActivityForResult(intent, 101);
            }
        });
        rvAgreementList.setAdapter(myAgreementListAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_agreement;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void showLoading() {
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
    public void onError(Throwable err) {

    }

    @Override
    public void onMyAgreementListSuccess(MyAgreementBeen been) {
        if (been.getCode() == 0) {
            mList.clear();
            // With code 0, getData must be non-null, because addAll would throw on null. A row tap
            // then indexes into this same list by adapter position.
            mList.addAll(been.getData());
            myAgreementListAdapter.notifyDataSetChanged();
        } else if (been.getCode() == 11 || been.getCode() == 12 || been.getCode() == 21 || been.getCode() == 22 || been.getCode() == 23) {
            if (been.getCode() == 11) {
                Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.iv_back)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the list before nulling the field empties the list the adapter still holds, so
        // the adapter has no rows after this point.
        mList.clear();
        mList = null;
        super.onDestroy();
    }
}
