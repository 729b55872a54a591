/*
 * Plays one purchased video and runs its chapter and download tabs on a single screen. initView
 * sends two requests: the video-info request, whose answer leads to a play-auth request whose
 * answer starts the player, and the year-list request, whose answer triggers the chapter load. Two
 * presenters of the same kind are kept apart: videoIdPresenter answers this activity for playback,
 * while downloadPresenter answers DownloadView, which feeds the download manager, whose listener
 * updates the download tab. Player position events fill positionMs and progressDirty, and
 * reportProgress sends them; a successful report reloads the chapters. Maps keyed by chapter video
 * id or Aliyun id link download requests back to their rows.
 */
package cn.mirifen.elephant.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.MyCourseVideoChapter1Adapter;
import cn.mirifen.elephant.adapter.MyDownLoadVideo1Adapter;
import cn.mirifen.elephant.adapter.SelectYearGVAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.bean.UpdateProgressBeen;
import cn.mirifen.elephant.bean.VideoDetailBeen;
import cn.mirifen.elephant.contract.VideoDetailContract;
import cn.mirifen.elephant.contract.VideoIdContract;
import cn.mirifen.elephant.evenbus.PostVideoIdMessage;
import cn.mirifen.elephant.evenbus.UpdatePlayMessage;
import cn.mirifen.elephant.presenter.VideoDetailPresenter;
import cn.mirifen.elephant.presenter.VideoIdPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadInfoListener;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;
import com.aliyun.svideo.common.utils.FileUtils;
import com.aliyun.vodplayerview.global.Global;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A video of a bought class type ("goods_id", "class_id", "video_id", "title", optional "year").
 * The video's info and play auth go to the player; the 目录 tab lists the chapters (a video there
 * switches the player), the 下载 tab hands videos to the download manager and shows their
 * progress. How far the user watched is reported (updateBusinessInfo) when a video ends, when
 * another is picked and when the screen stops; the chapters then reload with their new state.
 * 收藏 collects the course, 提问 asks a question about this class, 切换 picks another year.
 */
public class MyVideoActivity extends BaseMvpActivity<VideoDetailPresenter> implements VideoDetailContract.View, VideoIdContract.View {

    ViewPager vpFragmentCourse;
    TabLayout mTabLayout;
    TextView tvTiwen;
    TextView tvCourseName;
    TextView tvEffectiveTime;
    TextView tvCourseDownload;
    TextView tvCourseFocusOn;
    TextView tvYear;
    TextView tvNian;
    TextView tvSwitch;
    AliyunVodPlayerView mAliyunVodPlayerView;

    /**
     * From the "goods_id" extra; it is sent as course_id in progress reports, as the collection
     * target and with every detail, year and chapter request.
     */
    private String goodsId;
    /**
     * From the "class_id" extra; it is sent as "vid" in progress reports and handed to
     * AskQuestionsActivity as "class_id".
     */
    private String classId;
    /** Id of the chapter video playing (or asked for). */
    private String videoId;
    /**
     * Stays "" when the intent has no year; onClassDetailYearListSuccess then replaces "" (or
     * "null") with the first listed year.
     */
    private String year = "";

    /** Asks the play auth of the video to play. */
    private VideoIdPresenter videoIdPresenter;
    /** Asks info and play auth of the videos to download; answers DownloadView. */
    private VideoIdPresenter downloadPresenter;
    /**
     * The single DownloadView instance; it is attached to downloadPresenter in initView.
     */
    private final DownloadView downloadView = new DownloadView();

    /** Aliyun video id and title of the video playing. */
    private String playingVid;
    /**
     * Set from the video info and passed as the title of the VidAuth given to the player.
     */
    private String playingTitle;
    /** Seconds to resume at, from the video info. */
    private int overTime;
    /** Last play position the player reported, in milliseconds. */
    private long positionMs;
    /** True once the video has been played and its progress not reported yet. */
    private boolean progressDirty;

