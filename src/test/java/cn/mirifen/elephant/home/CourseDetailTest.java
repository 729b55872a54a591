/*
 * Exercises the course detail screen opened with goods id 1 and group id 1. setUp logs in, stores
 * the service phone numbers in preferences, builds the activity and waits for the course title to
 * load. The tests then read the header and the three tabs, expand a catalogue chapter and open a
 * free lesson, toggle collection both against the server and through the video screen's result,
 * and dial a number from the phone popup. The text and collectIcon helpers read views of the
 * shared detail field, which setUp replaces before every test.
 */
package cn.mirifen.elephant.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.CourseDetailActivity;
import cn.mirifen.elephant.activity.HomeVideoActivity;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.util.UtilsData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course detail (CourseDetailActivity) with its three tabs, as a home course opens it. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    /**
     * Rebuilt by setUp before each test; both helpers read from it.
     */
    private CourseDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.logIn();
        // The phone popup lists this space-separated string as two entries, and choosing the first
        // one dials it.
        UtilsData.getPreference(RuntimeEnvironment.getApplication(), "shop_phone").put("phone", "400-800-1234 010-62345678");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("good_id", "1").putExtra("group_id", "1");
        detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        // A non-empty title shows the detail request has returned, so the tests can read the other
        // fields directly.
        assertTrue(TestServer.until(() -> text(R.id.tv_title_name).length() > 0));
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private int collectIcon() {
        // Robolectric's drawable shadow reports the resource id the drawable was created from,
        // which lets tests tell the collected icon from the uncollected one.
        return shadowOf(((ImageView) detail.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheCourseAndItsTabsAndOpensAFreeLesson() throws Exception {
        assertEquals("2024一级建造师·建设工程经济精讲班", text(R.id.tv_title_name));
        assertEquals("有效期：365天", text(R.id.tv_period_validity));
        assertEquals("¥1980.00", text(R.id.tv_price));
        assertEquals("¥2980.00", text(R.id.tv_price_old));
        TabLayout tabs = detail.findViewById(R.id.tl_fragment_course);
        assertEquals("课程详情 课程目录 课程老师", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        assertTrue(text(R.id.tv_content).startsWith("系统讲解建设工程经济全部考点"));

        RecyclerView teachers = detail.findViewById(R.id.rv_teacher_list);
        // The teacher list fills asynchronously; the test waits for two children and checks the
        // second.
        assertTrue(TestServer.until(() -> teachers.getChildCount() == 2));
        assertEquals("刘敏", ((TextView) teachers.getChildAt(1).findViewById(R.id.tv_teacher_name)).getText().toString());

        // Selecting the catalogue tab loads its three chapters.
        tabs.getTabAt(1).select();
        RecyclerView chapters = detail.findViewById(R.id.rv_course_num);
        assertTrue(TestServer.until(() -> chapters.getChildCount() == 3));
        View first = chapters.getChildAt(0);
        assertEquals("第1章 资金时间价值", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // Chapters start collapsed; tapping a title loads and shows its two lessons.
        assertEquals(View.GONE, first.findViewById(R.id.rv_course_two).getVisibility());
        first.findViewById(R.id.tv_title).performClick();
        assertTrue(TestServer.until(() -> ((RecyclerView) chapters.getChildAt(0).findViewById(R.id.rv_course_two)).getChildCount() == 2));
        RecyclerView lessons = chapters.getChildAt(0).findViewById(R.id.rv_course_two);
        assertEquals(View.VISIBLE, lessons.getVisibility());
        // The second lesson is locked: its lock icon shows and its trial label is hidden, while
        // the first lesson offers the trial.
        assertEquals(View.VISIBLE, lessons.getChildAt(1).findViewById(R.id.iv_suo).getVisibility());
        assertEquals(View.GONE, lessons.getChildAt(1).findViewById(R.id.tv_shiting).getVisibility());

        // The trial tap starts HomeVideoActivity with the lesson's video id plus the course's id,
        // title, validity text and collect flag, which is 0 because the course is not yet
        // collected.
        lessons.getChildAt(0).findViewById(R.id.tv_shiting).performClick();
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(HomeVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1001", video.getStringExtra("video_id"));
        assertEquals("1", video.getStringExtra("goods_id"));
        assertEquals("2024一级建造师·建设工程经济精讲班", video.getStringExtra("title_name"));
        assertEquals("有效期：365天", video.getStringExtra("day_time"));
        assertEquals(0, video.getIntExtra("collect", -1));

        // A second tap on the same chapter title collapses it again.
        chapters.getChildAt(0).findViewById(R.id.tv_title).performClick();
        assertTrue(TestServer.until(() -> chapters.getChildAt(0).findViewById(R.id.rv_course_two).getVisibility() == View.GONE));
    }

    @Test
    public void collectTogglesOnTheServerAndFollowsTheVideoScreensResult() throws Exception {
        // The course starts uncollected; after each tap and its toast, the icon and the collect
        // field fetched straight from the API must agree.
        assertEquals(R.drawable.icon_ke_detail_shoucang, collectIcon());
        detail.findViewById(R.id.iv_collection).performClick();
        assertTrue(TestServer.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.drawable.icon_details_collection_lv, collectIcon());
        assertEquals(1, RetrofitClient.getInstance().getApi().courseDetail("1").blockingFirst().getData().getCollect());

        detail.findViewById(R.id.iv_collection).performClick();
        assertTrue(TestServer.until(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.drawable.icon_ke_detail_shoucang, collectIcon());
        assertEquals(0, RetrofitClient.getInstance().getApi().courseDetail("1").blockingFirst().getData().getCollect());

        // the trial-video screen hands its collect state back
        Intent toVideo = new Intent(detail, HomeVideoActivity.class);
        // receiveResult delivers RESULT_OK with isCollection true for request code 101, and the
        // detail screen must switch to the collected icon.
        detail.startActivityForResult(toVideo, 101);
        shadowOf(detail).receiveResult(toVideo, Activity.RESULT_OK, new Intent().putExtra("isCollection", true));
        assertEquals(R.drawable.icon_details_collection_lv, collectIcon());
    }

    @Test
    public void phonePopupListsTheServiceNumbersAndDials() throws Exception {
        detail.findViewById(R.id.tv_phone).performClick();
        // The popup is the application's most recent one; the wait below lets it finish showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // idling also re-enables ButterKnife's click debouncer for the tests that follow
        assertTrue(TestServer.until(popup::isShowing));
        ListView phones = popup.getContentView().findViewById(R.id.lv_phone_list);
        assertEquals(2, phones.getAdapter().getCount());
        // Clicking item 0 dials the first stored number and dismisses the popup.
        phones.performItemClick(null, 0, 0);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals("tel:400-800-1234", dial.getDataString());
        assertTrue(!popup.isShowing());
    }
}
