/*
 * Opens MyCourseChapterActivity directly with the extras a class row passes (goods 1, class 11,
 * the class title) and checks three things: folding a chapter, switching the year through the year
 * dialog, and the extras of the video it starts. The year label, the chapters listed and the year
 * extra on the video intent all follow the year picked. pickYear is shared with MyVideoTest, which
 * opens the same year dialog.
 */
package cn.mirifen.elephant.study;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.my.MyCourseChapterActivity;
import cn.mirifen.elephant.activity.my.MyVideoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the chapters of a class type, as a class row opens them. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseChapterTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.logIn();
    }

    /** Picks the year at the position in the open year dialog. */
    static void pickYear(int position) {
        // Assumes the latest dialog is the year dialog, so call it right after the click that
        // opens it. performItemClick runs the grid's item-click listener with a freshly built item
        // view, and the position also serves as the id.
        GridView years = ShadowDialog.getLatestDialog().findViewById(R.id.gv_select_year);
        years.performItemClick(years.getAdapter().getView(position, null, years), position, position);
    }

    @Test
    public void chaptersExpandSwitchYearAndOpenAVideo() throws Exception {
        Intent intent = new Intent().putExtra("goods_id", "1").putExtra("class_id", "11").putExtra("title", "精讲班");
        MyCourseChapterActivity activity = Robolectric.buildActivity(MyCourseChapterActivity.class, intent).setup().get();
        RecyclerView chapters = activity.findViewById(R.id.rv_course_chapter_list);
        TextView year = activity.findViewById(R.id.tv_day_time);
        // The 2024 list holds one chapter, and the year label reads the year followed by 切换.
        assertTrue(TestServer.until(() -> chapters.getAdapter().getItemCount() == 1));
        assertEquals("精讲班", ((TextView) activity.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("2024年 切换", year.getText().toString());
        // The first chapter opens by itself; its title folds it and opens it again.
        assertEquals(Arrays.asList("第1章 资金时间价值", "1.1 利息的计算", "1.2 资金等值计算"), Study.texts(chapters));
        // A click on the chapter title folds the chapter so only the title is read, and a second
        // click brings back its three rows.
        TestServer.row(chapters, 0).findViewById(R.id.tv_title).performClick();
        assertEquals(Arrays.asList("第1章 资金时间价值"), Study.texts(chapters));
        TestServer.row(chapters, 0).findViewById(R.id.tv_title).performClick();
        assertEquals(3, Study.texts(chapters).size());

        // Position 1 of the year dialog is 2023 here. The label and the chapter list both update
        // after a request, so the wait checks both before the list is compared.
        year.performClick();
        pickYear(1);
        assertTrue(TestServer.until(() -> "2023年 切换".equals(year.getText().toString())
                && Study.texts(chapters).contains("第2章 经济效果评价")));
        assertEquals(Arrays.asList("第2章 经济效果评价", "2.1 评价指标体系", "2.2 不确定性分析"), Study.texts(chapters));

        // The first video of the 2023 chapter is 1003, and the started player gets the picked year
        // along with the goods, class, video and title.
        RecyclerView videos = TestServer.row(chapters, 0).findViewById(R.id.rv_course_chapter_two);
        TestServer.row(videos, 0).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1", video.getStringExtra("goods_id"));
        assertEquals("11", video.getStringExtra("class_id"));
        assertEquals("2023", video.getStringExtra("year"));
        assertEquals("1003", video.getStringExtra("video_id"));
        assertEquals("2.1 评价指标体系", video.getStringExtra("title"));
    }
}
