/*
 * Drives the bank tab of a reset, logged-in program under Robolectric, reaching its pages through
 * the shared Bank steps. One test reads the first exam page's modules, papers and records, then
 * switches its subject through the title popup. One makes the paper list answer with code 21 and
 * checks that the login screen opens and the requests stop. One opens the second exam page and
 * checks that its modules refuse to open.
 */
package cn.mirifen.elephant.bank;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.fragment.ThreeFragment;
import cn.mirifen.elephant.fragment.tiku.TiKuFragment;
import server.StubAnswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the question bank tab. */
@RunWith(RobolectricTestRunner.class)
public class BankTabTest {

    /**
     * Runs before each test: the reset comes before the login, so each test starts logged in from
     * the same reset state.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.logIn();
    }

    @Test
    public void tabShowsSubjectModulesPapersRecordsAndSwitchesSubject() throws Exception {
        View page = Bank.firstExam(Robolectric.buildActivity(MainActivity.class).setup().get()).getView();
        RecyclerView papers = page.findViewById(R.id.rv_shijuan_list);
        RecyclerView records = page.findViewById(R.id.rv_test_records_list);
        // The lists fill in only after their requests answer, so the counts are polled: one test
        // record and two recommended papers. Only then are the texts below on screen.
        assertTrue(TestServer.until(() -> records.getAdapter().getItemCount() == 1 && papers.getAdapter().getItemCount() == 2));
        assertTrue(TestServer.visibleTexts(page).containsAll(Arrays.asList("建设工程经济", "章节练习", "共8题", "模拟试卷", "共1套",
                "错题本", "共2题", "我的收藏", "推荐试卷", "2024建设工程经济模拟试卷（一）", "测试记录", "50分")));

        // The popup lists the exam's subjects; picking the second reloads the modules for it.
        TextView title = page.findViewById(R.id.tv_title_name);
        title.performClick();
        // The subject list is inside the popup window that the title click opened, not inside the
        // activity, so it is taken from the application's latest popup.
        RecyclerView subjects = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.max_height_rv);
        // Child 1 is the second subject, so tapping it reloads the grid for 建设工程项目管理.
        TestServer.layout(subjects).getChildAt(1).performClick();
        GridView grid = page.findViewById(R.id.gv_info);
        assertTrue(TestServer.until(() -> "共2题".equals(Bank.gridInfo(grid, 0)) && "共0套".equals(Bank.gridInfo(grid, 1))));
        assertEquals("建设工程项目管理", title.getText().toString());
    }

    /** Code 21 to the paper list, a session that ran out, opens the login instead of asking again. */
    @Test
    public void expiredSessionOnThePaperListOpensLogin() throws Exception {
        AtomicInteger asked = StubAnswers.fail(TestServer.start(), "api/shiJuanList", 21, "登录已过期");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bank.bankTab(main);
        // The login screen opens only after the failed answer arrives, so the test polls for a
        // started activity before reading it.
        assertTrue(TestServer.until(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestServer.settle(1000);   // each exam page asks once
        int requests = asked.get();
        TestServer.settle(500);
        // The count is the same half a second later, which shows the code-21 answer is not asked
        // for again.
        assertEquals(requests, asked.get());
    }

    @Test
    public void examNotBoughtBlocksTheModules() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThreeFragment three = Bank.bankTab(main);
        ((ViewPager) three.getView().findViewById(R.id.vp_fragment_three)).setCurrentItem(1);
        TiKuFragment second = Bank.exam(three, 1);   // 初级会计: the account has no course of it
        // Module 0 of an exam the account has not bought only shows the toast. No activity is
        // started.
        Bank.module(second, 0);
        assertEquals("购买后才能做题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
