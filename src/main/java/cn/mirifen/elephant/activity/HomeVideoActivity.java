/*
 * Turns a chosen video into playback through two request chains that meet in onPlayauthSuccess. A
 * trial lesson goes from its detail to playauth with position -1 and then to play; a promoted
 * video goes to playauth with its list position and then to play. The position carried through
 * playauth tells the reply which source it belongs to. So trialVid and trialTitle must be set
 * before a -1 request, and promoteList must hold the item at any other position. Trial lessons
 * reach playDetail both from the first auditionDetail answer and from VideoMessage events, which
 * is why the EventBus registration made in initView lasts until onDestroy.
 */
package cn.mirifen.elephant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.adapter.CoursePromoteVideoAdapter;
import cn.mirifen.elephant.adapter.HomeStringVPAdapter;
import cn.mirifen.elephant.base.BaseFragmentMvpActivity;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AuditionVideoDetailBeen;
import cn.mirifen.elephant.bean.AuditionVideoListBeen;
import cn.mirifen.elephant.bean.CoursePromoteBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.contract.AuditionVideoDetailContract;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.evenbus.VideoMessage;
import cn.mirifen.elephant.fragment.home.ShitingVideoFragment;
import cn.mirifen.elephant.fragment.home.ZhiBoVideoFragment;
import cn.mirifen.elephant.presenter.AuditionVideoDetailPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.Utils;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.source.VidAuth;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Video screen with two modes.
 * Trial (from the course catalogue: "video_id", "goods_id", "title_name", "day_time", "collect"):
 * plays the tapped free lesson (its detail, then its playauth), hosts the trial chapter list (ShitingVideoFragment, whose lessons
 * come back here as VideoMessage) and the live tab, and toggles the course's collection, handing
 * the state back to the course detail as "isCollection".
 * Promote (from the study tab: "order_id", "is_promote"): lists the promoted videos and plays the
 * one chosen through its playauth.
 */
public class HomeVideoActivity extends BaseFragmentMvpActivity<AuditionVideoDetailPresenter> implements AuditionVideoDetailContract.View {

