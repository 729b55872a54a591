/*
 * Tests the trial-video screen, opened either the way the catalogue opens a free lesson or in
 * promote mode with an order id. The open helper builds HomeVideoActivity with the given extras
 * and keeps its AliyunVodPlayerView. The player's vid, playAuth and title fields show what the
 * screen handed to the player. Each test waits until vid matches, then drives the chapter or video
 * list and the collect label.
 */
package cn.mirifen.elephant.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.HomeVideoActivity;
import cn.mirifen.elephant.net.RetrofitClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trial videos (HomeVideoActivity): from the catalogue's 试听, and promote mode from the study tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // room for the chapter list below the player
public class TrialVideoTest {
    private HomeVideoActivity video;
    /**
     * Its vid, playAuth and title show which video the screen asked for; vid stays null when
     * nothing is played.
     */
    private AliyunVodPlayerView player;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.logIn();
    }

    private void open(Intent extras) {
        // The extras are copied onto an explicit intent for HomeVideoActivity, as a caller would
        // start it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeVideoActivity.class).putExtras(extras);
        video = Robolectric.buildActivity(HomeVideoActivity.class, intent).setup().get();
        player = video.findViewById(R.id.aliyunVodPlayerView);
    }

    /** As CourseNum3Adapter opens it for a free lesson. */
    private void openTrial(String goodsId, String videoId) {
        open(new Intent().putExtra("video_id", videoId).putExtra("goods_id", goodsId)
                .putExtra("title_name", "一级建造师·法规公开课").putExtra("day_time", "有效期：180天").putExtra("collect", 0));
    }

    private String text(int id) {
        return ((TextView) video.findViewById(id)).getText().toString();
    }

    @Test
    public void freeLessonsPlayAndCollectIsHandedBack() throws Exception {
        openTrial("3", "3001");
        // The first video is handed to the player once its play auth has arrived.
        assertTrue(TestServer.until(() -> "vid3001".equals(player.vid)));
        assertTrue(player.playAuth.length() > 0);
        assertEquals("法的形式与效力", text(R.id.tv_course_name_now));
        assertEquals("一级建造师·法规公开课", text(R.id.tv_course_name));

        RecyclerView chapters = video.findViewById(R.id.rv_video_chapter_list);
        assertTrue(TestServer.until(() -> chapters.getChildCount() == 2));
        // The validity extra is shown with the number of lessons appended, 2 here.
        assertEquals("有效期：180天（2讲）", text(R.id.tv_effective_time));
        // Expanding the second chapter lists its single lesson; tapping that lesson's trial label
        // switches the player to it and updates the title.
        chapters.getChildAt(1).findViewById(R.id.tv_title).performClick();
        assertTrue(TestServer.until(() -> ((RecyclerView) chapters.getChildAt(1).findViewById(R.id.rv_course_two)).getChildCount() == 1));
        ((RecyclerView) chapters.getChildAt(1).findViewById(R.id.rv_course_two)).getChildAt(0).findViewById(R.id.tv_shiting).performClick();
        assertTrue(TestServer.until(() -> "vid3002".equals(player.vid)));
        assertEquals("如何高效备考", player.title);
        assertEquals("如何高效备考", text(R.id.tv_course_name_now));

        assertEquals("收藏", text(R.id.tv_course_focus_on));
        // Collecting sets RESULT_OK with isCollection true, the result CourseDetailTest feeds back
        // to the detail screen, and the server's collect field for course 3 becomes 1.
        video.findViewById(R.id.tv_course_focus_on).performClick();
        assertTrue(TestServer.until(() -> "已收藏".equals(text(R.id.tv_course_focus_on))));
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
        assertTrue(shadowOf(video).getResultIntent().getBooleanExtra("isCollection", false));
        assertEquals(1, RetrofitClient.getInstance().getApi().courseDetail("3").blockingFirst().getData().getCollect());
    }

    @Test
    public void aLockedLessonOfACourseNotBoughtIsNotPlayed() throws Exception {
        // Lesson 2002 of course 2 is locked and the course is not bought, so a toast shows and vid
        // stays null.
        openTrial("2", "2002");
        assertTrue(TestServer.until(() -> "购买课程后才能观看".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(player.vid);
    }

    @Test
    public void promoteModeListsTheVideosAndPlaysTheOneChosen() throws Exception {
        // Promote mode takes an order id instead of a video id and plays the first listed video.
        open(new Intent().putExtra("order_id", "3").putExtra("is_promote", true));
        RecyclerView list = video.findViewById(R.id.rv_video_list);
        assertTrue(TestServer.until(() -> list.getChildCount() == 2 && "vid3001".equals(player.vid)));
        // In this mode the label shows only the lesson count.
        assertEquals("共2讲", text(R.id.tv_effective_time));
        assertEquals("如何高效备考", ((TextView) list.getChildAt(1).findViewById(R.id.tv_course_chapter_name)).getText().toString());

        // Tapping the second row switches the player to that video with a fresh play auth.
        list.getChildAt(1).performClick();
        assertTrue(TestServer.until(() -> "vid3002".equals(player.vid)));
        assertEquals("如何高效备考", text(R.id.tv_course_name_now));
        assertTrue(player.playAuth.length() > 0);
    }
}
