/*
 * Shows a titled two-column grid of courses and a vertical list of live courses for the cert_id
 * passed in the arguments. initView finds the views, builds both adapters over the fragment's own
 * lists and sends two presenter requests; the presenter answers through onHomeListSuccess and
 * onLiveCourseListSuccess, which refill the lists in place and notify the adapters. Tapping a live
 * course sends a liveInfo request first, and onLiveInfoSuccess then opens LoginJumpActivity with
 * the returned access token. Pull-to-refresh and a HomeOnNewMessage event both reload page 1 of
 * the course grid. EventBus registration in initView is paired with unregistering in
 * onDestroyView.
 */
package cn.mirifen.elephant.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.core.consts.PlayType;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.CourseDetailActivity;
import cn.mirifen.elephant.activity.LoginJumpActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.FineSelectXfdAdapter;
import cn.mirifen.elephant.adapter.LiveCourseAdapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;
import cn.mirifen.elephant.contract.HomeListContract;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.evenbus.HomeOnNewMessage;
import cn.mirifen.elephant.presenter.HomeListPresenter;
import cn.mirifen.elephant.util.ItemOffsetDecoration;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTlFragment extends BaseMvpFragment<HomeListPresenter> implements HomeListContract.View {

    TextView tvTitleName;
    RecyclerView rvCourseList;
    RecyclerView rvLiveList;
    SmartRefreshLayout mRefreshLayout;

    /**
     * Starts at 1 and is set back to 1 before each reload; nothing in this class advances it, so
     * every request asks for page "1".
     */
    private int page = 1;
    /**
     * Page size, sent as the string "20" with each course request.
     */
    private int limit = 20;
    private String group_id;
    private String cert_id;
    /**
     * The same list object is handed to FineSelectXfdAdapter, so it is cleared and refilled in
     * place rather than reassigned; onDestroy nulls it, and nothing may touch it after that.
     */
    private ArrayList<HomeListBeen.DataBean> mList = new ArrayList<>();
    private FineSelectXfdAdapter fineSelectXfdAdapter;
    /**
     * Overwritten from the arguments in initView; "1" picks the recommended title, and the value
     * is also sent with every course request.
     */
    private String recommend = "0";
    LiveCourseAdapter liveCourseAdapter;
    /**
     * Filled only by onLiveCourseListSuccess; click positions and the position echoed back by
     * liveInfo index into it.
     */
    private ArrayList<LiveCourseListBeen.DataBean> liveList = new ArrayList<>();

    /**
     * Packs four strings into the arguments; initView reads cert_id, recommend and group_id, while
     * "title" is stored but not read in this class.
     */
    public static HomeTlFragment newInstance(String title, String cert_id, String recommend, String group_id) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("cert_id", cert_id);
        args.putString("recommend", recommend);
        args.putString("group_id", group_id);
        HomeTlFragment fragment = new HomeTlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Must happen before any HomeOnNewMessage is posted for the subscriber to fire;
        // onDestroyView undoes it.
        EventBus.getDefault().register(this);
        // The presenter has to exist and be attached before the homeList and liveCourseList calls
        // further down.
        mPresenter = new HomeListPresenter();
        mPresenter.attachView(this);

        tvTitleName = view.findViewById(R.id.tv_title_name);
        rvCourseList = view.findViewById(R.id.rv_course_list);
        rvLiveList = view.findViewById(R.id.rv_live_list);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);

        // Assumes the fragment was built through newInstance, since getArguments() supplies these
        // keys.
        group_id = getArguments().getString("group_id");
        cert_id = getArguments().getString("cert_id");

        recommend = getArguments().getString("recommend");
        // recommend must be non-null here, or equals throws; any value other than "1", such as
        // "0", shows the second title.
        if (recommend.equals("1")) {
            tvTitleName.setText("热门推荐");
        } else {
            tvTitleName.setText("最新班课");
        }

        rvCourseList.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rvCourseList.setLayoutManager(layoutManager);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getContext(), R.dimen.item_offset);
        rvCourseList.addItemDecoration(itemDecoration);
        // Keeps the grid out of nested scrolling with its parent.
        rvCourseList.setNestedScrollingEnabled(false);

        fineSelectXfdAdapter = new FineSelectXfdAdapter(getActivity(), mList);
        fineSelectXfdAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), CourseDetailActivity.class);
                // The position indexes mList, the list the adapter was built on; the course id and
                // this fragment's group_id go to the detail screen.
                intent.putExtra("good_id", mList.get(position).getId());
                intent.putExtra("group_id", group_id);
                startActivity(intent);
            }
        });
        rvCourseList.setAdapter(fineSelectXfdAdapter);
        // First load of the grid: cert_id, two empty strings and recommend are passed, with page
        // and limit turned into strings, e.g. "1" and "20".
        mPresenter.homeList(true, true, cert_id, "", "", recommend, page + "", limit + "");

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page so a refresh replaces the grid instead of continuing
                // from a later page.
                page = 1;
                mPresenter.homeList(true, true, cert_id, "", "", recommend, page + "", limit + "");
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLiveList.setItemAnimator(new DefaultItemAnimator());
        rvLiveList.setLayoutManager(linearLayoutManager);

        liveCourseAdapter = new LiveCourseAdapter(getActivity(), liveList);
        liveCourseAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The id goes as a string and the tapped position is passed along so
                // onLiveInfoSuccess can find the same row in liveList.
                mPresenter.liveInfo(liveList.get(position).getId() + ""
                        , position);
            }
        });
        rvLiveList.setAdapter(liveCourseAdapter);
        // The live list is loaded once here; the refresh listener reloads only the course grid.
        mPresenter.liveCourseList(cert_id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_tl;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable ex) {

    }

    @Override
    public void onLiveCourseListSuccess(LiveCourseListBeen liveCourseListBeen) {
        // Only code 0 updates the list; any other code leaves the current items and shows nothing.
        if (liveCourseListBeen.getCode() == 0) {
            liveList.clear();
            liveList.addAll(liveCourseListBeen.getData());
            liveCourseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHomeListSuccess(HomeListBeen homeListBeen) {
        // Code 0 replaces all items; codes 11, 12, 21, 22 and 23 open LoginActivity, with 11 first
        // showing the server message (12 goes straight to login); any other code, e.g. 5, only
        // shows the message.
        if (homeListBeen.getCode() == 0) {
            mList.clear();
            mList.addAll(homeListBeen.getData());
            fineSelectXfdAdapter.notifyDataSetChanged();
        } else if (homeListBeen.getCode() == 11 || homeListBeen.getCode() == 12 || homeListBeen.getCode() == 21 || homeListBeen.getCode() == 22 || homeListBeen.getCode() == 23) {
            if (homeListBeen.getCode() == 11) {
                Toast.makeText(getActivity(), homeListBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Toast.makeText(getActivity(), homeListBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLiveInfoSuccess(LiveDetailsBeen liveDetailsBeen, int position) {
        if (liveDetailsBeen.getCode() == 0) {
            // A row whose status is 3 opens as PLAYBACK with living false and videoType "1"; any
            // other status opens as LIVE without those two extras.
            if (liveList.get(position).getStatus() == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("token", liveDetailsBeen.getData().getAccess_token());
                bundle.putString("logo", "");
                bundle.putString("title", liveList.get(position).getTitle());
                bundle.putInt("type", PlayType.PLAYBACK);
                bundle.putString("id", liveList.get(position).getId() + "");
                bundle.putBoolean("living", false);
                bundle.putString("videoType", "1");
                Intent intent = new Intent(getActivity(), LoginJumpActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("token", liveDetailsBeen.getData().getAccess_token());
                bundle.putString("logo", "");
                bundle.putString("title", liveList.get(position).getTitle());
                bundle.putInt("type", PlayType.LIVE);
                bundle.putString("id", liveList.get(position).getId() + "");
                Intent intent = new Intent(getActivity(), LoginJumpActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            String token = liveDetailsBeen.getData().getAccess_token();
        } else if (liveDetailsBeen.getCode() == 11 || liveDetailsBeen.getCode() == 12 || liveDetailsBeen.getCode() == 21 || liveDetailsBeen.getCode() == 22 || liveDetailsBeen.getCode() == 23) {
            if (liveDetailsBeen.getCode() == 11) {
                Toast.makeText(getActivity(), liveDetailsBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Toast.makeText(getActivity(), liveDetailsBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void finishRefresh() {
        // Stops the refresh header and marks the refresh as successful.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore(true);
    }


    /**
     * POSTING delivers on the thread that posted the event; the grid reloads only when it is
     * empty, so a filled grid is not fetched again.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onHomeOnNewMessage(HomeOnNewMessage messageEvent) {
        if (mList.size() == 0) {
            page = 1;
            mPresenter.homeList(true, true, cert_id, "", "", recommend, page + "", limit + "");
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters only when registered, so a view destroyed without a prior register call is
        // handled.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // After this, mList is null, so no callback may reach the course list past onDestroy.
        mList.clear();
        mList = null;
        super.onDestroy();
    }

}
