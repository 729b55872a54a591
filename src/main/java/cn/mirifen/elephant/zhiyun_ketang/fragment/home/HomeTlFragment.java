/*
 * Shows, for one cert_id, a two-column grid of courses and a vertical list of live courses, both
 * filled from HomeListPresenter callbacks into this fragment's own lists. initView reads the
 * arguments set by newInstance, wires both RecyclerViews and requests page 1 of the course list
 * and the live list; pull-to-refresh and a HomeOnNewMessage event arriving while the course list
 * is empty request page 1 again. Tapping a course opens CourseDetailActivity, while tapping a live
 * item first asks the presenter for live info, and onLiveInfoSuccess then starts LoginJumpActivity
 * in playback or live mode with the returned access token. Responses with a non-zero code either
 * send the user to LoginActivity or show the server message.
 */
package cn.mirifen.elephant.zhiyun_ketang.fragment.home;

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
    //精品推荐
    private FineSelectXfdAdapter fineSelectXfdAdapter;
    private String cert_id;
    /**
     * Sent as a string together with limit; every request made in this class sets it to 1 first.
     */
    private int page = 1;
    private int limit = 20;
    //课程集合
    private ArrayList<HomeListBeen.DataBean> mList = new ArrayList<>();
    /**
     * Replaced in initView by the "recommend" argument, which picks the heading and is forwarded
     * unchanged to every homeList request.
     */
    private String recommend = "0";
    // 直播集合
    private ArrayList<LiveCourseListBeen.DataBean> liveList = new ArrayList<>();
    //直播课程
    LiveCourseAdapter liveCourseAdapter;

    /**
     * Only forwarded to CourseDetailActivity when a course is tapped.
     */
    private String group_id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_tl;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroyView, so onHomeOnNewMessage gets HomeOnNewMessage only
        // between those two points.
        EventBus.getDefault().register(this);
        mPresenter = new HomeListPresenter();
        mPresenter.attachView(this);
        tvTitleName = view.findViewById(R.id.tv_title_name);
        rvCourseList = view.findViewById(R.id.rv_course_list);
        rvLiveList = view.findViewById(R.id.rv_live_list);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);

        // The arguments come from newInstance; recommend must be non-null because equals is called
        // on it right below.
        group_id = getArguments().getString("group_id");
        cert_id = getArguments().getString("cert_id");
        recommend = getArguments().getString("recommend");
        // "1" gives the hot-recommendation heading; any other value gives the latest-courses
        // heading.
        if (recommend.equals("1")) {
            tvTitleName.setText("热门推荐");
        } else {
            tvTitleName.setText("最新班课");
        }
        rvCourseList.setItemAnimator(new DefaultItemAnimator());
        // 两列网格显示
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rvCourseList.setLayoutManager(manager);
        ItemOffsetDecoration decoration = new ItemOffsetDecoration(getContext(), R.dimen.item_offset);
        rvCourseList.addItemDecoration(decoration);
        rvCourseList.setNestedScrollingEnabled(false);
        fineSelectXfdAdapter = new FineSelectXfdAdapter(getActivity(), mList);
        fineSelectXfdAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), CourseDetailActivity.class);
                // position indexes mList, the list the adapter was built with, so the tapped item
                // and the id sent agree.
                intent.putExtra("good_id", mList.get(position).getId());
                intent.putExtra("group_id", group_id);
                startActivity(intent);
            }
        });
        rvCourseList.setAdapter(fineSelectXfdAdapter);
        // First load: page 1 and limit 20 become "1" and "20"; the two empty strings and the two
        // true flags are passed through as they stand.
        mPresenter.homeList(true, true, cert_id, "", "", recommend, page + "", limit + "");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets paging and reloads the first page; finishRefresh is the callback
                // that stops the header animation.
                page = 1;
                mPresenter.homeList(true, true, cert_id, "", "", recommend, page + "", limit + "");
            }
        });

        //直播课程列表
        LinearLayoutManager liveLayoutManager = new LinearLayoutManager(getActivity());
        liveLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLiveList.setItemAnimator(new DefaultItemAnimator());
        rvLiveList.setLayoutManager(liveLayoutManager);

        liveCourseAdapter = new LiveCourseAdapter(getActivity(), liveList);
        liveCourseAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The item id is turned into a string, and the position travels with the request
                // so onLiveInfoSuccess can find the same item again.
                mPresenter.liveInfo(liveList.get(position).getId() + "", position);
            }
        });
        rvLiveList.setAdapter(liveCourseAdapter);
        mPresenter.liveCourseList(cert_id);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLiveCourseListSuccess(LiveCourseListBeen been) {
        // Only code 0 replaces the live list; any other code leaves the current items and shows
        // nothing.
        if (been.getCode() == 0) {
            liveList.clear();
            liveList.addAll(been.getData());
            liveCourseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHomeListSuccess(HomeListBeen been) {
        if (been.getCode() == 0) {
            // Cleared and refilled in place rather than reassigned, so the adapter and click
            // listener keep pointing at the list that holds the new data.
            mList.clear();
            mList.addAll(been.getData());
            fineSelectXfdAdapter.notifyDataSetChanged();
        } else if (been.getCode() == 11 || been.getCode() == 12
                || been.getCode() == 21 || been.getCode() == 22
                || been.getCode() == 23) {
            if (been.getCode() == 11) {
                Toast.makeText(getActivity(), been.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Toast.makeText(getActivity(), been.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLiveInfoSuccess(LiveDetailsBeen been, int position) {
        if (been.getCode() == 0) {

            // The item is looked up by the stored position in liveList as it stands when the
            // response arrives; status 3 is opened as a playback with living false and videoType
            // "1", every other status as a live stream without those two extras.
            if (liveList.get(position).getStatus() == 3) {

                Bundle bundle = new Bundle();
                //登录信息
                bundle.putString("token", been.getData().getAccess_token());
                //直播logo
                bundle.putString("logo", "");
                //直播title
                bundle.putString("title", liveList.get(position).getTitle());
                //回放
                bundle.putInt("type", PlayType.PLAYBACK);
                //回放id
                bundle.putString("id", liveList.get(position).getId() + "");

                bundle.putBoolean("living", false);

                bundle.putString("videoType", "1");

                // LoginJumpActivity receives the token, an empty logo, the title, the play type
                // and the item id.
                Intent intent = new Intent(getActivity(), LoginJumpActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            } else {
                Bundle bundle = new Bundle();
                //登录信息
                bundle.putString("token", been.getData().getAccess_token());
                //直播logo
                bundle.putString("logo", "");
                //直播title
                bundle.putString("title", liveList.get(position).getTitle());
                //直播
                bundle.putInt("type", PlayType.LIVE);
                bundle.putString("id", liveList.get(position).getId() + "");


                Intent intent = new Intent(getActivity(), LoginJumpActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            String token = been.getData().getAccess_token();


        } else if (been.getCode() == 11 || been.getCode() == 12
                || been.getCode() == 21 || been.getCode() == 22
                || been.getCode() == 23) {
            if (been.getCode() == 11) {
                Toast.makeText(getActivity(), been.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Toast.makeText(getActivity(), been.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void finishRefresh() {
        // Reports a successful finish to the refresh layout so its header stops.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore(true);
    }

    /**
     * Builds the argument Bundle that initView reads; cert_id, recommend and group_id are read
     * there, and the title is stored alongside them.
     */
    public static HomeTlFragment newInstance(String title, String cert_id, String recommend, String group_id) {
        // 1.创建个Bundle
        Bundle bundle = new Bundle();
        // 2.把数据封装起来
        bundle.putString("title", title);
        bundle.putString("cert_id", cert_id);
        bundle.putString("recommend", recommend);
        bundle.putString("group_id", group_id);
        // 3.创建Fragment
        HomeTlFragment fragment = new HomeTlFragment();
        // 4.把这个Bundle塞到Fragment
        fragment.setArguments(bundle);
        return fragment;
    }

    //===========当前类注册了EventBus订阅者处理函数=========
    @Subscribe(threadMode = ThreadMode.POSTING)//订阅方法
    public void onHomeOnNewMessage(HomeOnNewMessage homeOnNewMessage) {
        // A list that already has items is not refetched; only an empty list triggers a new page-1
        // request.
        if (mList.size() == 0) {
            page = 1;
            mPresenter.homeList(true, true, cert_id, "", "", recommend, page + "", limit + "");
        }
    }

    @Override
    public void onDestroyView() {
        // The check keeps unregister from running when this instance is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//解除注册
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Runs after onDestroyView, so the event subscriber that reads mList has already been
        // removed.
        mList.clear();
        mList = null;
        super.onDestroy();
    }

}
