/*
 * Covers four screens reached from the "my" tab: orders, notices, the learning record and the
 * collected courses. setUp resets the server, logs in and keeps the tab view. Most tests open a
 * screen from the tab, check the rows the stub server returns, then click a row and check the
 * intent it starts. Two tests build a screen on their own: one gives a notice body an image, and
 * the other logs in a newly registered user with no courses.
 */
package cn.mirifen.elephant.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import cn.mirifen.core.util.DensityUtil;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.CourseDetailActivity;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.my.ClassTypeListActivity;
import cn.mirifen.elephant.activity.my.LearningRecordActivity;
import cn.mirifen.elephant.activity.my.MessageDetailsActivity;
import cn.mirifen.elephant.activity.my.MyOrderManagerActivity;
import cn.mirifen.elephant.activity.my.NotificationCenterActivity;
import cn.mirifen.elephant.net.Api;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.util.UtilsData;
import cn.mirifen.elephant.zhiyun_ketang.activity.my.CollectionListActivity;
import server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5, 6, 7 and 9: orders, notices, learning record and course collection, from the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /**
     * Set in setUp and read by the tests, which open their screens from it.
     */
    private View tab;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.logIn();
        tab = My.tab(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    @Test
    public void ordersShowTheirStatusAndAFinishedOneLeadsToItsCourse() throws Exception {
        MyOrderManagerActivity orders = My.open(tab, R.id.ll_order, MyOrderManagerActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        // Four orders are expected: row 0 is a finished one and row 2 an unpaid one.
        assertTrue(TestServer.until(() -> My.count(list) == 4));
        View done = TestServer.row(list, 0);
        assertEquals(Arrays.asList("DX202403020001", "已完成", "2024一级建造师·建设工程经济精讲班", "¥1980.00"),
                My.texts(done, R.id.tv_order_num, R.id.tv_order_state, R.id.tv_content, R.id.tv_price));
        assertEquals("待支付", TestServer.text(TestServer.row(list, 2), R.id.tv_order_state));
        // An unpaid order must not offer the study button.
        assertTrue(TestServer.row(list, 2).findViewById(R.id.tv_study).getVisibility() != View.VISIBLE);

        TestServer.click(done.findViewById(R.id.tv_study));
        // The finished order's study button starts the class type list with its course's goods id.
        assertEquals("1", My.started(orders, ClassTypeListActivity.class, "goods_id"));
    }

    @Test
    public void noticesOpenWithTitleAndTextAndStayMarkedRead() throws Exception {
        // Notice 12 was read before: notice 2 is not read for that.
        UtilsData.getPreference(tab.getContext()).put("notification_center_ids", "12,");
        // The screen is built from the started intent through a controller so it can be stopped
        // later, before it is reopened.
        TestServer.click(tab.findViewById(R.id.ll_notification));
        ActivityController<NotificationCenterActivity> screen = Robolectric.buildActivity(NotificationCenterActivity.class,
                shadowOf((Activity) tab.getContext()).getNextStartedActivity()).setup();
        NotificationCenterActivity notices = screen.get();
        RecyclerView list = notices.findViewById(R.id.rv_message_list);
        assertTrue(TestServer.until(() -> My.count(list) == 3));
        // Row 1 is unread even though one notice id is stored as read, so the stored ids are
        // matched notice by notice.
        assertEquals(Arrays.asList("题库更新公告", "未读"), My.texts(TestServer.row(list, 1), R.id.tv_title, R.id.tv_state));

        TestServer.click(TestServer.row(list, 1));
        MessageDetailsActivity details = TestServer.follow(notices, MessageDetailsActivity.class);
        assertEquals(Arrays.asList("题库更新公告", "建设工程经济题库新增模拟试卷两套，欢迎练习。"),
                My.texts(details.getWindow().getDecorView(), R.id.tv_title_name, R.id.tv_details));
        // Opening the details marks the row as read in the list at once.
        assertEquals("已读", TestServer.text(TestServer.row(list, 1), R.id.tv_state));

        // Left and opened again: the read one is still marked, the others are not.
        screen.pause().stop();
        // Reopening through the tab builds a new list. Row 1 must still be read, which shows the
        // read state is kept, and row 0 must still be unread.
        RecyclerView again = My.open(tab, R.id.ll_notification, NotificationCenterActivity.class).findViewById(R.id.rv_message_list);
        assertTrue(TestServer.until(() -> My.count(again) == 3));
        assertEquals("已读", TestServer.text(TestServer.row(again, 1), R.id.tv_state));
        assertEquals("未读", TestServer.text(TestServer.row(again, 0), R.id.tv_state));
    }

    /** An image in a notice's text takes the room it is drawn in: 1.5 times the 120x80 picture. */
    @Test
    public void noticeImagesTakeTheRoomTheyAreDrawnIn() throws Exception {
        // The image URL is built from the stub server's base URL in a system property, so the
        // image can be fetched during the test.
        Intent intent = new Intent().putExtra("title", "图示").putExtra("details",
                "<p>见图<img src=\"" + System.getProperty("elephant.baseUrl") + "img/n1.png\">说明</p>");
        TextView text = Robolectric.buildActivity(MessageDetailsActivity.class, intent).setup().get().findViewById(R.id.tv_details);
        // The span's drawable is taken right after the text is set, and its bounds are then polled
        // until the image has loaded.
        Drawable image = ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class)[0].getDrawable();
        assertTrue(TestServer.until(() -> !image.getBounds().isEmpty()));
        // Once loaded, the bounds are 1.5 times the picture: 120 by 80 becomes 180 by 120.
        assertEquals(new Rect(0, 0, 180, 120), image.getBounds());
    }

    @Test
    public void learningRecordShowsCoursesWithProgressAndOpensOne() throws Exception {
        LearningRecordActivity record = My.open(tab, R.id.ll_learning_record, LearningRecordActivity.class);
        RecyclerView list = record.findViewById(R.id.rv_course_list);
        assertTrue(TestServer.until(() -> My.count(list) == 2));
        // The bar's expected width multiplies before it divides. At a density where 240dp is 240px
        // it is 240 * 8 / 100 = 19 by integer division, where dividing first would give 16.
        assertEquals(Arrays.asList("教师资格证·综合素质精讲班", "8%"), My.texts(TestServer.row(list, 0), R.id.tv_course_name, R.id.tv_progress));
        // 8% of the 240dp track
        assertEquals(DensityUtil.dip2px(record, 240) * 8 / 100, TestServer.row(list, 0).findViewById(R.id.view_progress).getLayoutParams().width);

        TestServer.click(TestServer.row(list, 0));
        // Clicking row 0 starts the class type list for its goods id.
        assertEquals("6", My.started(record, ClassTypeListActivity.class, "goods_id"));
    }

    @Test
    public void anEmptyLearningRecordShowsItsHint() throws Exception {
        // This test resets the server again, leaving the login made in setUp, and uses the
        // StubServer it gets back to read the captcha and SMS codes.
        StubServer server = TestServer.fresh();
        Api api = RetrofitClient.getInstance().getApi();
        String phone = "13900000002";
        // Registration follows the app's order: an image captcha id, an SMS code sent against it,
        // then the register call with that code and the password twice.
        String uniqid = api.forgetImage().blockingFirst().getData().getUniqid();
        api.verificationCode(phone, server.lastCaptcha(), uniqid).blockingFirst();
        api.submitRegister(phone, server.smsCode(phone), "abc123", "abc123", "1").blockingFirst();
        // The new token is set on the client's static field, so the screen built next makes its
        // requests as the new user.
        RetrofitClient.token = api.login(phone, "abc123").blockingFirst().getData().getToken();
        LearningRecordActivity record = Robolectric.buildActivity(LearningRecordActivity.class).setup().get();
        // A user with no learning record must see the hint view.
        assertTrue(TestServer.until(() -> record.findViewById(R.id.ll_hint).getVisibility() == View.VISIBLE));
    }

    @Test
    public void collectedCoursesAreListedAndOpenTheirDetail() throws Exception {
        CollectionListActivity collection = My.open(tab, R.id.ll_collection, CollectionListActivity.class);
        RecyclerView list = collection.findViewById(R.id.rv_collection_list);
        assertTrue(TestServer.until(() -> My.count(list) == 2));
        assertEquals("2024一级建造师·项目管理通关班", TestServer.text(TestServer.row(list, 0), R.id.tv_course_title));

        TestServer.click(TestServer.row(list, 0));
        // A collected course opens the course detail with its id under the extra "good_id", not
        // "goods_id" as in the other screens.
        assertEquals("2", My.started(collection, CourseDetailActivity.class, "good_id"));
    }
}
