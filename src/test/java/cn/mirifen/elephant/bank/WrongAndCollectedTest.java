/*
 * Drives the wrong-question and collected-question screens under Robolectric. Each test opens a
 * screen, waits with TestServer.until for its asynchronous list to fill, then taps rows and checks
 * either the screen that opens or the list's new state. The first two tests reach their screens
 * from MainActivity's exam tab through Bank.firstExam and Bank.module, and TestServer.follow
 * returns the activity the tap started. The third builds the collection screen directly with a
 * subject id. The collecting test changes server state on one screen and reads it back on another,
 * so its steps must run in this order.
 */
package cn.mirifen.elephant.bank;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.ti.CollecitonActivity;
import cn.mirifen.elephant.activity.ti.QuestionListActivity;
import cn.mirifen.elephant.activity.ti.WrongIndexActivity;
import cn.mirifen.elephant.fragment.tiku.TiKuFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 5 and 6: the wrong-question book and the collected questions. */
@RunWith(RobolectricTestRunner.class)
public class WrongAndCollectedTest {

    /**
     * Runs before every test, so each test starts from TestServer.fresh() and a logged-in session;
     * the exact counts asserted below depend on that starting state.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.logIn();
    }

    @Test
    public void wrongQuestionsArePractisedAndRemovedUntilTheHintShows() throws Exception {
        // setup() takes the activity through create, start and resume, so its fragments exist
        // before Bank.firstExam looks for them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Module 4 of the first exam is the entry that starts WrongIndexActivity, which follow
        // then picks up.
        Bank.module(Bank.firstExam(main), 4);
        WrongIndexActivity wrong = TestServer.follow(main, WrongIndexActivity.class);
        RecyclerView list = wrong.findViewById(R.id.rv_wrong_list);
        // Seed: questions 1 (chapter 1) and 5 (chapter 2) answered wrong.
        assertTrue(TestServer.until(() -> list.getAdapter().getItemCount() == 2));
        // The adapter counts chapter groups, not questions: questions in chapters 1 and 2 give 2
        // items, and layout child 0 is the first chapter's header.
        assertEquals("第1章 资金时间价值", TestServer.text(TestServer.layout(list).getChildAt(0), R.id.tv_title));
        // Bank.rows gathers the question rows of every chapter's nested list in order, so index 1
        // is the chapter-2 question.
        List<View> rows = Bank.rows(list, R.id.rv_question_type_two);
        assertTrue(TestServer.text(rows.get(1), R.id.tv_title).startsWith("技术方案的财务净现值"));

        // Practising from the second: both wrong questions, the tapped one on screen.
        rows.get(1).performClick();
        QuestionListActivity practice = TestServer.follow(wrong, QuestionListActivity.class);
        // Bank.pages waits for a two-page pager, one page per wrong question; current item 1 shows
        // the tapped second row opened on its own page.
        assertEquals(1, Bank.pages(practice, 2).getCurrentItem());
        // Leaving the practice screen returns to the wrong list, whose rows the next steps still
        // use.
        TestServer.click(practice.findViewById(R.id.iv_back));
        assertTrue(practice.isFinishing());

        // Removing the chapter-1 question also drops its chapter group, so the count falls from 2
        // to 1.
        rows.get(0).findViewById(R.id.tv_remove).performClick();
        assertTrue(TestServer.until(() -> list.getAdapter().getItemCount() == 1));
        // Rows are looked up again after the list has changed; the one remaining question is now
        // at index 0.
        Bank.rows(list, R.id.rv_question_type_two).get(0).findViewById(R.id.tv_remove).performClick();
        // Once the last question is removed, the hint layout shows over an empty adapter.
        assertTrue(TestServer.until(() -> wrong.findViewById(R.id.ll_hint).getVisibility() == View.VISIBLE));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void questionCollectedOnItsPageIsListedAndUncollected() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is kept so that the collection module can be opened from it after the
        // practice screen.
        TiKuFragment tiku = Bank.firstExam(main);
        // Collect question 7 (know point 不确定性分析) on its page.
        QuestionListActivity practice = Robolectric.buildActivity(QuestionListActivity.class, new Intent()
                .putExtra("shijuan", false).putExtra("item_id", "4").putExtra("section_id", "2")
                .putExtra("type_id", "1").putExtra("subject_id", "1")).setup().get();
        // The extras choose item 4, section 2, type 1 and subject 1 in non-paper mode; Bank.pages
        // waits for both pages before page 0 is read.
        Bank.pages(practice, 2);
        View page = Bank.page(practice, 0);
        page.findViewById(R.id.tv_collect).performClick();
        // Collecting goes through the server, so the label change is awaited rather than checked
        // at once.
        assertTrue(TestServer.until(() -> "已收藏".equals(TestServer.text(page, R.id.tv_collect))));

        // Module 5 of the same exam tab opens the collected list.
        Bank.module(tiku, 5);
        CollecitonActivity collected = TestServer.follow(main, CollecitonActivity.class);
        RecyclerView list = collected.findViewById(R.id.rv_collection_list);
        // Seed: questions 2 (chapter 1) and 6 (chapter 2); now 7 (chapter 2) too.
        assertTrue(TestServer.until(() -> list.getAdapter().getItemCount() == 2));
        // There are still two chapter groups but three question rows, because chapter 2 now holds
        // questions 6 and 7, so the newly collected question is the last row, index 2.
        List<View> rows = Bank.rows(list, R.id.rv_question_type_two);
        assertEquals(3, rows.size());
        assertTrue(TestServer.text(rows.get(2), R.id.tv_title).startsWith("盈亏平衡点越低"));

        // Its page in the collected practice says so, and uncollects it.
        rows.get(2).performClick();
        // Tapping that row opens a three-page practice of all the collected questions.
        QuestionListActivity again = TestServer.follow(collected, QuestionListActivity.class);
        assertEquals(0, Bank.pages(again, 3).getCurrentItem());   // the only single choice of the three
        View mine = Bank.page(again, 0);
        // The page reads the collected state back from the server, and tapping it again flips the
        // label to uncollected.
        assertEquals("已收藏", TestServer.text(mine, R.id.tv_collect));
        mine.findViewById(R.id.tv_collect).performClick();
        assertTrue(TestServer.until(() -> "收藏".equals(TestServer.text(mine, R.id.tv_collect))));
    }

    @Test
    public void noCollectedQuestionsShowsTheHint() throws Exception {
        // Subject 3 is expected to have no collected questions, so the screen shows its hint over
        // an empty list.
        CollecitonActivity collected = Robolectric.buildActivity(CollecitonActivity.class,
                new Intent().putExtra("subject_id", "3")).setup().get();
        assertTrue(TestServer.until(() -> collected.findViewById(R.id.ll_hint).getVisibility() == View.VISIBLE));
        assertEquals(0, ((RecyclerView) collected.findViewById(R.id.rv_collection_list)).getAdapter().getItemCount());
    }
}