    /**
     * Holds only chapters whose video list is non-null, so the nested loops over
     * getCourse_video_chapter need no null check. It is shared by reference with chapterAdapter,
     * so every change must be followed by notifyDataSetChanged.
     */
    private final List<MyCourseChapterListBeen.DataBean> chapterList = new ArrayList<>();
    /**
     * A deep copy of chapterList made through Gson, so rows of the download tab are separate
     * objects from those of the chapter tab.
     */
    private final List<MyCourseChapterListBeen.DataBean> downloadList = new ArrayList<>();
    private MyCourseVideoChapter1Adapter chapterAdapter;
    private MyDownLoadVideo1Adapter downloadAdapter;
    /**
     * Filled by the year-list answer; while it is empty, the switch control does nothing and the
     * year views are hidden.
     */
    private final List<Integer> years = new ArrayList<>();
    /**
     * Kept so onDestroy can dismiss a dialog still showing; each showYearDialog call replaces it.
     */
    private Dialog yearDialog;

    /**
     * The instance returned by AliyunDownloadManager.getInstance with the application context;
     * this activity only adds and removes its own listener.
     */
    private AliyunDownloadManager downloadManager;
    /** Chapter video id -> download percent, for every video handed to the download manager. */
    private final Map<String, Integer> downloadProgress = new HashMap<>();
    /** Aliyun video id -> chapter video id, for the downloads asked for. */
    private final Map<String, String> downloadVids = new HashMap<>();
    /** Aliyun video id -> title, for the downloads asked for. */
    private final Map<String, String> downloadTitles = new HashMap<>();
    /**
     * Aliyun ids already passed to startDownload. Set.add returns false on a repeat, so a later
     * onPrepared carrying the same vid does not start that download again.
     */
    private final Set<String> startedVids = new HashSet<>();

