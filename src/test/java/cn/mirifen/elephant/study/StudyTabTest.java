/*
 * Starts MainActivity and checks the study tab in both login states. When logged in, the tab lists
 * the user's two courses and one promoted course, and each opens its own screen with its id and
 * title extras. When logged out, it shows the login hint, hides the promotions and sends the user
 * to LoginActivity; logging in there fills the same tab. openTab finds the tab by its fragment
 * type rather than by position.
 */
package cn.mirifen.elephant.study;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.HomeVideoActivity;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.activity.my.ClassTypeListActivity;
import cn.mirifen.elephant.fragment.TwoFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the study tab, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class StudyTabTest {

    /**
     * Only fresh runs here, because each test decides for itself whether to log in.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
    }

    /**
     * Clicks the second bottom tab, runs settle(0), then returns the view of the first attached
     * TwoFragment. It throws an AssertionError instead of returning null when there is none.
     */
    private static View openTab(MainActivity main) throws Exception {
        main.findViewById(R.id.rb_main_2).performClick();
        TestServer.settle(0);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TwoFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no study tab");
    }

    @Test
    public void listsMyAndPromotedCoursesAndOpensThem() throws Exception {
        // The login comes before MainActivity is built, so the tab loads courses when it first
        // shows.
        TestServer.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = openTab(main);
        RecyclerView mine = tab.findViewById(R.id.rv_my_course);
        RecyclerView promoted = tab.findViewById(R.id.rv_promote_course);
        // Both lists load from the server; once courses are present, the hint is gone and the
        // promotion block shows.
        assertTrue(TestServer.until(() -> mine.getAdapter().getItemCount() == 2 && promoted.getAdapter().getItemCount() == 1));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_hint).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_promote).getVisibility());
        View first = TestServer.row(mine, 0);
        assertEquals("2024一级建造师·建设工程经济精讲班", TestServer.text(first, R.id.tv_course_name));
        assertEquals("到期时间：2025-03-01", TestServer.text(first, R.id.tv_daoqi_time));

        // A course row opens its class-type list with goods_id and the course title, the extras
        // ClassTypeListTest opens with.
        first.performClick();
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassTypeListActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("goods_id"));
        assertEquals("2024一级建造师·建设工程经济精讲班", course.getStringExtra("course_title"));

        View promote = TestServer.row(promoted, 0);
        assertEquals("一级建造师·法规公开课", TestServer.text(promote, R.id.tv_course_name));
        // A promoted course opens HomeVideoActivity with order_id 3 and is_promote set.
        promote.performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("3", video.getStringExtra("order_id"));
        assertTrue(video.getBooleanExtra("is_promote", false));
    }

    @Test
    public void notLoggedInShowsTheHintOpensLoginAndLoadsAfterLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = openTab(main);
        // Without a login the tab shows the hint and a 请先登录 toast, and it starts LoginActivity.
        assertTrue(TestServer.until(() -> tab.findViewById(R.id.ll_hint).getVisibility() == View.VISIBLE));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_promote).getVisibility());
        LoginActivity login = TestServer.follow(main, LoginActivity.class);

        // Logging in there brings the courses to the tab.
        ((EditText) login.findViewById(R.id.ett_phone)).setText(TestServer.PHONE);
        ((EditText) login.findViewById(R.id.ett_password)).setText(TestServer.PASSWORD);
        // After logging in on LoginActivity, the already open tab loads its two courses without
        // being reopened.
        login.findViewById(R.id.tv_login).performClick();
        RecyclerView mine = tab.findViewById(R.id.rv_my_course);
        assertTrue(TestServer.until(() -> mine.getAdapter().getItemCount() == 2));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_hint).getVisibility());
    }
}
