/*
 * Fetches one page of exam papers at a time through the presenter and shows them in a
 * pull-to-refresh list. initView reads the extras, sets up the adapter and refresh listeners, then
 * asks for page 1. The shared page counter is moved before each request and moved back when a
 * result is empty, has an error code or fails, so it always names the last page that loaded. mList
 * is held by the adapter, so each result is merged into it and the adapter is told to redraw.
 * Codes 11, 12, 21, 22 and 23 send the user to LoginActivity.
 */
package cn.mirifen.elephant.activity.ti;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.ShijuanListAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.contract.ShiJuanListContract;
import cn.mirifen.elephant.presenter.ShiJuanListPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * The papers of one certificate and subject ("cert_id", "subject_id" extras), of the kind in
 * "class_" ("1" mock papers, "3" final papers), page by page: pull down reloads page 1, pull up
 * loads the next page. A paper opens ExamInfoActivity.
 */
public class ShiJuanListActivity extends BaseMvpActivity<ShiJuanListPresenter> implements ShiJuanListContract.View {

    private TextView tvTitle;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView rvShijuanList;
    private LinearLayout llHint;

    /**
     * A null or missing class_ is not "3", so it gets the 模拟试卷 title.
     */
    private String cert_id, subject_id, class_;
    /**
     * One-based page last asked for; the pull listeners change it before they call load.
     */
    private int page = 1;
    /**
     * The adapter keeps this same list, so it is only cleared and added to, never replaced.
     */
    private ArrayList<ShiJuanListBeen.DataBean> mList = new ArrayList<>();
    private ShijuanListAdapter shijuanListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shijuan_list;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        // The presenter must be attached before the load call at the end of this method.
        mPresenter = new ShiJuanListPresenter();
        mPresenter.attachView(this);
        cert_id = getIntent().getStringExtra("cert_id");
        subject_id = getIntent().getStringExtra("subject_id");
        class_ = getIntent().getStringExtra("class_");

        tvTitle = findViewById(R.id.tv_title);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        rvShijuanList = findViewById(R.id.rv_shijuan_list);
        llHint = findViewById(R.id.ll_hint);
        // Calling equals on the literal keeps a missing class_ extra from throwing.
        tvTitle.setText("3".equals(class_) ? "押题密卷" : "模拟试卷");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvShijuanList.setItemAnimator(new DefaultItemAnimator());
        rvShijuanList.setLayoutManager(manager);
        shijuanListAdapter = new ShijuanListAdapter(this, mList);
        shijuanListAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ShiJuanListActivity.this, ExamInfoActivity.class);
                // position indexes mList directly, because the adapter draws mList in order; the
                // id becomes a string by concatenation.
                intent.putExtra("id", "" + mList.get(position).getId());
                intent.putExtra("subject_id", "" + subject_id);
                startActivity(intent);
            }
        });
        rvShijuanList.setAdapter(shijuanListAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes onShiJuanListSuccess clear the old rows before adding
                // the new ones.
                page = 1;
                load(true, false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: on page 2 a pull asks for page 3; if page 3 comes back empty or fails,
                // the callbacks set page back to 2.
                page++;
                load(false, false);
            }
        });
        // The first load passes true for both flags, while the pull listeners pass false for the
        // second one.
        load(true, true);
    }

    /**
     * The certificate, subject and kind, then the page as the last argument.
     */
    private void load(boolean isRefresh, boolean isLoading) {
        // The page goes as a string, so page 3 is sent as "3"; the two arguments before it are
        // blank.
        mPresenter.shiJuanList(isRefresh, isLoading, cert_id, subject_id, class_, "", "", page + "");
    }

    @Override
    public void onShiJuanListSuccess(ShiJuanListBeen been) {
        if (been.getCode() == 0) {
            // On page 1 the list is replaced, not appended to, so a refresh shows no leftover
            // rows.
            if (page == 1) {
                mList.clear();
            }
            if (been.getData() == null || been.getData().size() == 0) {
                if (page > 1) {
                    // Nothing on this page: stay on the last page that had papers.
                    page--;
                    Utils.toastMessage(this, "没有更多了");
                }
            } else {
                mList.addAll(been.getData());
            }
            // The hint shows only when no rows remain after the merge, as when page 1 is empty.
            llHint.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            shijuanListAdapter.notifyDataSetChanged();
        } else {
            // A response with an error code is not kept, in the same way as an empty page.
            if (page > 1) {
                page--;
            }
            // All five codes open LoginActivity, and only code 11 shows its message first.
            if (been.getCode() == 11 || been.getCode() == 12 || been.getCode() == 21 || been.getCode() == 22 || been.getCode() == 23) {
                if (been.getCode() == 11) {
                    Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
                }
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void finishRefresh() {
        // Ends the pull-down header and reports success to the layout.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void finishLoadMore() {
        // Ends the pull-up footer and reports success to the layout.
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void showLoading() {
        // The dialog is a shared singleton; checking isShowing keeps a second call from showing it
        // twice.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that is showing, so extra calls do nothing.
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed next page is not kept, so the next pull asks for it again.
        if (page > 1) {
            page--;
        }
    }
}
