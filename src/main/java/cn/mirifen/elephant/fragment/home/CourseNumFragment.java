package cn.mirifen.elephant.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.CourseNum2Adapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.CourseNumBeen;
import cn.mirifen.elephant.contract.CourseNumContract;
import cn.mirifen.elephant.presenter.CourseNumPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录 tab of CourseDetailActivity: the chapters of the course "good_id", each expanding to its
 * lessons (CourseNum2Adapter). A free lesson's 试听 opens HomeVideoActivity with the course title,
 * validity text and collect flag that the activity hands over through setTitle and setDayTime.
 */
public class CourseNumFragment extends BaseMvpFragment<CourseNumPresenter> implements CourseNumContract.View {

    RecyclerView rvCourseNum;
    LinearLayout llHint;

    private String good_id;
    private String videoTitle = "";
    private String dayTime = "";
    private int collect;
    private List<CourseNumBeen.DataBean.CourseCateBean> mList = new ArrayList<>();

    public static CourseNumFragment newInstance(String good_id) {
        Bundle args = new Bundle();
        args.putString("good_id", good_id);
        CourseNumFragment fragment = new CourseNumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_num;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new CourseNumPresenter();
        mPresenter.attachView(this);
        good_id = getArguments().getString("good_id");
        rvCourseNum = view.findViewById(R.id.rv_course_num);
        llHint = view.findViewById(R.id.ll_hint);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvCourseNum.setItemAnimator(new DefaultItemAnimator());
        rvCourseNum.setLayoutManager(manager);
        setAdapter();
        mPresenter.courseNum(good_id);
    }

    /**
     * The course title, passed on to HomeVideoActivity as "title_name".
     */
    public void setTitle(String title) {
        videoTitle = title;
        setAdapter();
    }

    /**
     * The validity text ("day_time") and the collect flag (0 or 1) passed on to HomeVideoActivity.
     */
    public void setDayTime(String dayTime, int collect) {
        this.dayTime = dayTime;
        this.collect = collect;
        setAdapter();
    }

    /**
     * CourseNum2Adapter takes the title and validity only in its constructor, so it is built again
     * whenever they change; the open/closed state stays in the beans.
     */
    private void setAdapter() {
        if (rvCourseNum == null) {
            return;
        }
        CourseNum2Adapter adapter = new CourseNum2Adapter(getActivity(), mList, good_id, dayTime, videoTitle);
        adapter.setCollect(collect);
        rvCourseNum.setAdapter(adapter);
    }

    @Override
    public void onCourseNumSuccess(CourseNumBeen courseNumBeen) {
        if (courseNumBeen.getCode() == 0) {
            mList.clear();
            if (courseNumBeen.getData() != null && courseNumBeen.getData().getCourse_cate() != null) {
                mList.addAll(courseNumBeen.getData().getCourse_cate());
            }
            llHint.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            setAdapter();
        } else if (courseNumBeen.getCode() == 11 || courseNumBeen.getCode() == 12 || courseNumBeen.getCode() == 21 || courseNumBeen.getCode() == 22 || courseNumBeen.getCode() == 23) {
            if (courseNumBeen.getCode() == 11) {
                Toast.makeText(getActivity(), courseNumBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Toast.makeText(getActivity(), courseNumBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onDestroyView() {
        rvCourseNum = null;
        super.onDestroyView();
    }
}
