/*
 * Shows the signed-in user's questions in a paged list fed by DaYiListPresenter.myDaYiList, with
 * mList as the one list the adapter draws from. The first load, a refresh and onRestart all ask
 * for page 1, which replaces mList. A load-more asks for the next page, whose rows are merged in
 * by id. finishLoadMore reads the noMoreData flag that onDaYiListSuccess sets, so the footer
 * reflects the last page only when it is called after that callback.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.MyDaYiAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.DaYiListBeen;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.contract.DaYiListContract;
import cn.mirifen.elephant.presenter.DaYiListPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * My questions (myDaYiList), page by page: pull to reload, pull up for the next page. A row opens
 * MyQuestionsDetailsActivity (MyDaYiAdapter); 提问 opens AskQuestionsActivity. The list reloads
 * when the screen comes back, so a question just asked shows.
 */
public class SendQustionActivity extends BaseMvpActivity<DaYiListPresenter> implements DaYiListContract.View {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView rvQuestionList;
    private LinearLayout llHint;
    private MyDaYiAdapter myDaYiAdapter;
    /**
     * Handed to MyDaYiAdapter at setup and only changed in place (clear, addAll, add), never
     * replaced; notifyDataSetChanged then redraws it.
     */
    private List<DaYiListBeen.DataBean> mList = new ArrayList<>();
    /**
     * The page last asked for: 1 after a refresh or restart, raised before each load-more request,
     * and lowered again when that page adds nothing.
     */
    private int page = 1;
    /**
     * Set when a next page brought nothing new, so the load-more ends with "no more data".
     */
    private boolean noMoreData = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_question;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        // Attached before any request below, so the presenter's callbacks reach this view.
        mPresenter = new DaYiListPresenter();
        mPresenter.attachView(this);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        rvQuestionList = findViewById(R.id.rv_question_list);
        llHint = findViewById(R.id.ll_hint);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvQuestionList.setItemAnimator(new DefaultItemAnimator());
        rvQuestionList.setLayoutManager(layoutManager);
        myDaYiAdapter = new MyDaYiAdapter(this, mList);
        rvQuestionList.setAdapter(myDaYiAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes onDaYiListSuccess replace the list instead of merging into it.
                page = 1;
                mPresenter.myDaYiList(true, false, "", page + "");
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request because onDaYiListSuccess tells page 1 from later
                // pages by this field.
                page++;
                mPresenter.myDaYiList(false, false, "", page + "");
            }
        });
        // The server knows the user by the token, so no user id is sent.
        mPresenter.myDaYiList(true, true, "", page + "");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from AskQuestionsActivity or a detail screen reloads from page 1, so new
        // questions appear and pages merged earlier are dropped.
        page = 1;
        mPresenter.myDaYiList(true, false, "", page + "");
    }

    @Override
    public void onDaYiListSuccess(DaYiListBeen been) {
        if (been.getCode() == 0) {
            // A null data array counts as an empty page: page 1 then empties the list, and a later
            // page counts as bringing nothing.
            List<DaYiListBeen.DataBean> data = been.getData() == null ? new ArrayList<DaYiListBeen.DataBean>() : been.getData();
            if (page == 1) {
                mList.clear();
                mList.addAll(data);
                // A fresh first page lets paging run again after an earlier "no more data".
                noMoreData = false;
            } else {
                // Only questions not listed yet are added; a page with none ends the paging.
                Set<Integer> ids = new HashSet<>();
                // Collects the ids already listed, e.g. 1 to 10. If page 2 returns ids 9 to 18,
                // only 11 to 18 are appended and added ends at 8.
                for (DaYiListBeen.DataBean bean : mList) {
                    ids.add(bean.getId());
                }
                int added = 0;
                for (DaYiListBeen.DataBean bean : data) {
                    if (!ids.contains(bean.getId())) {
                        mList.add(bean);
                        added++;
                    }
                }
                // With nothing new the page number steps back, e.g. from 3 to 2, so the next
                // pull-up asks for page 3 again instead of skipping ahead.
                if (added == 0) {
                    page--;
                    noMoreData = true;
                }
            }
            // The empty hint shows only when the list has no rows after the merge.
            llHint.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            myDaYiAdapter.notifyDataSetChanged();
        } else if (been.getCode() == 11 || been.getCode() == 12 || been.getCode() == 21 || been.getCode() == 22 || been.getCode() == 23) {
            if (been.getCode() == 11) {
                Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        // Clears a "no more data" footer left by an earlier load-more, since a refresh starts the
        // paging over.
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void finishLoadMore() {
        if (noMoreData) {
            // Locks the footer at "no more data" until finishRefresh clears it.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSubmitQuestiontSuccess(SubmitQuestiontBeen been) {

    }

    @Override
    public void showLoading() {
        // ProgressDialog is a shared instance, so it is shown only when it is not already up,
        // which avoids a second show for overlapping requests.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);
        }
    }

    @Override
    public void hideLoading() {
        // Dismissed only when it is showing.
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    /**
     * Bound through ButterKnife. Back closes the screen; 提问 opens AskQuestionsActivity, and the
     * new question shows once onRestart reloads the list.
     */
    @OnClick({R.id.iv_back, R.id.tv_ask_questions})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ask_questions:
                startActivity(new Intent(this, AskQuestionsActivity.class));
                break;
        }
    }
}
