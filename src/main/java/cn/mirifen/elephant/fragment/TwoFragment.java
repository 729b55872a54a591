/*
 * Loads two lists through MyCourseListPresenter, the user's own courses and the promoted courses,
 * and binds each to an adapter over a list that this fragment owns. initView binds the views,
 * builds both adapters, attaches the presenter and calls loadData. Pull-to-refresh,
 * onHiddenChanged and LoginMessage events all go through loadData as well. The presenter answers
 * in onMyCourseListSuccess and onMyCoursePromoteListSuccess, and each one refills its own list in
 * place and notifies its adapter. Only the course-list answer stops the refresh indicator and
 * opens LoginActivity for the login codes; the promote answer stays silent on those codes.
 */
package cn.mirifen.elephant.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.activity.my.ClassTypeListActivity;
import cn.mirifen.elephant.adapter.MyCoursePromoteAdapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.MyCourseListBeen;
import cn.mirifen.elephant.contract.MyCourseListContract;
import cn.mirifen.elephant.evenbus.LoginMessage;
import cn.mirifen.elephant.presenter.MyCourseListPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Study tab: the courses the user has bought (a course opens ClassTypeListActivity) and the
 * promoted courses (MyCoursePromoteAdapter, which opens HomeVideoActivity in promote mode). With
 * no course a hint shows. Both lists load again on pull, when the tab is shown again and after a
 * login or logout.
 */
public class TwoFragment extends BaseMvpFragment<MyCourseListPresenter> implements MyCourseListContract.View {

    /**
     * Pull-to-refresh only. finishRefresh is called from onMyCourseListSuccess and onError, not
     * from the promote callback.
     */
    SmartRefreshLayout mRefreshLayout;
    RecyclerView rvMyCourse;
    RecyclerView rvPromoteCourse;
    /**
     * Shown whenever the own-course list is empty, including after a login code has cleared it.
     */
    LinearLayout llHint;
    /**
     * Holds the whole promote section, which is hidden whenever the promote list is empty.
     */
    LinearLayout llPromote;