    /**
     * Runs for every download the shared manager reports. Ids missing from downloadVids map to
     * null, and null ids are skipped.
     */
    private final AliyunDownloadInfoListener downloadInfoListener = new AliyunDownloadInfoListener() {
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            for (AliyunDownloadMediaInfo info : infos) {
                // The first media prepared for a video asked for is downloaded.
                if (downloadVids.containsKey(info.getVid()) && startedVids.add(info.getVid())) {
                    downloadManager.startDownload(info);
                }
            }
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int percent) {
            // An unknown vid gives a null id, which setDownloadProgress ignores.
            setDownloadProgress(downloadVids.get(info.getVid()), percent);
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            String id = downloadVids.get(info.getVid());
            if (id == null) {
                return;
            }
            // Forces 100 so the row shows complete even if the last progress call reported less.
            setDownloadProgress(id, 100);
            // Appends to the shared Global list only when it exists and does not already contain
            // this info, so a repeated completion adds no duplicate.
            if (Global.mDownloadMediaLists != null && !Global.mDownloadMediaLists.contains(info)) {
                Global.mDownloadMediaLists.add(info);
            }
            Toast.makeText(MyVideoActivity.this, "下载完成：" + info.getTitle(), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_video;
    }

    @Override
    public void initView() {
        // Registered before any adapter can post UpdatePlayMessage or PostVideoIdMessage; it is
        // unregistered first thing in onDestroy.
        EventBus.getDefault().register(this);
        goodsId = getIntent().getStringExtra("goods_id");
        classId = getIntent().getStringExtra("class_id");
        videoId = getIntent().getStringExtra("video_id");
        // Without the extra, year keeps its "" default instead of becoming null, so the later
        // year.isEmpty() check cannot throw.
        if (getIntent().getStringExtra("year") != null) {
            year = getIntent().getStringExtra("year");
        }
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            tvCourseName.setText(title);
        }
        tvYear.setText(year);

        // The presenters must exist before initPages, because chapterAdapter receives mPresenter
        // when it is built.
        mPresenter = new VideoDetailPresenter();
        mPresenter.attachView(this);
        videoIdPresenter = new VideoIdPresenter();
        videoIdPresenter.attachView(this);
        downloadPresenter = new VideoIdPresenter();
        downloadPresenter.attachView(downloadView);

        initPlayer();
        initPages();

        downloadManager = AliyunDownloadManager.getInstance(getApplicationContext());
        // The downloads go under the app's directory from FileUtils.getDir, followed by the
        // player's DOWNLOAD_DIR_PATH.
        downloadManager.setDownloadDir(FileUtils.getDir(getApplicationContext()) + GlobalPlayerConfig.DOWNLOAD_DIR_PATH);
        downloadManager.addDownloadInfoListener(downloadInfoListener);

        tvCourseDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 1 is the download list, the second entry in initPages' pages array.
                vpFragmentCourse.setCurrentItem(1);
            }
        });

        // The chapters are not loaded here: onClassDetailYearListSuccess loads them once the year
        // is known, on success and on a non-login error code alike.
        mPresenter.videoDetail(goodsId, classId, videoId);
        mPresenter.classDetailYearList(classId, goodsId);
    }

    private void initPlayer() {
        // The seek runs on each prepare, so it also applies to a video switched to later, using
        // the overTime from its info.
        mAliyunVodPlayerView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Resumes where the user left off.
                if (overTime > 0) {
                    // overTime is in seconds and the player takes milliseconds; for example,
                    // overTime 95 seeks to 95000.
                    mAliyunVodPlayerView.seekTo(overTime * 1000);
                }
            }
        });
        mAliyunVodPlayerView.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // Every CurrentPosition event marks the progress as unreported, even if the
                // position did not change.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    positionMs = infoBean.getExtraValue();
                    progressDirty = true;
                }
            }
        });
        mAliyunVodPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // A finished video is reported with status 3 whether or not progressDirty is set.
                reportProgress(true);
            }
        });
    }

    private void initPages() {
        // The two pages are plain RecyclerViews built in code rather than fragments, each given an
        // id from resources.
        final RecyclerView rvChapter = new RecyclerView(this);
        rvChapter.setId(R.id.rv_video_chapter);
        rvChapter.setLayoutManager(new LinearLayoutManager(this));
        chapterAdapter = new MyCourseVideoChapter1Adapter(this, chapterList, goodsId, classId, mPresenter, videoId, tvCourseName);
        rvChapter.setAdapter(chapterAdapter);

        final RecyclerView rvDownload = new RecyclerView(this);
        rvDownload.setId(R.id.rv_video_download);
        rvDownload.setLayoutManager(new LinearLayoutManager(this));
        downloadAdapter = new MyDownLoadVideo1Adapter(this, downloadList);
        rvDownload.setAdapter(downloadAdapter);

        // These same two view instances are added and removed on each instantiate and destroy, so
        // no page is rebuilt.
        final View[] pages = {rvChapter, rvDownload};
        final String[] titles = {"目录", "下载"};
        vpFragmentCourse.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so the page is matched
                // to its key by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view detaches it, so a later instantiateItem can add the same
                // instance again without it already having a parent.
                container.removeView((View) object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tab labels come from getPageTitle, that is, from the titles array.
        mTabLayout.setupWithViewPager(vpFragmentCourse);
    }

    private void loadChapters() {
        // id: the class type; type: the goods (course) it belongs to.
        mPresenter.myCourseChapterList(classId, year, goodsId);
    }

    /**
     * Reports how far the playing video was watched: status 3 when it played to the end, 2 when
     * it was left before.
     */
    private void reportProgress(boolean finished) {
        // Nothing is sent before a video info has set playingVid, or when videoId is null.
        if (playingVid == null || videoId == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("course_id", goodsId);
        params.put("vid", classId);
        params.put("type_id", videoId);
        // Milliseconds become whole seconds by truncation; for example, positionMs 125400 sends
        // "125".
        params.put("over_time", String.valueOf(positionMs / 1000));
        params.put("status", finished ? "3" : "2");
        // The flag is cleared before sending, so onStop or a later switch does not resend unless
        // new position events arrive.
        progressDirty = false;
        mPresenter.updateProgress(params);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The ids in this switch come from the layout's click bindings; a click on the
            // download control is handled separately in initView.
            case R.id.tv_tiwen:
                Intent intent = new Intent(this, AskQuestionsActivity.class);
                intent.putExtra("class_id", classId);
                startActivity(intent);
                break;
            case R.id.tv_course_focus_on:
                mPresenter.addCollection(goodsId);
                break;
            case R.id.tv_switch:
                // With no years loaded, the switch click does nothing.
                if (years.size() > 0) {
                    showYearDialog();
                }
                break;
            default:
                break;
        }
    }

    private void showYearDialog() {
        yearDialog = new Dialog(this, R.style.ExitDialog);
        View view = View.inflate(this, R.layout.dialog_select_year, null);
        GridView gvYear = view.findViewById(R.id.gv_select_year);
        SelectYearGVAdapter yearAdapter = new SelectYearGVAdapter(this, years);
        // Index of the current year in years, or -1 if it is absent; with duplicate years, the
        // last match wins.
        int now = -1;
        for (int i = 0; i < years.size(); i++) {
            if (("" + years.get(i)).equals(year)) {
                now = i;
            }
        }
        yearAdapter.setPosition(now);
        gvYear.setAdapter(yearAdapter);
        gvYear.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                yearDialog.dismiss();
                String picked = "" + years.get(position);
                // Picking the year already shown only closes the dialog; a different year is
                // stored, shown and used to reload the chapters.
                if (!picked.equals(year)) {
                    year = picked;
                    tvYear.setText(year);
                    loadChapters();
                }
            }
        });
        yearDialog.setContentView(view);
        yearDialog.setCanceledOnTouchOutside(true);
        yearDialog.show();
    }

    /**
     * Marks the video playing and opens its chapter; the other videos lose the mark.
     */
    private void markPlaying() {
        for (MyCourseChapterListBeen.DataBean chapter : chapterList) {
            for (MyCourseChapterListBeen.DataBean.CourseVideoChapterBean video : chapter.getCourse_video_chapter()) {
                // Ids are compared as strings; while videoId is null nothing matches, so every
                // video is unmarked.
                boolean playing = ("" + video.getId()).equals(videoId);
                video.setIs_play(playing);
                if (playing) {
                    // Only the chapter holding the playing video is opened; chapters already open
                    // are not closed.
                    chapter.setIs_zhankai(true);
                }
            }
        }
        chapterAdapter.notifyDataSetChanged();
    }

    private void setDownloadProgress(String id, int percent) {
        if (id == null) {
            return;
        }
        // The percent is stored first, so a chapter reload can restore it through
        // onMyCourseChapterListSuccess.
        downloadProgress.put(id, percent);
        for (MyCourseChapterListBeen.DataBean chapter : downloadList) {
            for (MyCourseChapterListBeen.DataBean.CourseVideoChapterBean video : chapter.getCourse_video_chapter()) {
                // Updates every row with this id in the download copy; rows in chapterList are
                // untouched.
                if (("" + video.getId()).equals(id)) {
                    video.setIs_download(true);
                    video.setmProgress(percent);
                }
            }
        }
        downloadAdapter.notifyDataSetChanged();
    }

    private boolean isLoginCode(int code) {
        // These codes send the user to LoginActivity; toLogin shows the message only for code 11.
        return code == 11 || code == 12 || code == 21 || code == 22 || code == 23;
    }

    private void toLogin(int code, String msg) {
        if (code == 11) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Posted by MyCourseVideoChapter2Adapter when another video is picked, before it asks for the
     * video: the one left is reported, and the picked one takes the mark.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUpdatePlayMessage(UpdatePlayMessage msg) {
        // The video being left is reported before videoId changes, because reportProgress reads
        // videoId; reversing these steps would credit the new video.
        if (progressDirty) {
            reportProgress(false);
        }
        // Indices out of range of the current chapters are ignored, and the mark stays where it
        // was.
        if (msg.getChapterIndex() < chapterList.size()) {
            List<MyCourseChapterListBeen.DataBean.CourseVideoChapterBean> videos = chapterList.get(msg.getChapterIndex()).getCourse_video_chapter();
            if (msg.getPosition() < videos.size()) {
                videoId = "" + videos.get(msg.getPosition()).getId();
                markPlaying();
            }
        }
    }

    /**
     * Posted by MyDownLoadVideo2Adapter: the video's info and auth are asked for, then it goes to
     * the download manager.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostVideoIdMessage(PostVideoIdMessage msg) {
        // Anything already in downloadProgress, whether waiting, running or done, is not asked for
        // again; only downloadFailed removes an entry so it can be retried.
        if (downloadProgress.containsKey(msg.getVideoId())) {
            return;
        }
        // The 0 entry is stored before the request, so a second tap during the wait is rejected by
        // the check above.
        setDownloadProgress(msg.getVideoId(), 0);
        Toast.makeText(this, "开始下载：" + msg.getTitle(), Toast.LENGTH_SHORT).show();
        downloadPresenter.videoDetail(goodsId, classId, msg.getVideoId());
    }

    /**
     * A null id removes nothing and matches no row, so the list only redraws.
     */
    private void downloadFailed(String id) {
        downloadProgress.remove(id);
        for (MyCourseChapterListBeen.DataBean chapter : downloadList) {
            for (MyCourseChapterListBeen.DataBean.CourseVideoChapterBean video : chapter.getCourse_video_chapter()) {
                if (("" + video.getId()).equals(id)) {
                    video.setIs_download(false);
                    video.setmProgress(0);
                }
            }
        }
        downloadAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVideoDetailSuccess(VideoDetailBeen videoDetailBeen) {
        if (videoDetailBeen.getCode() == 0 && videoDetailBeen.getData() != null) {
            VideoDetailBeen.DataBean data = videoDetailBeen.getData();
            // An id of 0 keeps the videoId already held.
            if (data.getId() != 0) {
                videoId = "" + data.getId();
            }
            playingTitle = data.getTitle();
            tvCourseName.setText(playingTitle);
            if (data.getValidity_at() != null) {
                tvEffectiveTime.setText("有效期至：" + data.getValidity_at());
            }
            showCollect(data.getCollect() == 1);
            overTime = data.getOver_time();
            // Starting positionMs at the resume point means a stop before any position event
            // reports that point, not 0; as for the flag, nothing new has been watched yet.
            positionMs = overTime * 1000L;
            progressDirty = false;
            playingVid = data.getVideo_id();
            markPlaying();
            // The auth answer is matched against playingVid in onPlayauthSuccess, so only the
            // latest asked video starts.
            videoIdPresenter.playauth(playingVid);
        } else if (isLoginCode(videoDetailBeen.getCode())) {
            toLogin(videoDetailBeen.getCode(), videoDetailBeen.getMsg());
        } else {
            Toast.makeText(this, videoDetailBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPlayauthSuccess(PlayauthBeen playauthBeen, String vid) {
        if (playauthBeen.getCode() == 0 && playauthBeen.getData() != null) {
            // An answer for a video left meanwhile is dropped.
            if (vid == null || !vid.equals(playingVid)) {
                return;
            }
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid(vid);
            vidAuth.setPlayAuth(playauthBeen.getData().getPlayAuth());
            vidAuth.setTitle(playingTitle);
            mAliyunVodPlayerView.setAuthInfo(vidAuth);
            mAliyunVodPlayerView.start();
        } else if (isLoginCode(playauthBeen.getCode())) {
            toLogin(playauthBeen.getCode(), playauthBeen.getMsg());
        } else {
            Toast.makeText(this, playauthBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpdateProgressSuccess(UpdateProgressBeen updateProgressBeen) {
        if (updateProgressBeen.getCode() == 0) {
            // The chapters come again with the state just reported.
            if (!isFinishing()) {
                loadChapters();
            }
        } else if (isLoginCode(updateProgressBeen.getCode())) {
            if (!isFinishing()) {
                toLogin(updateProgressBeen.getCode(), updateProgressBeen.getMsg());
            }
        }
    }

    private void showCollect(boolean collected) {
        if (collected) {
            tvCourseFocusOn.setText("已收藏");
            tvCourseFocusOn.setTextColor(getResources().getColor(R.color.color_16B45D));
        } else {
            tvCourseFocusOn.setText("收藏");
            tvCourseFocusOn.setTextColor(getResources().getColor(R.color.color_666666));
        }
    }

    @Override
    public void onAddCollectionSuccess(AddCollectionBeen addCollectionBeen) {
        if (addCollectionBeen.getCode() == 0) {
            // Status 1: collected now; 0: no longer.
            showCollect(addCollectionBeen.getData() != null && addCollectionBeen.getData().getStatus() == 1);
            Toast.makeText(this, addCollectionBeen.getMsg(), Toast.LENGTH_SHORT).show();
        } else if (isLoginCode(addCollectionBeen.getCode())) {
            toLogin(addCollectionBeen.getCode(), addCollectionBeen.getMsg());
        } else {
            Toast.makeText(this, addCollectionBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMyCourseChapterListSuccess(MyCourseChapterListBeen myCourseChapterListBeen) {
        if (myCourseChapterListBeen.getCode() == 0) {
            // The list is cleared before refilling, so a reload after a progress report or a year
            // switch replaces the rows instead of appending.
            chapterList.clear();
            if (myCourseChapterListBeen.getData() != null) {
                for (MyCourseChapterListBeen.DataBean chapter : myCourseChapterListBeen.getData()) {
                    if (chapter.getCourse_video_chapter() != null) {
                        chapterList.add(chapter);
                    }
                }
            }
            // Fresh chapter objects carry no mark, so the playing video and its open chapter are
            // set again.
            markPlaying();
            // The download tab gets its own copy, so opening a chapter there leaves this one as is.
            Gson gson = new Gson();
            List<MyCourseChapterListBeen.DataBean> copy = gson.fromJson(gson.toJson(chapterList),
                    new TypeToken<List<MyCourseChapterListBeen.DataBean>>() {
                    }.getType());
            downloadList.clear();
            downloadList.addAll(copy);
            for (MyCourseChapterListBeen.DataBean chapter : downloadList) {
                for (MyCourseChapterListBeen.DataBean.CourseVideoChapterBean video : chapter.getCourse_video_chapter()) {
                    // Download state is kept across reloads by the chapter-id-keyed
                    // downloadProgress; for example, a video stored at 40 comes back marked as
                    // downloading with progress 40.
                    Integer percent = downloadProgress.get("" + video.getId());
                    video.setIs_download(percent != null);
                    video.setmProgress(percent == null ? 0 : percent);
                }
            }
            downloadAdapter.notifyDataSetChanged();
        } else if (isLoginCode(myCourseChapterListBeen.getCode())) {
            toLogin(myCourseChapterListBeen.getCode(), myCourseChapterListBeen.getMsg());
        } else {
            Toast.makeText(this, myCourseChapterListBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClassDetailYearListSuccess(ClassDetailYearListBeen classDetailYearListBeen) {
        if (classDetailYearListBeen.getCode() == 0) {
            years.clear();
            if (classDetailYearListBeen.getData() != null) {
                years.addAll(classDetailYearListBeen.getData());
            }
            if (years.size() > 0) {
                // A missing or "null" year falls back to the first year in the list.
                if (year.isEmpty() || "null".equals(year)) {
                    year = "" + years.get(0);
                }
                tvYear.setText(year);
                tvYear.setVisibility(View.VISIBLE);
                tvNian.setVisibility(View.VISIBLE);
                tvSwitch.setVisibility(View.VISIBLE);
            } else {
                tvYear.setVisibility(View.GONE);
                tvNian.setVisibility(View.GONE);
                tvSwitch.setVisibility(View.GONE);
            }
            // The chapters load with whatever year was settled above; after a login code, they do
            // not load.
            loadChapters();
        } else if (isLoginCode(classDetailYearListBeen.getCode())) {
            toLogin(classDetailYearListBeen.getCode(), classDetailYearListBeen.getMsg());
        } else {
            Toast.makeText(this, classDetailYearListBeen.getMsg(), Toast.LENGTH_SHORT).show();
            loadChapters();
        }
    }

    @Override
    public void showLoading() {
        // The progress dialog is a shared singleton used by both views; the check keeps
        // overlapping requests from showing it twice.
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
    public void onError(Throwable e) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mAliyunVodPlayerView.onResume();
    }

    @Override
    protected void onStop() {
        // Leaving the screen (or covering it) reports how far the video got.
        if (progressDirty) {
            reportProgress(false);
        }
        mAliyunVodPlayerView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed because the download manager instance is shared across the
        // application.
        EventBus.getDefault().unregister(this);
        downloadManager.removeDownloadInfoListener(downloadInfoListener);
        // Both request presenters are detached here; mPresenter is not detached in the shown code.
        videoIdPresenter.detachView();
        downloadPresenter.detachView();
        if (yearDialog != null && yearDialog.isShowing()) {
            yearDialog.dismiss();
        }
        mAliyunVodPlayerView.onDestroy();
        super.onDestroy();
    }

    /**
     * The download requests' view: their answers lead to the download manager instead of the
     * player.
     */
    private class DownloadView implements VideoIdContract.View {

        @Override
        public void onVideoDetailSuccess(VideoDetailBeen videoDetailBeen) {
            if (videoDetailBeen.getCode() == 0 && videoDetailBeen.getData() != null) {
                VideoDetailBeen.DataBean data = videoDetailBeen.getData();
                // Links the Aliyun id to the chapter video id, so manager callbacks, which only
                // carry the Aliyun id, find their row.
                downloadVids.put(data.getVideo_id(), "" + data.getId());
                downloadTitles.put(data.getVideo_id(), data.getTitle());
                downloadPresenter.playauth(data.getVideo_id());
            } else {
                failAll();
                if (isLoginCode(videoDetailBeen.getCode())) {
                    toLogin(videoDetailBeen.getCode(), videoDetailBeen.getMsg());
                } else {
                    Toast.makeText(MyVideoActivity.this, videoDetailBeen.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onPlayauthSuccess(PlayauthBeen playauthBeen, String vid) {
            if (playauthBeen.getCode() == 0 && playauthBeen.getData() != null) {
                VidAuth vidAuth = new VidAuth();
                // vid comes with the answer, so the matching title is taken from downloadTitles
                // under that key.
                vidAuth.setVid(vid);
                vidAuth.setPlayAuth(playauthBeen.getData().getPlayAuth());
                vidAuth.setTitle(downloadTitles.get(vid));
                downloadManager.prepareDownload(vidAuth);
            } else {
                // remove returns the chapter id linked to this vid, or null if none, in which case
                // downloadFailed only redraws.
                downloadFailed(downloadVids.remove(vid));
                if (isLoginCode(playauthBeen.getCode())) {
                    toLogin(playauthBeen.getCode(), playauthBeen.getMsg());
                } else {
                    Toast.makeText(MyVideoActivity.this, playauthBeen.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * A video whose info did not come cannot be told apart from the others waiting, so every
         * download not started yet is given up.
         */
        private void failAll() {
            // The keys are copied because downloadFailed removes entries from downloadProgress
            // during the loop. Ids already present as values in downloadVids have had their info
            // arrive, so they are kept.
            for (String id : new ArrayList<>(downloadProgress.keySet())) {
                if (!downloadVids.containsValue(id)) {
                    downloadFailed(id);
                }
            }
        }

        @Override
        public void showLoading() {
            MyVideoActivity.this.showLoading();
        }

        @Override
        public void hideLoading() {
            MyVideoActivity.this.hideLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            // A failed request gives up every download still waiting for its info, just as an
            // error code does.
            failAll();
        }

        @Override
        public <T> AutoDisposeConverter<T> bindAutoDispose() {
            // Requests from downloadPresenter use the activity's own AutoDispose converter, as
            // those of the other presenters do.
            return MyVideoActivity.this.bindAutoDispose();
        }
    }
}
