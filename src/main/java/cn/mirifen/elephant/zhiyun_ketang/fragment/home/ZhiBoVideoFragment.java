/*
 * Fragment that only inflates fragment_zhibo_video; initView does nothing, so the good_id and
 * video_id stored by newInstance are not read anywhere in this class.
 */
package cn.mirifen.elephant.zhiyun_ketang.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpFragment;

/**
 * Extends BaseMvpFragment without a presenter type argument, and no presenter is created.
 */
public class ZhiBoVideoFragment extends BaseMvpFragment {
    TextView tvTitleName;
    RecyclerView rvVideoChapterList;
    private TextView tv_name;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhibo_video;
    }

    @Override
    protected void initView(View view) {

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
     * Same argument Bundle as the trial-video fragment: good_id and video_id under those keys.
     */
    public static ZhiBoVideoFragment newInstance(String good_id, String video_id) {
        // 1.创建个Bundle
        Bundle bundle = new Bundle();
        // 2.把数据封装起来
        bundle.putString("good_id", good_id);
        bundle.putString("video_id", video_id);
        // 3.创建Fragment
        ZhiBoVideoFragment fragment = new ZhiBoVideoFragment();
        // 4.把这个Bundle塞到Fragment
        fragment.setArguments(bundle);
        return fragment;
    }
}
