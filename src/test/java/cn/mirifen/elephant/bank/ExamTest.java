/*
 * Walks a paper from the first exam's mock-paper module to the paper list, the info page, the
 * question pager and the result page, then back to the bank tab's record list. The timed test
 * answers six pages and hands them in. It then checks the grading, the new record, the review
 * pages and reopening the record. Another test opens the final-papers list directly, loads more,
 * refreshes and tries free practice. The last test lets the clock run out and checks that the
 * paper is handed in by itself.
 */
package cn.mirifen.elephant.bank;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.ti.ExamInfoActivity;
import cn.mirifen.elephant.activity.ti.QuestionListActivity;
import cn.mirifen.elephant.activity.ti.ShiJuanEndActivity;
import cn.mirifen.elephant.activity.ti.ShiJuanListActivity;
import cn.mirifen.elephant.fragment.tiku.TiKuFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: papers, timed exams, results, records and review. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.logIn();
    }

    /**
     * True when every given text is among the texts visible in the activity's window. Their order
     * and any other texts on screen do not matter.
     */
    private static boolean shows(android.app.Activity a, String... texts) {
        return TestServer.visibleTexts(a.getWindow().getDecorView()).containsAll(Arrays.asList(texts));
    }

    @Test
    public void timedExamHandedInIsGradedRecordedReviewedAndReopened() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TiKuFragment tiku = Bank.firstExam(main);
        Bank.module(tiku, 1);
        ShiJuanListActivity papers = TestServer.follow(main, ShiJuanListActivity.class);
        RecyclerView list = papers.findViewById(R.id.rv_shijuan_list);
        assertTrue(TestServer.until(() -> list.getAdapter().getItemCount() == 1));
        TestServer.layout(list).getChildAt(0).performClick();

        ExamInfoActivity info = TestServer.follow(papers, ExamInfoActivity.class);
        assertTrue(TestServer.until(() -> shows(info, "90分钟", "6道题", "80分", "48分", "多选题（共2道题，每道题20分）")));
        TestServer.click(info.findViewById(R.id.tv_start_ti));

        // Pages by type: questions 1, 3, 4, 5 single choice (B, C, A, B), then 2, 6 multiple (ABC, AB).
        QuestionListActivity exam = TestServer.follow(info, QuestionListActivity.class);
        Bank.pages(exam, 6);
        // Once the pages are there, the 90 minute clock already reads one second less.
        assertEquals("01:29:59", TestServer.text(exam, R.id.tv_time));
        // Answers by page index. Pages 0, 1 and 3 match B, C and B. Page 2 answers B where A is
        // right. Page 4 matches ABC and page 5 is left blank. That gives 4 right, 1 wrong and 1
        // unanswered.
        String[] answers = {"B", "C", "B", "B", "ABC", ""};
        for (int i = 0; i < answers.length; i++) {
            View page = Bank.page(exam, i);
            Bank.choose(page, answers[i]);
            // Answers of more than one letter are confirmed with tv_sure. One-letter answers get
            // no confirm tap.
            if (answers[i].length() > 1) {
                page.findViewById(R.id.tv_sure).performClick();
            }
            assertEquals(View.GONE, page.findViewById(R.id.ll_answer).getVisibility());   // no marks yet
            TestServer.click(page.findViewById(R.id.tv_next));
        }
        TestServer.click(exam.findViewById(R.id.iv_over_ti));
        // Handing in asks in a dialog, so the shown dialog holding tv_hint is found and confirmed.
        Bank.dialogWith(R.id.tv_hint).findViewById(R.id.tv_again).performClick();

        ShiJuanEndActivity end = TestServer.follow(exam, ShiJuanEndActivity.class);
        // From the answers above: three singles right at 10 points each give 30, and one multiple
        // right gives 20, so the total is 50. The page shows 50 as 及格, against the 48 on the info
        // page.
        assertTrue(shows(end, "50分", "及格", "答对 4 题", "答错 1 题", "单选题：答对3/4题，得30分", "多选题：答对1/2题，得20分"));
        // The record is submitted and the bank tab lists it first.
        RecyclerView records = tiku.getView().findViewById(R.id.rv_test_records_list);
        assertTrue(TestServer.until(() -> records.getAdapter().getItemCount() == 2));
        // Lays the record list out here so that its first row exists to be tapped at the end.
        TestServer.layout(records);

        TestServer.click(end.findViewById(R.id.tv_look_answer));
        QuestionListActivity review = TestServer.follow(end, QuestionListActivity.class);
        // Page 2 holds question 4, which was answered B where A is right, so it reads as wrong.
        Bank.pages(review, 6).setCurrentItem(2);
        assertEquals("4", TestServer.text(review, R.id.tv_dui_num));
        assertEquals("回答错误", TestServer.text(Bank.page(review, 2), R.id.tv_result));
        assertEquals("你的答案：B", TestServer.text(Bank.page(review, 2), R.id.tv_my_answer));

        records.getChildAt(0).performClick();
        assertTrue(TestServer.until(() -> shadowOf(main).peekNextStartedActivity() != null));
        ShiJuanEndActivity again = TestServer.follow(main, ShiJuanEndActivity.class);
        assertTrue(shows(again, "50分", "答对 4 题", "单选题：答对3/4题，得30分"));
    }

    @Test
    public void finalPapersPageAndOpenFreePractice() throws Exception {
        // Opened directly with the extras the list reads: certificate, subject and class_ 3. The
        // title then reads 押题密卷.
        ShiJuanListActivity papers = Robolectric.buildActivity(ShiJuanListActivity.class, new Intent()
                .putExtra("cert_id", "1").putExtra("subject_id", "1").putExtra("class_", "3")).setup().get();
        RecyclerView list = papers.findViewById(R.id.rv_shijuan_list);
        assertTrue(TestServer.until(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("押题密卷", TestServer.text(papers, R.id.tv_title));
        SmartRefreshLayout refresh = papers.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Loading more after the single paper ends with the 没有更多了 toast, and then the layout goes
        // back to idle.
        assertTrue(TestServer.until(() -> TestServer.advance("没有更多了".equals(ShadowToast.getTextOfLatestToast()))));
        assertTrue(TestServer.until(() -> TestServer.advance(refresh.getState() == RefreshState.None)));
        refresh.autoRefresh();
        // The refresh is awaited as it leaves the idle state and again as it returns, so the count
        // below is the reloaded one: still one paper.
        assertTrue(TestServer.until(() -> TestServer.advance(refresh.getState() != RefreshState.None)));
        assertTrue(TestServer.until(() -> TestServer.advance(refresh.getState() == RefreshState.None)));
        assertEquals(1, list.getAdapter().getItemCount());
        TestServer.layout(list).getChildAt(0).performClick();

        ExamInfoActivity info = TestServer.follow(papers, ExamInfoActivity.class);
        assertTrue(TestServer.until(() -> shows(info, "2024建设工程经济考前押题卷")));
        TestServer.click(info.findViewById(R.id.tv_make_ti_ziyou));
        // Free practice: no clock, each answer marked at once; leaving asks nothing.
        QuestionListActivity practice = TestServer.follow(info, QuestionListActivity.class);
        Bank.pages(practice, 4);
        assertEquals(View.GONE, practice.findViewById(R.id.tv_time).getVisibility());
        Bank.choose(Bank.page(practice, 0), "A");
        assertEquals("回答正确", TestServer.text(Bank.page(practice, 0), R.id.tv_result));
        assertEquals("1", TestServer.text(practice, R.id.tv_dui_num));
        TestServer.click(practice.findViewById(R.id.iv_back));
        assertTrue(practice.isFinishing());
    }

    @Test
    public void timeUpHandsTheExamIn() throws Exception {
        ExamInfoActivity info = Robolectric.buildActivity(ExamInfoActivity.class, new Intent()
                .putExtra("id", "102").putExtra("subject_id", "1")).setup().get();
        assertTrue(TestServer.until(() -> shows(info, "60分钟")));
        TestServer.click(info.findViewById(R.id.tv_start_ti));
        QuestionListActivity exam = TestServer.follow(info, QuestionListActivity.class);
        Bank.pages(exam, 4);
        Bank.choose(Bank.page(exam, 0), "A");
        // Idling the main looper for 61 minutes runs the clock past its 60 minute limit, which
        // hands the paper in without any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        ShiJuanEndActivity end = TestServer.follow(exam, ShiJuanEndActivity.class);
        // Only page 0 was answered, and correctly, for 10 points. The time used reads exactly
        // 01:00:00 although 61 minutes passed. The unanswered questions count as neither right nor
        // wrong.
        assertTrue(shows(end, "10分", "不及格", "用时 01:00:00", "答对 1 题", "答错 0 题", "单选题：答对1/2题，得10分", "多选题：答对0/2题，得0分"));
    }
}
