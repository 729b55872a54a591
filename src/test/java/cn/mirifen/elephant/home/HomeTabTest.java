/*
 * Checks the home tab inside MainActivity: its category tabs and banner, the settings it saves to
 * preferences, the customer-service popup, the search entry, each course page's list, refresh and
 * detail link, and the live items that open the live class. The home helper logs in, builds the
 * activity and waits for the four tabs. The page helper selects a tab, then finds that tab's
 * fragment inside OneFragment by its title argument and returns its view. The token test skips
 * home() because it stores an unknown token instead of logging in; each test sets main for itself.
 */
package cn.mirifen.elephant.home;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.CourseDetailActivity;
import cn.mirifen.elephant.activity.HomeSearchActivity;
import cn.mirifen.elephant.activity.LoginJumpActivity;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.fragment.OneFragment;
import cn.mirifen.elephant.util.UtilsData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab (OneFragment), its course pages (HomeTlFragment) and the live class they open. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Set either by home() or by the token test; page() reads it, so home() must run first.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Only resets here; logging in is left to home() so that the token test can store its own
        // token.
        TestServer.fresh();
    }

    private void home() throws Exception {
        TestServer.logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tl_fragment_one);
        // The tabs come from the server, so four tabs mean the category request has returned.
        assertTrue(TestServer.until(() -> tabs.getTabCount() == 4));
    }

    /** The home pager's page at the index, with the given title. */
    private View page(int index, String title) throws Exception {
        ((TabLayout) main.findViewById(R.id.tl_fragment_one)).getTabAt(index).select();
        // Gives the pager time to create and attach the selected page before its fragment is
        // searched for.
        TestServer.settle(100);
        // OneFragment is found among MainActivity's fragments, and its child fragment manager
        // holds the pager's pages.
        Fragment one = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OneFragment).findFirst().get();
        for (Fragment f : one.getChildFragmentManager().getFragments()) {
            // Pages are matched by the title argument they were created with; a child fragment
            // without arguments would throw here.
            if (title.equals(f.getArguments().getString("title"))) {
                return f.getView();
            }
        }
        // Reached only if the selected tab never created a page with that title.
        throw new AssertionError("no page " + title);
    }


    /**
     * Reads the TextView with the given id from each attached child, so only rows currently laid
     * out are returned.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void homeTabShowsCategoriesBannerStoresSettingsAndDialsService() throws Exception {
        home();
        TabLayout tabs = main.findViewById(R.id.tl_fragment_one);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(java.util.Arrays.asList("推荐", "建造师", "会计", "教师资格"), titles);
        // The banner's first child is its ViewPager, and it is expected to hold three pages.
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.b_banner)).getChildAt(0)).getAdapter().getCount());

        // Several requests fill these preferences asynchronously; the test waits for three of the
        // keys before reading any of them.
        assertTrue(TestServer.until(() -> UtilsData.getPreference(main, "question").getString("question_type") != null
                && UtilsData.getPreference(main, "shop_phone").getString("phone") != null
                && UtilsData.getPreference(main, "configuration").getString("member_job_list") != null));
        assertEquals("10", UtilsData.getPreference(main, "video").getString("video_progress_time"));
        assertTrue(UtilsData.getPreference(main, "configuration").getString("member_age_list").contains("18岁以下"));
        // question_type is stored as a JSON string, so its content is checked by substring.
        assertTrue(UtilsData.getPreference(main, "question").getString("question_type").contains("\"choice\":2"));
        assertEquals("1", UtilsData.getPreference(main, "shop").getString("water_mark_open"));
        assertTrue(UtilsData.getPreference(main, "set").getString("site_about").startsWith("大象网校"));

        main.findViewById(R.id.iv_customer_service).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView phones = popup.getContentView().findViewById(R.id.lv_phone_list);
        assertEquals(2, phones.getAdapter().getCount());
        // Item 1 picks the second stored number; the resulting intent uses ACTION_DIAL, and the
        // popup closes after the choice.
        phones.performItemClick(phones.getAdapter().getView(1, null, phones), 1, 0);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-62345678", dial.getDataString());
        assertTrue(!popup.isShowing());

        // The search bar starts HomeSearchActivity.
        main.findViewById(R.id.ll_search_bg).performClick();
        assertEquals(HomeSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeTabWithAnUnknownTokenGoesToLogin() throws Exception {
        // The server does not know this token, so the home requests end in a toast asking to log
        // in, and LoginActivity is started.
        UtilsData.getPreference(RuntimeEnvironment.getApplication(), "login").put("token", "expired-token");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestServer.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void coursePageListsCoursesRefreshesAndOpensTheDetail() throws Exception {
        home();
        // Tab index 2 is the accounting category, whose page lists two courses.
        View page = page(2, "会计");
        RecyclerView courses = page.findViewById(R.id.rv_course_list);
        assertTrue(TestServer.until(() -> courses.getChildCount() == 2));
        assertEquals("最新班课", ((TextView) page.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals(java.util.Arrays.asList("初级会计·会计实务冲刺班", "初级会计·经济法基础精讲班"), texts(courses, R.id.tv_course_title));

        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // autoRefresh starts a pull; the first wait sees the state leave None and the second sees
        // it return, with each check advancing the looper's clock.
        refresh.autoRefresh();
        // the pull's animation runs on the looper's clock
        assertTrue(TestServer.until(() -> TestServer.advance(refresh.getState() != RefreshState.None)));
        assertTrue(TestServer.until(() -> TestServer.advance(refresh.getState() == RefreshState.None)));
        // The refresh leaves exactly two courses, the same count as before, so reloaded items
        // replace the old ones rather than being appended.
        assertEquals(2, courses.getAdapter().getItemCount());

        // The second course opens CourseDetailActivity with goods id 4 and group id 2.
        courses.getChildAt(1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("good_id"));
        assertEquals("2", detail.getStringExtra("group_id"));
    }

    @Test
    public void liveItemsOpenTheLiveClassInLiveOrPlaybackMode() throws Exception {
        home();
        View page = page(0, "推荐");
        RecyclerView courses = page.findViewById(R.id.rv_course_list);
        RecyclerView lives = page.findViewById(R.id.rv_live_list);
        // The recommended page loads five live items and four courses in separate lists, so both
        // counts are awaited together.
        assertTrue(TestServer.until(() -> lives.getChildCount() == 5 && courses.getChildCount() == 4));
        assertEquals("热门推荐", ((TextView) page.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("资金时间价值专题（回放）", texts(lives, R.id.tv_live_title).get(1));
        assertEquals("看回放", texts(lives, R.id.tv_live_status).get(1));

        // Item 1 is a playback; its tap starts LoginJumpActivity only after an asynchronous step,
        // so the test waits with peek, which leaves the intent in place for the get that follows.
        lives.getChildAt(1).performClick();
        assertTrue(TestServer.until(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent playback = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginJumpActivity.class.getName(), playback.getComponent().getClassName());
        assertTrue(playback.getStringExtra("token").startsWith("live-2-"));
        assertEquals("2", playback.getStringExtra("id"));
        // Building LoginJumpActivity from that intent shows the playback mode and the
        // entered-class text.
        View jump = Robolectric.buildActivity(LoginJumpActivity.class, playback).setup().get().getWindow().getDecorView();
        assertEquals("回放", ((TextView) jump.findViewById(R.id.tv_mode)).getText().toString());
        assertEquals("已进入回放：资金时间价值专题（回放）", ((TextView) jump.findViewById(R.id.tv_info)).getText().toString());

        // Item 0 is live, so the same path shows live mode instead.
        lives.getChildAt(0).performClick();
        assertTrue(TestServer.until(() -> shadowOf(main).peekNextStartedActivity() != null));
        jump = Robolectric.buildActivity(LoginJumpActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        assertEquals("直播", ((TextView) jump.findViewById(R.id.tv_mode)).getText().toString());
        assertEquals("已进入直播课堂：工程经济直播答疑", ((TextView) jump.findViewById(R.id.tv_info)).getText().toString());
    }
}
