/*
 * Loads the trial-video list for the good_id and video_id in the arguments and, on success, shows
 * it as chapter groups in a vertical list. The success handler also totals the chapters across all
 * groups and appends that count to the host activity's effective-time label, so the host must be
 * HomeVideoActivity. CourseNumVideo2Adapter gets the title view and the presenter, and when a
 * video's detail comes back it is forwarded over EventBus as a VideoMessage. Server codes that
 * mean the user must sign in send them to LoginActivity.
 */
package cn.mirifen.elephant.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.HomeVideoActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.CourseNumVideo2Adapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AuditionVideoDetailBeen;
import cn.mirifen.elephant.bean.AuditionVideoListBeen;
import cn.mirifen.elephant.bean.CoursePromoteBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.contract.AuditionVideoDetailContract;
import cn.mirifen.elephant.evenbus.VideoMessage;
import cn.mirifen.elephant.presenter.AuditionVideoDetailPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 功能：试听视频
 */
public class ShitingVideoFragment extends BaseMvpFragment<AuditionVideoDetailPresenter> implements AuditionVideoDetailContract.View {


    private TextView tv_name;
    RecyclerView rvVideoChapterList;

    TextView tvTitleName;

    /**
     * Stores both ids under "good_id" and "video_id", which initView reads back.
     */
    public static ShitingVideoFragment newInstance(String good_id, String videoId) {
        Bundle args = new Bundle();
        args.putString("good_id", good_id);
        args.putString("video_id", videoId);
        ShitingVideoFragment fragment = new ShitingVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Created and attached in initView so the request below has a presenter to go through.
        mPresenter = new AuditionVideoDetailPresenter();
        mPresenter.attachView(this);
        String good_id = getArguments().getString("good_id");
        String videoId = getArguments().getString("video_id");
        //试听视频列表
        mPresenter.auditionVideoList(good_id, videoId);
        // The title view is looked up by R.id.tv_name and later handed to the adapter rather than
        // filled in here.
        tvTitleName = view.findViewById(R.id.tv_name);
        rvVideoChapterList = view.findViewById(R.id.rv_video_chapter_list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shiting_video;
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
    public void onAuditionVideoListSuccess(AuditionVideoListBeen auditionVideoListBeen) {
        if (auditionVideoListBeen.getCode() == 0) {
            // The layout manager and adapter are set only on a code 0 answer, so before that, or
            // after a failure, the list has no adapter.
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            rvVideoChapterList.setItemAnimator(new DefaultItemAnimator());
            rvVideoChapterList.setLayoutManager(llm);
            CourseNumVideo2Adapter courseNumVideo2Adapter = new CourseNumVideo2Adapter(getActivity(),
                    auditionVideoListBeen.getData(), tvTitleName, mPresenter);
            rvVideoChapterList.setAdapter(courseNumVideo2Adapter);
            // Sums the chapter lists of every group: two groups with 3 and 4 chapters give num 7.
            int num = 0;
            for (int j = 0; j < auditionVideoListBeen.getData().size(); j++) {
                num = num + auditionVideoListBeen.getData().get(j).getCourse_video_chapter().size();
            }
            // The cast needs HomeVideoActivity as the host; any other activity throws
            // ClassCastException.
            HomeVideoActivity homeVideoActivity = (HomeVideoActivity) getActivity();
            // Appends to the current text, e.g. a label "X" becomes "X（7讲）"; each further success
            // appends another suffix.
            homeVideoActivity.tvEffectiveTime.setText(homeVideoActivity.tvEffectiveTime.getText() + "（" + num + "讲）");
        } else if (auditionVideoListBeen.getCode() == 11 || auditionVideoListBeen.getCode() == 12 || auditionVideoListBeen.getCode() == 21 || auditionVideoListBeen.getCode() == 22 || auditionVideoListBeen.getCode() == 23) {
            if (auditionVideoListBeen.getCode() == 11) {
                Toast.makeText(getActivity(), auditionVideoListBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Toast.makeText(getActivity(), auditionVideoListBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMyAuditionDetailSuccess(AuditionVideoDetailBeen auditionVideoDetailBeen) {
        // Sends the detail with 0 as the first VideoMessage argument to whatever subscriber is
        // registered for VideoMessage.
        EventBus.getDefault().post(new VideoMessage(0, auditionVideoDetailBeen));
    }

    /**
     * This and the remaining callbacks are part of the view contract but do nothing here.
     */
    @Override
    public void onAddCollectionSuccess(AddCollectionBeen addCollectionBeen) {

    }

    @Override
    public void onCoursePromoteSuccess(CoursePromoteBeen coursePromoteBeen) {

    }

    @Override
    public void onPlayauthSuccess(PlayauthBeen playauthBeen, int adapterPosition) {

    }

    @Override
    public void onGoodsShardSuccess(GoodsShardBeen goodsShardBeen) {

    }

}
