/*
 * Tests chapter practice reached from the first exam's module 0, and the question pager opened
 * straight from intent extras. One test answers a knowledge point's two questions, collects one,
 * jumps through the answer sheet, quits with saving on and checks the bank tab's counts. One quits
 * with saving on when the questions never loaded. One reopens saved answers, redoes them from the
 * answer sheet and checks that a new pager sees them cleared.
 */
package cn.mirifen.elephant.bank;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.ti.ChapterPracticeActivity;
import cn.mirifen.elephant.activity.ti.QuestionListActivity;
import cn.mirifen.elephant.fragment.tiku.TiKuFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 2: chapter practice, one page per question. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.logIn();
    }

    @Test
    public void practiseKnowPointThenSaveAndFindTheWrongOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TiKuFragment tiku = Bank.firstExam(main);
        Bank.module(tiku, 0);
        ChapterPracticeActivity chapters = TestServer.follow(main, ChapterPracticeActivity.class);
        RecyclerView list = chapters.findViewById(R.id.rv_chapter_list);
        assertTrue(TestServer.until(() -> list.getAdapter().getItemCount() == 2));
        // rows flattens the rows of every chapter's inner list, so item 2 is the third row
        // overall: the 评价指标 point.
        View knowPoint = Bank.rows(list, R.id.rv_chapter_practice_1).get(2);
        assertEquals("评价指标", TestServer.text(knowPoint, R.id.tv_title));   // a single and a multiple choice
        knowPoint.performClick();

        QuestionListActivity q = TestServer.follow(chapters, QuestionListActivity.class);
        ViewPager pager = Bank.pages(q, 2);
        // Bank.page finds the page by its "1/…" position text, not by its pager index.
        View first = Bank.page(q, 0);
        assertEquals("单选题", TestServer.text(first, R.id.tv_type));
        assertTrue(TestServer.text(first, R.id.tv_title).contains("\nB. 财务上可行\n"));
        Bank.choose(first, "B");
        assertEquals("回答正确", TestServer.text(first, R.id.tv_result));
        assertTrue(TestServer.until(() -> TestServer.text(first, R.id.tv_parsing).startsWith("FNPV>0")));
        first.findViewById(R.id.tv_collect).performClick();
        // The collect result arrives later, so the label is polled until it reads 已收藏.
        assertTrue(TestServer.until(() -> "已收藏".equals(TestServer.text(first, R.id.tv_collect))));

        // The answer sheet: the multiple choice group's only cell opens the second page.
        TestServer.click(q.findViewById(R.id.tv_num));
        // In the flattened sheet cells, 0 is the single choice and 1 is the multiple choice
        // group's only cell.
        Bank.rows(q.findViewById(R.id.rv_question_type_1), R.id.rv_question_type_two).get(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        View second = Bank.page(q, 1);
        assertEquals("多选题", TestServer.text(second, R.id.tv_type));
        Bank.choose(second, "AC");
        second.findViewById(R.id.tv_sure).performClick();
        assertEquals("回答错误", TestServer.text(second, R.id.tv_result));
        assertEquals("你的答案：AC", TestServer.text(second, R.id.tv_my_answer));
        // One right answer comes from the first page and one wrong answer from this page.
        assertEquals("1", TestServer.text(q, R.id.tv_dui_num));
        assertEquals("1", TestServer.text(q, R.id.tv_cuo_num));

        // Quit, keeping the answers: they are submitted and the wrong one joins the wrong list.
        TestServer.click(q.findViewById(R.id.iv_back));
        Dialog over = Bank.dialogWith(R.id.tv_save);
        // tv_save is switched on before tv_again confirms leaving, so the answers are submitted.
        over.findViewById(R.id.tv_save).performClick();
        over.findViewById(R.id.tv_again).performClick();
        assertTrue(TestServer.until(q::isFinishing));
        GridView grid = tiku.getView().findViewById(R.id.gv_info);
        // Cells 4 and 5 of the module grid are polled until both read 共3题 after the submission.
        assertTrue(TestServer.until(() -> "共3题".equals(Bank.gridInfo(grid, 4)) && "共3题".equals(Bank.gridInfo(grid, 5))));
    }

    /** The questions could not be loaded: leaving with "save" on has nothing to submit and just closes. */
    @Test
    public void leavingAnUnloadedListWithSaveOnCloses() throws Exception {
        // The server is started and stopped at once, so the question requests fail and the list
        // stays empty.
        TestServer.start().stop();
        Intent intent = new Intent().putExtra("shijuan", false).putExtra("item_id", "1").putExtra("section_id", "1")
                .putExtra("type_id", "1").putExtra("subject_id", "1");
        QuestionListActivity q = Robolectric.buildActivity(QuestionListActivity.class, intent).setup().get();
        // Gives the failing load time to finish before leaving.
        TestServer.settle(500);
        q.onBackPressed();
        Dialog over = Bank.dialogWith(R.id.tv_save);
        over.findViewById(R.id.tv_save).performClick();
        over.findViewById(R.id.tv_again).performClick();
        assertTrue(q.isFinishing());
    }

    @Test
    public void savedAnswersReopenOnTheLastQuestionAndRedoClearsThem() throws Exception {
        Intent intent = new Intent().putExtra("shijuan", false).putExtra("item_id", "1").putExtra("section_id", "1")
                .putExtra("type_id", "1").putExtra("subject_id", "1");
        QuestionListActivity q = Robolectric.buildActivity(QuestionListActivity.class, intent).setup().get();
        // Seed: question 1 answered A (wrong), 2 ABC (right) and last on screen; pages 1, 3, 2 by type.
        ViewPager pager = Bank.pages(q, 3);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("回答正确", TestServer.text(Bank.page(q, 2), R.id.tv_result));
        assertEquals("1", TestServer.text(q, R.id.tv_dui_num));
        assertEquals("1", TestServer.text(q, R.id.tv_cuo_num));

        TestServer.click(q.findViewById(R.id.tv_num));
        // The first sheet group's tv_again asks to redo, and the shown dialog holding tv_again
        // confirms it.
        TestServer.layout((RecyclerView) q.findViewById(R.id.rv_question_type_1)).getChildAt(0).findViewById(R.id.tv_again).performClick();
        Bank.dialogWith(R.id.tv_again).findViewById(R.id.tv_again).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("0", TestServer.text(q, R.id.tv_dui_num));
        assertEquals("0", TestServer.text(q, R.id.tv_cuo_num));
        assertEquals(View.GONE, Bank.page(q, 0).findViewById(R.id.ll_answer).getVisibility());
        // Gives the request that clears the answers time to reach the server before a new pager
        // loads them.
        TestServer.settle(300);

        // The server forgot them too.
        QuestionListActivity again = Robolectric.buildActivity(QuestionListActivity.class, intent).setup().get();
        // A second pager built from the same extras opens on page 0, not on the saved last page.
        assertEquals(0, Bank.pages(again, 3).getCurrentItem());
        assertEquals("0", TestServer.text(again, R.id.tv_cuo_num));
    }
}
