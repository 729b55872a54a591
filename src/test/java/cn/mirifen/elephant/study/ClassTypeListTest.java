/*
 * Drives ClassTypeListActivity under Robolectric against TestServer, with fresh and logIn run
 * before each test. One test reads the class-type page and the live page of course 1, and checks
 * which activity each click starts and with which extras. The other exchanges a code for course 2
 * and walks the agreement flow: the sign prompt, WebAgreementActivity, and the result handed back,
 * after which the class types show. Pages are fetched from the support fragment manager by index,
 * so the order of the fragments matters.
 */
package cn.mirifen.elephant.study;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.mirifen.core.consts.PlayType;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.LoginJumpActivity;
import cn.mirifen.elephant.activity.WebAgreementActivity;
import cn.mirifen.elephant.activity.my.ClassTypeListActivity;
import cn.mirifen.elephant.activity.my.MyCourseChapterActivity;
import cn.mirifen.elephant.activity.my.MyVideoActivity;
import cn.mirifen.elephant.net.RetrofitClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: one of my courses, as the study tab opens it: class types, live classes, the agreement. */
@RunWith(RobolectricTestRunner.class)
public class ClassTypeListTest {

    /**
     * Both tests open screens of courses the user owns, so logIn follows fresh before each one.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.logIn();
    }

    /**
     * Builds the activity with the goods_id and course_title extras that StudyTabTest sees the
     * study tab send. It runs setup so create, start and resume have happened before any view is
     * read.
     */
    private static ClassTypeListActivity open(String goodsId, String title) {
        Intent intent = new Intent().setClassName("cn.mirifen.elephant", ClassTypeListActivity.class.getName());
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("course_title", title);
        return Robolectric.buildActivity(ClassTypeListActivity.class, intent).setup().get();
    }

    /**
     * Index 0 is the class-type page and index 1 the live page, and both keep their list under the
     * same id. A fragment has a view only once it is created, which is why the test selects the
     * live page on the pager before reading page(activity, 1).
     */
    private static RecyclerView page(ClassTypeListActivity activity, int index) {
        Fragment f = activity.getSupportFragmentManager().getFragments().get(index);
        return f.getView().findViewById(R.id.rv_class_type_list);
    }

    @Test
    public void classTypesOpenChaptersOrLastVideoAndLivesOpenThePlayer() throws Exception {
        // Course 1 is the first of the user's courses on the study tab, and the course_title extra
        // becomes the bar title.
        ClassTypeListActivity activity = open("1", "2024一级建造师·建设工程经济精讲班");
        assertEquals("2024一级建造师·建设工程经济精讲班", TestServer.text(activity.getWindow().getDecorView(), R.id.tv_title_name));
        RecyclerView types = page(activity, 0);
        // The rows load from the server after setup, so the count is polled; 2 rows means one row
        // per stage.
        assertTrue(TestServer.until(() -> types.getAdapter().getItemCount() == 2));
        // Study.texts flattens each stage row: the stage name, then each class name and its 去学习
        // label, in screen order.
        assertEquals(java.util.Arrays.asList("基础阶段", "精讲班", "去学习", "冲刺阶段", "冲刺班", "去学习"), Study.texts(types));

        // A click on the class row itself, not its button, opens the chapter list with goods_id
        // carried over, class_id 11 and the class name as the title.
        RecyclerView basic = TestServer.row(types, 0).findViewById(R.id.rv_class_type_two);
        TestServer.row(basic, 0).performClick();
        Intent chapters = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCourseChapterActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals("1", chapters.getStringExtra("goods_id"));
        assertEquals("11", chapters.getStringExtra("class_id"));
        assertEquals("精讲班", chapters.getStringExtra("title"));

        // 去学习 resumes the video watched last; a class with nothing watched opens its chapters.
        TestServer.row(basic, 0).findViewById(R.id.tv_learn).performClick();
        // Class 11 has a watched video, so the button starts the player at video 1002, the same
        // video MyVideoTest opens with.
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1002", video.getStringExtra("video_id"));
        assertEquals("11", video.getStringExtra("class_id"));
        // Class 12, in the 冲刺 stage, has nothing watched, so the same button falls back to the
        // chapter screen for class 12.
        RecyclerView sprint = TestServer.row(types, 1).findViewById(R.id.rv_class_type_two);
        TestServer.row(sprint, 0).findViewById(R.id.tv_learn).performClick();
        Intent sprintChapters = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCourseChapterActivity.class.getName(), sprintChapters.getComponent().getClassName());
        assertEquals("12", sprintChapters.getStringExtra("class_id"));

