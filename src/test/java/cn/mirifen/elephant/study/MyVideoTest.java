/*
 * Opens MyVideoActivity at video 1002 of class 11 and checks the player, the chapter list beside
 * it, collecting, downloading, switching the year and asking a question. setUp waits until the
 * player holds vid1002 and the list has one chapter, so each test starts from a loaded screen. The
 * player view's public fields vid, playAuth, position and playing show what it was told to play.
 * The download manager is a singleton, so its medias list is read before and after a repeated
 * click to tell whether anything new was handed to it.
 */
package cn.mirifen.elephant.study;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.my.AskQuestionsActivity;
import cn.mirifen.elephant.activity.my.MyVideoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: a video of my course, as 去学习 opens it at the video watched last. */
@RunWith(RobolectricTestRunner.class)
public class MyVideoTest {
    /**
     * Built anew in setUp for each test, together with the player and chapter list below.
     */
    private MyVideoActivity activity;
    private AliyunVodPlayerView player;
    private RecyclerView chapters;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.logIn();
        Intent intent = new Intent().putExtra("goods_id", "1").putExtra("class_id", "11")
                .putExtra("video_id", "1002").putExtra("title", "1.2 资金等值计算");
        activity = Robolectric.buildActivity(MyVideoActivity.class, intent).setup().get();
        player = activity.findViewById(R.id.aliyunVodPlayerView);
        chapters = activity.findViewById(R.id.rv_video_chapter);
        // The video and the chapter list arrive from separate loads, so the wait covers both.
        assertTrue(TestServer.until(() -> "vid1002".equals(player.vid) && chapters.getAdapter().getItemCount() == 1));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The status icon of the chapter's video at the position. */
    private ImageView play(int position) {
        // Row 0 is the only chapter; the position indexes its nested video list, and each item of
        // that list holds the status icon.
        RecyclerView videos = TestServer.row(chapters, 0).findViewById(R.id.rv_course_chapter_two);
        return TestServer.row(videos, position).findViewById(R.id.iv_play);
    }

    private int icon(int position) {
        // Gives the drawable resource the icon was created from, so it can be compared with an
        // R.drawable id.
        return shadowOf(play(position).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsReportsProgressAndSwitchesVideo() throws Exception {
        // A non-empty playAuth shows the player was given credentials for the video.
        assertTrue(player.playAuth != null && !player.playAuth.isEmpty());
        assertEquals("1.2 资金等值计算", text(R.id.tv_course_name));
        assertEquals("有效期至：2025-03-01", text(R.id.tv_effective_time));
        assertEquals("2024", text(R.id.tv_year));
        assertEquals(Arrays.asList("第1章 资金时间价值", "1.1 利息的计算", "1.2 资金等值计算"), Study.texts(chapters));
        // The playing video's marker (an animation) shows.
        assertTrue(TestServer.until(() -> play(1).getDrawable() != null));
        // The player resumes where the user left (300 s) and plays to the end.
        assertTrue(TestServer.until(() -> player.position == 300000 && !player.playing));

        // Another video from the list plays; the one played through reloads as watched.
        RecyclerView videos = TestServer.row(chapters, 0).findViewById(R.id.rv_course_chapter_two);
        // Clicking row 0 switches the player to vid1001, and the course name follows the clicked
        // video.
        TestServer.row(videos, 0).performClick();
        assertTrue(TestServer.until(() -> "vid1001".equals(player.vid)));
        assertEquals("1.1 利息的计算", text(R.id.tv_course_name));
        // Video 1002, at position 1, shows icon_over_look once the list reloads after it was
        // played through.
        assertTrue(TestServer.until(() -> icon(1) == R.drawable.icon_over_look));
    }

    @Test
    public void collectsDownloadsSwitchesYearAndAsks() throws Exception {
        // The label turns to 已收藏 after the server answers, and a toast confirms it.
        activity.findViewById(R.id.tv_course_focus_on).performClick();
        assertTrue(TestServer.until(() -> "已收藏".equals(text(R.id.tv_course_focus_on))));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // The download button turns the pager to page 1, where the download list has the same
        // chapter nesting.
        activity.findViewById(R.id.tv_course_download).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_fragment_course)).getCurrentItem());
        RecyclerView downloads = activity.findViewById(R.id.rv_video_download);
        RecyclerView videos = TestServer.row(downloads, 0).findViewById(R.id.rv_course_chapter_two);
        // The start toast shows at once; the completion toast comes after the manager reports the
        // download done.
        TestServer.row(videos, 0).findViewById(R.id.tv_play).performClick();
        assertEquals("开始下载：1.1 利息的计算", ShadowToast.getTextOfLatestToast());
        assertTrue(TestServer.until(() -> "下载完成：1.1 利息的计算".equals(ShadowToast.getTextOfLatestToast())));
        // Once complete, the downloaded video reads 下载完 while the other keeps 下载.
        assertEquals(Arrays.asList("第1章 资金时间价值", "1.1 利息的计算", "下载完", "1.2 资金等值计算", "下载"), Study.texts(downloads));
        // A video downloaded is not handed over again.
        int handedOver = AliyunDownloadManager.getInstance(activity).medias.size();
        // Second click on the finished video; settle gives any posted hand-over time to run before
        // the count is compared.
        TestServer.row(videos, 0).findViewById(R.id.tv_play).performClick();
        TestServer.settle(200);
        assertEquals(handedOver, AliyunDownloadManager.getInstance(activity).medias.size());
        // The one media handed over must be vid1001.
        boolean handed = false;
        for (AliyunDownloadMediaInfo info : AliyunDownloadManager.getInstance(activity).medias) {
            handed |= "vid1001".equals(info.getVid());
        }
        assertTrue(handed);

        // Position 1 of the same year dialog is 2023, and both the chapter list and the year label
        // follow it.
        activity.findViewById(R.id.tv_switch).performClick();
        MyCourseChapterTest.pickYear(1);
        assertTrue(TestServer.until(() -> Study.texts(chapters).contains("第2章 经济效果评价")));
        assertEquals("2023", text(R.id.tv_year));

        // Asking a question opens AskQuestionsActivity for the class being watched.
        activity.findViewById(R.id.tv_tiwen).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(AskQuestionsActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("11", ask.getStringExtra("class_id"));
    }
}