    @BindView(R.id.aliyunVodPlayerView)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.vp_fragment_course)
    ViewPager vpFragmentCourse;
    @BindView(R.id.tl_fragment_course)
    TabLayout mTabLayout;
    @BindView(R.id.tv_course_focus_on)
    TextView tvCourseFocusOn;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    /**
     * Public: ShitingVideoFragment appends the lesson count to it.
     */
    @BindView(R.id.tv_effective_time)
    public TextView tvEffectiveTime;
    @BindView(R.id.cl_main)
    CoordinatorLayout clMain;
    @BindView(R.id.tv_course_name_now)
    TextView tvCourseNameNow;
    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @BindView(R.id.tv_course_download)
    TextView tvCourseDownload;

    /**
     * Read once from the "is_promote" extra; it decides which views and requests initView sets up.
     */
    private boolean isPromote;
    /**
     * Set only in trial mode, where it is sent when the collection is toggled.
     */
    private String goodsId;
    /**
     * 1 means the course is collected; any other value shows the plain label.
     */
    private int collect;
    /**
     * Shared with the promote adapter; the positions sent to playauth index into it.
     */
    private List<CoursePromoteBeen.DataBean> promoteList = new ArrayList<>();
    /**
     * The trial lesson whose play credential is being fetched (playauth position -1).
     */
    private String trialVid;
    private String trialTitle;
    private CoursePromoteVideoAdapter coursePromoteVideoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_video;
    }

    @Override
    public void initView() {
        mPresenter = new AuditionVideoDetailPresenter();
        mPresenter.attachView(this);
        // Registered before the trial fragments exist, so that a VideoMessage they post is
        // received.
        EventBus.getDefault().register(this);
        tvCourseDownload.setVisibility(View.GONE);

        isPromote = getIntent().getBooleanExtra("is_promote", false);
        if (isPromote) {
            tvCourseName.setText("推广视频");
            tvCourseFocusOn.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            vpFragmentCourse.setVisibility(View.GONE);
            rvVideoList.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            rvVideoList.setItemAnimator(new DefaultItemAnimator());
            rvVideoList.setLayoutManager(manager);
            coursePromoteVideoAdapter = new CoursePromoteVideoAdapter(this, promoteList);
            coursePromoteVideoAdapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position travels with the request so that onPlayauthSuccess can find
                    // this item and mark it; nothing is marked until the credential arrives.
                    mPresenter.playauth(promoteList.get(position).getVid(), position);
                }
            });
            rvVideoList.setAdapter(coursePromoteVideoAdapter);
            // Fills promoteList; its answer starts the first video.
            mPresenter.coursePromote(getIntent().getStringExtra("order_id"));
        } else {
            goodsId = getIntent().getStringExtra("goods_id");
            String videoId = getIntent().getStringExtra("video_id");
            // Defaults to 0, so a missing extra shows the not-collected label.
            collect = getIntent().getIntExtra("collect", 0);
            tvCourseName.setText(getIntent().getStringExtra("title_name"));
            tvEffectiveTime.setText(getIntent().getStringExtra("day_time"));
            showCollect();
            rvVideoList.setVisibility(View.GONE);
            ArrayList<String> titles = new ArrayList<>();
            titles.add("试听");
            titles.add("直播");
            List<Fragment> fragments = new ArrayList<>();
            // Both tabs get the same course id and lesson id.
            fragments.add(ShitingVideoFragment.newInstance(goodsId, videoId));
            fragments.add(ZhiBoVideoFragment.newInstance(goodsId, videoId));
            vpFragmentCourse.setAdapter(new HomeStringVPAdapter(getSupportFragmentManager(), titles, fragments));
            // Fixed mode shows both tabs at once instead of a scrolling strip.
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            mTabLayout.setupWithViewPager(vpFragmentCourse);
            // The lesson tapped in the catalogue plays first.
            mPresenter.auditionDetail(videoId);
        }
    }

    private void showCollect() {
        tvCourseFocusOn.setText(collect == 1 ? "已收藏" : "收藏");
    }

    /**
     * Hands the video to the player and starts it.
     */
    private void play(String vid, String playAuth, String title) {
        // The credential is set on the player before start(); the title goes both to the player
        // and to the current-lesson label.
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(vid);
        vidAuth.setPlayAuth(playAuth);
        vidAuth.setTitle(title);
        mAliyunVodPlayerView.setAuthInfo(vidAuth);
        mAliyunVodPlayerView.start();
        tvCourseNameNow.setText(title);
    }

    /**
     * A trial lesson's detail: its video is played once playauth has given its credential.
     */
    private void playDetail(AuditionVideoDetailBeen been) {
        if (been.getCode() == 0) {
            // A missing payload leaves the current video playing and sends no request.
            if (been.getData() != null) {
                trialVid = been.getData().getVid();
                trialTitle = been.getData().getTitle();
                // The title shows at once, but the video changes only when the credential reply
                // comes back.
                tvCourseNameNow.setText(trialTitle);
                // -1 marks this as the trial lesson, which the reply reads back from trialVid and
                // trialTitle.
                mPresenter.playauth(trialVid, -1);
            }
        } else {
            checkCode(been.getCode(), been.getMsg());
        }
    }

    /**
     * A free lesson tapped in ShitingVideoFragment: its detail arrives here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoMessage(VideoMessage videoMessage) {
        // ThreadMode.MAIN delivers this on the main thread, so playDetail's view updates are on
        // the UI thread whichever thread posted; a message without data is ignored.
        if (videoMessage.getData() != null) {
            playDetail(videoMessage.getData());
        }
    }

    @OnClick(R.id.tv_course_focus_on)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_course_focus_on) {
            // Tapping only sends the request; collect changes when the server answers.
            mPresenter.addCollection(goodsId);
        }
    }

    @Override
    public void onAuditionVideoListSuccess(AuditionVideoListBeen auditionVideoListBeen) {

    }

    @Override
    public void onMyAuditionDetailSuccess(AuditionVideoDetailBeen auditionVideoDetailBeen) {
        playDetail(auditionVideoDetailBeen);
    }

    @Override
    public void onAddCollectionSuccess(AddCollectionBeen addCollectionBeen) {
        if (addCollectionBeen.getCode() == 0) {
            // The server's status decides the new state: 0 stays uncollected, and any other value,
            // e.g. 2, counts as collected.
            collect = addCollectionBeen.getData().getStatus() == 0 ? 0 : 1;
            showCollect();
            // The course detail reads this when the screen closes (request 101).
            Intent intent = new Intent();
            intent.putExtra("isCollection", collect == 1);
            // Each toggle overwrites the result, so the course detail receives the last state.
            setResult(RESULT_OK, intent);
            Utils.toastMessage(this, addCollectionBeen.getMsg());
        } else {
            checkCode(addCollectionBeen.getCode(), addCollectionBeen.getMsg());
        }
    }

    @Override
    public void onGoodsShardSuccess(GoodsShardBeen goodsShardBeen) {

    }

    @Override
    public void onCoursePromoteSuccess(CoursePromoteBeen coursePromoteBeen) {
        if (coursePromoteBeen.getCode() == 0) {
            // The new list replaces the old one; a null payload leaves it empty.
            promoteList.clear();
            if (coursePromoteBeen.getData() != null) {
                promoteList.addAll(coursePromoteBeen.getData());
            }
            // For example, five videos show "共5讲"; zero shows "共0讲" and nothing plays.
            tvEffectiveTime.setText("共" + promoteList.size() + "讲");
            coursePromoteVideoAdapter.setPositon(0);
            // The first video is marked as current, so it is the one that starts.
            if (promoteList.size() > 0) {
                mPresenter.playauth(promoteList.get(0).getVid(), 0);
            }
        } else {
            checkCode(coursePromoteBeen.getCode(), coursePromoteBeen.getMsg());
        }
    }

    @Override
    public void onPlayauthSuccess(PlayauthBeen playauthBeen, int position) {
        if (playauthBeen.getCode() == 0) {
            // -1 is the trial lesson set by playDetail, and 0 upward indexes promoteList; a
            // position outside the current list is dropped without playing.
            if (position == -1) {
                play(trialVid, playauthBeen.getData().getPlayAuth(), trialTitle);
            } else if (position >= 0 && position < promoteList.size()) {
                // The list marks the item only now, when its video actually starts.
                coursePromoteVideoAdapter.setPositon(position);
                play(promoteList.get(position).getVid(), playauthBeen.getData().getPlayAuth(), promoteList.get(position).getTitle());
            }
        } else {
            checkCode(playauthBeen.getCode(), playauthBeen.getMsg());
        }
    }

    @Override
    public void showLoading() {
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);
        }
    }

    @Override
    public void hideLoading() {
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is resumed after the activity's own resume; onStop stops it before super, and
        // onDestroy releases it after the EventBus unregistration.
        mAliyunVodPlayerView.onResume();
    }

    @Override
    protected void onStop() {
        mAliyunVodPlayerView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The check avoids unregistering an object that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mAliyunVodPlayerView.onDestroy();
        super.onDestroy();
    }
}