    /**
     * Both lists are handed to their adapters by reference, so the callbacks must clear and refill
     * these same objects. Assigning a new list here would leave the adapter showing the old one.
     */
    private final ArrayList<MyCourseListBeen.DataBean> myCourseList = new ArrayList<>();
    private final ArrayList<MyCourseListBeen.DataBean> promoteList = new ArrayList<>();
    private MyCourseAdapter myCourseAdapter;
    private MyCoursePromoteAdapter promoteAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_two;
    }

    @Override
    protected void initView(View view) {
        // Unregistered in onDestroyView, so login events only arrive while the view exists.
        EventBus.getDefault().register(this);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        rvMyCourse = view.findViewById(R.id.rv_my_course);
        rvPromoteCourse = view.findViewById(R.id.rv_promote_course);
        llHint = view.findViewById(R.id.ll_hint);
        llPromote = view.findViewById(R.id.ll_promote);

        LinearLayoutManager myManager = new LinearLayoutManager(getActivity());
        myManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyCourse.setLayoutManager(myManager);
        rvMyCourse.setNestedScrollingEnabled(false);
        myCourseAdapter = new MyCourseAdapter(getActivity(), myCourseList);
        rvMyCourse.setAdapter(myCourseAdapter);

        LinearLayoutManager promoteManager = new LinearLayoutManager(getActivity());
        promoteManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPromoteCourse.setLayoutManager(promoteManager);
        rvPromoteCourse.setNestedScrollingEnabled(false);
        promoteAdapter = new MyCoursePromoteAdapter(getActivity(), promoteList);
        rvPromoteCourse.setAdapter(promoteAdapter);

        // Load-more is off. Each refresh asks for both lists again and replaces their contents.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // onHiddenChanged tests mPresenter for null, so showing the tab does nothing until the
        // presenter is created and attached here.
        mPresenter = new MyCourseListPresenter();
        mPresenter.attachView(this);
        loadData();
    }

    /**
     * Sends the two requests one after the other without waiting. Their answers may return in
     * either order, and each callback updates only its own list, views and adapter.
     */
    private void loadData() {
        mPresenter.myCourseList();
        mPresenter.myCoursePromoteList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity hides and shows the tabs; coming back here picks up new courses.
        if (!hidden && mPresenter != null) {
            loadData();
        }
    }

    /**
     * ThreadMode.POSTING delivers on the thread that posted the LoginMessage, so loadData runs on
     * that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLoginMessage(LoginMessage loginMessage) {
        loadData();
    }

    @Override
    public void onMyCourseListSuccess(MyCourseListBeen been) {
        // Runs first, so the pull indicator stops whatever code comes back.
        mRefreshLayout.finishRefresh();
        if (been.getCode() == 0) {
            myCourseList.clear();
            if (been.getData() != null) {
                myCourseList.addAll(been.getData());
            }
            // Code 0 with null or empty data shows the hint; for example, three courses hide it.
            llHint.setVisibility(myCourseList.size() == 0 ? View.VISIBLE : View.GONE);
            myCourseAdapter.notifyDataSetChanged();
        } else if (been.getCode() == 11 || been.getCode() == 12 || been.getCode() == 21 || been.getCode() == 22 || been.getCode() == 23) {
            myCourseList.clear();
            myCourseAdapter.notifyDataSetChanged();
            llHint.setVisibility(View.VISIBLE);
            // Only code 11 shows the server message before the login screen; the other login codes
            // open it silently.
            if (been.getCode() == 11) {
                Toast.makeText(getActivity(), been.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // Any other code keeps the current list and only shows the message.
            Toast.makeText(getActivity(), been.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMyCoursePromoteListSuccess(MyCourseListBeen been) {
        // Cleared on every answer, so any non-zero code leaves the section empty and hidden.
        promoteList.clear();
        // A login code is answered once, by the course list; this list just stays empty.
        if (been.getCode() == 0 && been.getData() != null) {
            promoteList.addAll(been.getData());
        } else if (been.getCode() != 0 && been.getCode() != 11 && been.getCode() != 12
                && been.getCode() != 21 && been.getCode() != 22 && been.getCode() != 23) {
            Toast.makeText(getActivity(), been.getMsg(), Toast.LENGTH_SHORT).show();
        }
        llPromote.setVisibility(promoteList.size() == 0 ? View.GONE : View.VISIBLE);
        promoteAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // ProgressDialog is one shared instance. The isShowing test keeps a second request from
        // showing it again while it is already up.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only while it is showing, so calling this more than once changes nothing.
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only stops the indicator, marked as failed. The lists and the hint keep their last
        // contents.
        mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void onDestroyView() {
        // Unregisters only a subscriber that EventBus actually holds.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * The user's own courses: logo, title and expiry. A row (or its 去学习) opens the course's
     * class types and live classes; the row id is the course (goods) id.
     */
    static class MyCourseAdapter extends RecyclerView.Adapter<MyCourseAdapter.MyViewHolder> {

        private final Context mContext;
        /**
         * The fragment's myCourseList object itself, so notifyDataSetChanged after a refill shows
         * the new contents.
         */
        private final List<MyCourseListBeen.DataBean> mList;
        private final RequestOptions options;

        MyCourseAdapter(Context context, List<MyCourseListBeen.DataBean> list) {
            mContext = context;
            mList = list;
            // Built once and shared by every row: 10 px rounded corners at a 200×200 target size,
            // with image_defult while loading, for a null logo and on failure.
            options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(200, 200)
                    .placeholder(R.drawable.image_defult)
                    .fallback(R.drawable.image_defult)
                    .error(R.drawable.image_defult);
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_course_list, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            final MyCourseListBeen.DataBean item = mList.get(position);
            Glide.with(mContext).load(item.getGoods_logo()).apply(options).into(holder.ivCourse);
            holder.tvCourseName.setText(item.getCourse_title());
            // Java string concatenation prints a null validity as the text "null".
            holder.tvDaoqiTime.setText("到期时间：" + item.getValidity_at());
            View.OnClickListener open = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ClassTypeListActivity.class);
                    // Both extras are passed as strings. The "" prefix turns a numeric id into its
                    // decimal text, and a null title becomes "null".
                    intent.putExtra("goods_id", "" + item.getId());
                    intent.putExtra("course_title", "" + item.getCourse_title());
                    mContext.startActivity(intent);
                }
            };
            // One listener serves both the row and the 去学习 text, so both open the same screen with
            // the same extras.
            holder.itemView.setOnClickListener(open);
            holder.tvToLearn.setOnClickListener(open);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Looks up the four views once per inflated row, so binding does no further lookups.
         */
        static class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView ivCourse;
            TextView tvCourseName;
            TextView tvDaoqiTime;
            TextView tvToLearn;

            MyViewHolder(View view) {
                super(view);
                ivCourse = view.findViewById(R.id.iv_course);
                tvCourseName = view.findViewById(R.id.tv_course_name);
                tvDaoqiTime = view.findViewById(R.id.tv_daoqi_time);
                tvToLearn = view.findViewById(R.id.tv_to_learn);
            }
        }
    }
}
