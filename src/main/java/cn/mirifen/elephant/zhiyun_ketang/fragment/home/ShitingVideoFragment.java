/*
 * Loads the trial-video chapter list for one good_id and video_id and shows it in a vertical
 * RecyclerView. initView attaches an AuditionVideoDetailPresenter and requests the list; on
 * success the adapter is built with the title view and presenter, and the total lecture count is
 * appended to a text view owned by the host HomeVideoActivity. A detail result from the presenter
 * is forwarded to EventBus subscribers as a VideoMessage, and the other contract callbacks do
 * nothing here.
 */
package cn.mirifen.elephant.zhiyun_ketang.fragment.home;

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

public class ShitingVideoFragment extends BaseMvpFragment<AuditionVideoDetailPresenter> implements AuditionVideoDetailContract.View {

    TextView tvTitleName;
    RecyclerView rvVideoChapterList;
    private TextView tv_name;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shiting_video;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new AuditionVideoDetailPresenter();
        mPresenter.attachView(this);
        // The two ids come from the Bundle built by newInstance; the request is issued before the
        // views below are looked up.
        mPresenter.auditionVideoList(getArguments().getString("good_id"), getArguments().getString("video_id"));
        // Bound to R.id.tv_name; this view is handed to the chapter adapter.
        tvTitleName = view.findViewById(R.id.tv_name);
        rvVideoChapterList = view.findViewById(R.id.rv_video_chapter_list);
    }

    @Override
    public void onCoursePromoteSuccess(CoursePromoteBeen been) {

    }

    @Override
    public void onGoodsShardSuccess(GoodsShardBeen been) {

    }

    @Override
    public void onAddCollectionSuccess(AddCollectionBeen been) {

    }

    @Override
    public void onAuditionVideoListSuccess(AuditionVideoListBeen been) {
        if (been.getCode() == 0) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(RecyclerView.VERTICAL);
            rvVideoChapterList.setItemAnimator(new DefaultItemAnimator());
            rvVideoChapterList.setLayoutManager(manager);
            // The adapter receives the title view and the presenter as well as the chapter data.
            CourseNumVideo2Adapter adapter = new CourseNumVideo2Adapter(getActivity(), been.getData(), tvTitleName, mPresenter);
            rvVideoChapterList.setAdapter(adapter);

            // 统计全部章节的讲数
            int lainumber = 0;
            for (int i = 0; i < been.getData().size(); i++) {
                lainumber += been.getData().get(i).getCourse_video_chapter().size();
            }
            // The cast requires the host to be HomeVideoActivity; the count is appended to that
            // view's current text, so each successful response adds another suffix such as "（8讲）".
            HomeVideoActivity activity = (HomeVideoActivity) getActivity();
            String effectivetime = activity.tvEffectiveTime.getText().toString();
            activity.tvEffectiveTime.setText(effectivetime + "（" + lainumber + "讲）");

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
    public void onMyAuditionDetailSuccess(AuditionVideoDetailBeen auditionVideoDetailBeen) {
        // Posts on the calling thread to every subscriber of VideoMessage, with 0 as the first
        // constructor argument.
        EventBus.getDefault().post(new VideoMessage(0, auditionVideoDetailBeen));
    }

    public void onPlayauthSuccess(PlayauthBeen been) {

    }

    @Override
    public void onPlayauthSuccess(PlayauthBeen been, int position) {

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


    /**
     * Stores the ids that initView passes to auditionVideoList.
     */
    public static ShitingVideoFragment newInstance(String good_id, String video_id) {
        // 1.创建个Bundle
        Bundle bundle = new Bundle();
        // 2.把数据封装起来
        bundle.putString("good_id", good_id);
        bundle.putString("video_id", video_id);
        // 3.创建Fragment
        ShitingVideoFragment fragment = new ShitingVideoFragment();
        // 4.把这个Bundle塞到Fragment
        fragment.setArguments(bundle);
        return fragment;
    }

}
