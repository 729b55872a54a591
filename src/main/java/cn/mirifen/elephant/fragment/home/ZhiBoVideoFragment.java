/*
 * Shows the fragment_zhibo_video layout and nothing else: it uses the raw BaseMvpFragment with no
 * presenter, its initView is empty, and the loading and error callbacks do nothing.
 */
package cn.mirifen.elephant.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpFragment;

public class ZhiBoVideoFragment extends BaseMvpFragment {


    private TextView tv_name;
    RecyclerView rvVideoChapterList;

    TextView tvTitleName;

    /**
     * Stores good_id and video_id in the arguments, though no code in this class reads them back.
     */
    public static ZhiBoVideoFragment newInstance(String good_id, String videoId) {
        Bundle args = new Bundle();
        args.putString("good_id", good_id);
        args.putString("video_id", videoId);
        ZhiBoVideoFragment fragment = new ZhiBoVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhibo_video;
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
}
