/*
 * Checks the main screen's fourth tab for a logged-in user. The tab's name line must follow the
 * server's profile, and each entry must start its own screen. A course redeemed through the
 * exchange dialog must then appear in the study tab. Each test resets the stub server and logs in
 * first, then builds MainActivity and reaches the tab through My.tab.
 */
package cn.mirifen.elephant.my;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.my.LearningRecordActivity;
import cn.mirifen.elephant.activity.my.MyAgreementActivity;
import cn.mirifen.elephant.activity.my.MyInfoActivity;
import cn.mirifen.elephant.activity.my.MyOrderManagerActivity;
import cn.mirifen.elephant.activity.my.NotificationCenterActivity;
import cn.mirifen.elephant.activity.my.SendQustionActivity;
import cn.mirifen.elephant.activity.my.SetUpActivity;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.zhiyun_ketang.activity.my.CollectionListActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the "my" tab, from the program's start, logged in. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void setUp() throws Exception {
        // Resetting before logging in gives every test the same server data and a new session, so
        // lists such as the study tab's start from known counts.
        TestServer.fresh();
        TestServer.logIn();
    }

    @Test
    public void tabShowsProfileNameAndOpensEveryEntry() throws Exception {
        // The name changed elsewhere: the tab must show the server's, not the one kept at login.
        RetrofitClient.getInstance().getApi().updateInfo("大象同学", "张三", "", "1", "2", "2", "110000", "110100").blockingFirst();
        // Built only after blockingFirst has returned from updateInfo, so the profile request the
        // screen makes already sees the new name.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = My.tab(main);
        TextView name = tab.findViewById(R.id.tv_name);
        assertTrue(TestServer.until(() -> "大象同学".equals(name.getText().toString())));

        // The two arrays run in step: the click on ids[i] must start screens[i], and both the head
        // and the info row lead to MyInfoActivity.
        int[] ids = {R.id.ll_head, R.id.ll_my_info, R.id.ll_set_up, R.id.ll_agreement, R.id.ll_order,
                R.id.ll_notification, R.id.ll_learning_record, R.id.ll_my_question, R.id.ll_collection};
        Class<?>[] screens = {MyInfoActivity.class, MyInfoActivity.class, SetUpActivity.class, MyAgreementActivity.class,
                MyOrderManagerActivity.class, NotificationCenterActivity.class, LearningRecordActivity.class,
                SendQustionActivity.class, CollectionListActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tab.findViewById(ids[i]).performClick();
            // getNextStartedActivity takes the started intents one at a time, so each click is
            // checked against its own intent and not an earlier one.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void exchangedCourseShowsInStudyTabAndBadCodesKeepTheDialog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = My.tab(main);
        tab.findViewById(R.id.ll_exchange).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.et_code);
        View confirm = dialog.findViewById(R.id.tv_confirm);
        // Confirming with an empty field is checked with no wait, so the toast must come at once.
        confirm.performClick();
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());

        code.setText("NOPE");
        confirm.performClick();
        // An unknown code is refused by the server, and the dialog stays open for another try.
        assertTrue(TestServer.until(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(dialog.isShowing());

        code.setText("DX2024B");
        confirm.performClick();
        // A valid code closes the dialog, and the test waits for that before switching tabs.
        assertTrue(TestServer.until(() -> !dialog.isShowing()));

        main.findViewById(R.id.rb_main_2).performClick();
        assertTrue(TestServer.until(() -> main.findViewById(R.id.rv_my_course) != null));
        RecyclerView study = main.findViewById(R.id.rv_my_course);
        // Three rows are expected after the exchange, with the redeemed course last, at index 2.
        assertTrue(TestServer.until(() -> My.count(study) == 3));
        assertEquals("2024一级建造师·项目管理通关班", ((TextView) TestServer.row(study, 2).findViewById(R.id.tv_course_name)).getText().toString());
    }
}
