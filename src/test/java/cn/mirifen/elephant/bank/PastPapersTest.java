/*
 * Opens the past-papers module of the first exam and answers a paper one question at a time on a
 * single screen, using an option grid instead of a pager. It checks marking and counts for a
 * single choice, and that an answered question ignores later taps. It checks that a multiple
 * choice waits for tv_submit. It also checks that going past the last question keeps that question
 * on screen and shows a toast.
 */
package cn.mirifen.elephant.bank;

import android.view.View;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.ti.HistoryQusetionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4: past papers, answered one question at a time through questionList2. */
@RunWith(RobolectricTestRunner.class)
public class PastPapersTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.logIn();
    }

    @Test
    public void pastPaperQuestionsAreMarkedAndCounted() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bank.module(Bank.firstExam(main), 2);
        HistoryQusetionActivity past = TestServer.follow(main, HistoryQusetionActivity.class);
        View top = past.getWindow().getDecorView();
        GridView options = past.findViewById(R.id.gv_select);
        // The 2023 paper: questions 1, 3, 5, 7 single choice, then 2, 8 multiple choice.
        assertTrue(TestServer.until(() -> "1/6".equals(TestServer.text(top, R.id.tv_num))));
        assertEquals("单选题", TestServer.text(top, R.id.tv_type));
        assertTrue(TestServer.text(top, R.id.tv_question).endsWith("\nA. 利息额\nB. 利率\nC. 本金\nD. 通货膨胀率"));
        // Position 1 in the option grid is B. A single choice is marked as soon as it is tapped.
        options.performItemClick(null, 1, 1);
        assertEquals("正确答案：B    你的答案：B", TestServer.text(top, R.id.tv_answer));
        assertEquals("解析：利率是衡量资金时间价值的相对尺度，利息额是绝对尺度。", TestServer.text(top, R.id.tv_parsing));
        options.performItemClick(null, 0, 0);   // answered: no change
        assertEquals("1", TestServer.text(top, R.id.tv_dui_num));

        // Four taps move from 1/6 to 5/6, which is question 2 in the paper's numbering and a
        // multiple choice.
        for (int i = 0; i < 4; i++) {
            past.findViewById(R.id.tv_next).performClick();
        }
        assertEquals("5/6", TestServer.text(top, R.id.tv_num));
        assertEquals("多选题", TestServer.text(top, R.id.tv_type));
        options.performItemClick(null, 0, 0);
        options.performItemClick(null, 1, 1);
        // Picking A and B marks nothing until tv_submit is tapped. AB then counts as wrong against
        // ABC.
        assertEquals(View.GONE, top.findViewById(R.id.ll_answer).getVisibility());
        past.findViewById(R.id.tv_submit).performClick();
        assertEquals("正确答案：ABC    你的答案：AB", TestServer.text(top, R.id.tv_answer));
        assertEquals("1", TestServer.text(top, R.id.tv_cuo_num));

        // Past the last question the next page is asked for; there is none.
        past.findViewById(R.id.tv_next).performClick();
        // The tap before this one moved to 6/6. This one, past the end, asks for the next page and
        // gets none.
        past.findViewById(R.id.tv_next).performClick();
        assertTrue(TestServer.until(() -> "已经是最后一题".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("6/6", TestServer.text(top, R.id.tv_num));
    }
}
