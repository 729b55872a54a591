/*
 * Tests HomeSearchActivity, which setUp builds fresh after logging in. The first test covers the
 * hot and history tags loading from the server, a tag running a search, the result list refreshing
 * and paging, a result opening the course detail, and cancel closing the screen. The second covers
 * an empty keyword, a keyword with no results, the history that records it, and clearing that
 * history on the server. The tags and results helpers read only the children currently attached,
 * so they are used after waits that confirm the expected counts.
 */
package cn.mirifen.elephant.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.CourseDetailActivity;
import cn.mirifen.elephant.activity.HomeSearchActivity;
import cn.mirifen.elephant.net.RetrofitClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search (HomeSearchActivity), as the home tab's search bar opens it. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Rebuilt by setUp before each test; results() reads its course list.
     */
    private HomeSearchActivity search;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.logIn();
        search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
    }

    private static List<String> tags(ViewGroup tags) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            out.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return out;
    }

    private List<String> results() {
        RecyclerView list = search.findViewById(R.id.rv_course_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_course_title)).getText().toString());
        }
        return out;
    }

    @Test
    public void tagsSearchPagesAndOpenTheCourse() throws Exception {
        ViewGroup hot = search.findViewById(R.id.wwv_view_resou);
        ViewGroup history = search.findViewById(R.id.wwv_view);
        // The two tag groups come from separate requests, so both counts are awaited together.
        assertTrue(TestServer.until(() -> hot.getChildCount() == 4 && history.getChildCount() == 2));
        assertEquals(Arrays.asList("一级建造师", "工程经济", "初级会计", "教师资格"), tags(hot));
        assertEquals(Arrays.asList("建造师", "会计"), tags(history));

        // Tapping a history tag puts it in the field, runs the search and hides the hot-search
        // block.
        history.getChildAt(1).performClick();
        assertTrue(TestServer.until(() -> results().size() == 2));
        assertEquals(Arrays.asList("初级会计·会计实务冲刺班", "初级会计·经济法基础精讲班"), results());
        assertEquals("会计", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.rl_hot_search_goods).getVisibility());

        // pull to refresh, then load more: the second page is empty, the list stays as it was
        SmartRefreshLayout refresh = search.findViewById(R.id.refreshLayout);
        // Refresh reloads page one and keeps two results; load more then asks for a second page,
        // which is empty, so the count stays at 2.
        refresh.autoRefresh();
        assertTrue(TestServer.until(() -> TestServer.advance(refresh.getState() != RefreshState.None)));
        assertTrue(TestServer.until(() -> TestServer.advance(refresh.getState() == RefreshState.None)));
        refresh.autoLoadMore();
        assertTrue(TestServer.until(() -> TestServer.advance(refresh.getState() != RefreshState.None)));
        assertTrue(TestServer.until(() -> TestServer.advance(refresh.getState() == RefreshState.None)));
        assertEquals(2, ((RecyclerView) search.findViewById(R.id.rv_course_list)).getAdapter().getItemCount());

        ((RecyclerView) search.findViewById(R.id.rv_course_list)).getChildAt(1).performClick();
        // The second result opens CourseDetailActivity with goods id 4.
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("good_id"));

        // Cancel finishes the search screen.
        search.findViewById(R.id.tv_quxiao).performClick();
        // idling also re-enables ButterKnife's click debouncer for the tests that follow
        assertTrue(TestServer.until(search::isFinishing));
    }

    @Test
    public void typedKeywordWithoutResultShowsTheHintAndDeletingEmptiesTheHistory() throws Exception {
        EditText field = search.findViewById(R.id.et_search);
        // An empty field only produces a toast, which appears synchronously and so is checked
        // without waiting.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // A keyword with no match shows the hint and leaves the list empty.
        field.setText("高等数学");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestServer.until(() -> search.findViewById(R.id.ll_hint).getVisibility() == View.VISIBLE));
        assertEquals(0, results().size());

        // emptying the field goes back to the tags, with the searched word first in the history
        field.setText("");
        // The searched keyword is added to the front of the history, making three tags.
        ViewGroup history = search.findViewById(R.id.wwv_view);
        assertTrue(TestServer.until(() -> history.getChildCount() == 3));
        assertEquals("高等数学", ((TextView) history.getChildAt(0)).getText().toString());

        // Delete empties both the history shown on screen and the server's history, which the API
        // then returns as an empty list.
        search.findViewById(R.id.iv_home_search_delete).performClick();
        assertTrue(TestServer.until(() -> history.getChildCount() == 0));
        assertEquals("[]", String.valueOf(RetrofitClient.getInstance().getApi().history().blockingFirst().getData()));
    }
}