        ((ViewPager) activity.findViewById(R.id.vp_fragment_class)).setCurrentItem(1);
        // The live page's fragment has a view only after its pager page is selected.
        RecyclerView lives = page(activity, 1);
        assertTrue(TestServer.until(() -> lives.getAdapter().getItemCount() == 2));
        assertEquals(java.util.Arrays.asList("工程经济直播答疑", "进入直播", "资金时间价值专题（回放）", "看回放"), Study.texts(lives));
        // Row 1 is the replay. Its start follows a request, so the test polls with peek, which
        // leaves the intent queued for getNextStartedActivity.
        TestServer.row(lives, 1).performClick();
        assertTrue(TestServer.until(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent playback = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginJumpActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(PlayType.PLAYBACK, playback.getIntExtra("type", 0));
        // Only the prefix of the token is fixed for live 2; the rest comes from the server.
        assertTrue(playback.getStringExtra("token").startsWith("live-2-"));
        // Row 0 is the live class, and its name passes through as the title extra with type LIVE.
        TestServer.row(lives, 0).performClick();
        assertTrue(TestServer.until(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayType.LIVE, live.getIntExtra("type", 0));
        assertEquals("工程经济直播答疑", live.getStringExtra("title"));
    }

    @Test
    public void unsignedAgreementIsSignedFirstThenTheClassTypesShow() throws Exception {
        // A code of 0 means the exchange succeeded. It adds course 2 with an unsigned agreement
        // before the activity opens.
        assertEquals(0, RetrofitClient.getInstance().getApi().exchange("DX2024B").blockingFirst().getCode());
        ClassTypeListActivity activity = open("2", "2024一级建造师·项目管理通关班");
        // The prompt shows after loading, and settle gives both tabs' loads time to finish so that
        // any second prompt would be counted too.
        assertTrue(TestServer.until(() -> ShadowDialog.getLatestDialog() != null));
        TestServer.settle(300);
        // One request to sign, though both tabs load.
        Dialog ask = null;
        int asks = 0;
        // getShownDialogs also lists dialogs already dismissed, hence the isShowing check next to
        // the lookup of the sign button.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_to_sign) != null) {
                ask = d;
                asks++;
            }
        }
        assertEquals(1, asks);
        // Tapping sign must close the prompt and start the agreement screen for a result.
        ask.findViewById(R.id.tv_to_sign).performClick();
        assertTrue(!ask.isShowing());

        // Peek keeps the request queued for TestServer.follow, and the intent is kept so the
        // result can be handed back with it.
        Intent signIntent = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals("2", signIntent.getStringExtra("goods_id"));
        WebAgreementActivity sign = TestServer.follow(activity, WebAgreementActivity.class);
        TestServer.settle(300);
        // Signing opens a form dialog; a name and an ID number go in before tv_determine submits
        // it.
        sign.findViewById(R.id.tv_sign).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.ett_name)).setText("张三");
        ((EditText) form.findViewById(R.id.ett_id_num)).setText("110101199001011234");
        form.findViewById(R.id.tv_determine).performClick();
        // The agreement screen finishes with RESULT_OK once the submission is accepted.
        assertTrue(TestServer.until(sign::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());

        // Robolectric does not carry a result between activities by itself, so it is delivered by
        // hand; the activity then reloads and shows the single 通关班 class.
        shadowOf(activity).receiveResult(signIntent, Activity.RESULT_OK, shadowOf(sign).getResultIntent());
        RecyclerView types = page(activity, 0);
        assertTrue(TestServer.until(() -> types.getAdapter().getItemCount() == 1));
        assertEquals(java.util.Arrays.asList("基础阶段", "通关班", "去学习"), Study.texts(types));
    }
}
