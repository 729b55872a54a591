/*
 * Tests the "my questions" screen: the list of the user's questions, and a question's details with
 * its replies. It also covers a follow-up that adds a reply, the default avatar in a reused row,
 * and asking a new question with an uploaded image. setUp opens the list from the "my" tab and
 * keeps its controller and list view, which every test reads. The image test also drives the
 * controller's lifecycle.
 */
package cn.mirifen.elephant.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

import com.google.gson.Gson;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.my.AskQuestionsActivity;
import cn.mirifen.elephant.activity.my.MyQuestionsDetailsActivity;
import cn.mirifen.elephant.activity.my.SendQustionActivity;
import cn.mirifen.elephant.adapter.MyDaYiAdapter;
import cn.mirifen.elephant.bean.DaYiListBeen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: my questions, their details and follow-ups, and asking a new one with an image. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    /**
     * Kept as a controller, not only as the activity, so a test can stop and resume the screen to
     * make it load again.
     */
    private ActivityController<SendQustionActivity> screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.logIn();
        View tab = My.tab(Robolectric.buildActivity(MainActivity.class).setup().get());
        TestServer.click(tab.findViewById(R.id.ll_my_question));
        // The screen is built from the intent the tab started, so it gets the same extras as when
        // opened by the click.
        screen = Robolectric.buildActivity(SendQustionActivity.class, shadowOf((Activity) tab.getContext()).getNextStartedActivity()).setup();
        list = screen.get().findViewById(R.id.rv_question_list);
        // Every test starts from a list holding the two questions the stub server has for this
        // user.
        assertTrue(TestServer.until(() -> My.count(list) == 2));
    }

    @Test
    public void myQuestionOpensWithItsRepliesAndTakesAFollowUp() throws Exception {
        // Row 1's answer line shows the teacher's reply with its prefix, checked before the row is
        // opened.
        assertEquals("老师:记住P在前是求现值，A在前是求年金，二者互为倒数。", TestServer.text(TestServer.row(list, 1), R.id.tv_answer));
        TestServer.click(TestServer.row(list, 1));
        MyQuestionsDetailsActivity details = TestServer.follow(screen.get(), MyQuestionsDetailsActivity.class);
        RecyclerView replies = details.findViewById(R.id.rv_reply);
        assertTrue(TestServer.until(() -> My.count(replies) == 1));
        // The question text is read from the whole window, since it sits outside the replies list.
        assertEquals("(P/A,i,n)和(A/P,i,n)总是记混，有什么好方法吗？", TestServer.text(details.getWindow().getDecorView(), R.id.tv_content));

        TestServer.click(details.findViewById(R.id.tv_add_question));
        AskQuestionsActivity followUp = TestServer.follow(details, AskQuestionsActivity.class);
        assertEquals("追问", TestServer.text(followUp.getWindow().getDecorView(), R.id.tv_title_name));
        // Submitting an empty follow-up is refused with a toast and keeps the screen open.
        TestServer.click(followUp.findViewById(R.id.tv_submit));
        assertEquals("请输入追问内容", ShadowToast.getTextOfLatestToast());
        My.type(followUp, R.id.et_content, "那偿债基金系数呢？");
        TestServer.click(followUp.findViewById(R.id.tv_submit));
        assertTrue(TestServer.until(followUp::isFinishing));
        // The follow-up must appear as a second reply, at index 1, once the asking screen
        // finishes, without the details being reopened.
        assertTrue(TestServer.until(() -> My.count(replies) == 2));
        assertEquals("那偿债基金系数呢？", TestServer.text(TestServer.row(replies, 1), R.id.tv_content));
    }

    /** A question whose author has no avatar shows the default one, also in a row that showed another's. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void authorWithoutAvatarGetsTheDefaultInARecycledRow() throws Exception {
        // The JSON has no avatar field, so the bean's avatar stays unset.
        DaYiListBeen.DataBean noAvatar = new Gson().fromJson("{\"id\": 9, \"nickname\": \"学员\", \"content\": \"问\", \"answer_data\": []}",
                DaYiListBeen.DataBean.class);
        // The adapter is built and bound by hand, outside the list, so the row can be given a
        // different image before binding.
        RecyclerView.Adapter adapter = new MyDaYiAdapter(screen.get(), Collections.singletonList(noAvatar));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        ImageView head = row.itemView.findViewById(R.id.iv_head);
        head.setImageDrawable(new ColorDrawable(Color.RED));   // the avatar of the question it showed before
        adapter.onBindViewHolder(row, 0);
        // The check is on the resource the drawable was made from, which shows the bind replaced
        // the red image with the default one instead of leaving it.
        assertEquals(R.drawable.icon_my_title_image, shadowOf(head.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void askedQuestionWithAnImageJoinsTheList() throws Exception {
        TestServer.click(screen.get().findViewById(R.id.tv_ask_questions));
        AskQuestionsActivity ask = TestServer.follow(screen.get(), AskQuestionsActivity.class);
        My.type(ask, R.id.et_content, "网签合同是否必须备案？");
        TestServer.click(ask.findViewById(R.id.tv_submit));
        // The content alone is not enough: without a title the submit is refused.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        // The picker hands back an image file, which is uploaded at once.
        File png = File.createTempFile("pick", ".png");
        // A real image file is copied to a temp file so the upload sends actual bytes that can be
        // compared at the end.
        Files.copy(new File("src/main/res/drawable/image_defult.png").toPath(), png.toPath(), StandardCopyOption.REPLACE_EXISTING);
        TestServer.click(ask.findViewById(R.id.tv_add_image));
        Intent picker = shadowOf(ask).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker's result is delivered directly with the file's URI, as if that file had been
        // chosen.
        shadowOf(ask).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        GridView images = ask.findViewById(R.id.gv_image);
        // One grid entry means the upload finished and the image was added.
        assertTrue(TestServer.until(() -> images.getAdapter().getCount() == 1));

        My.type(ask, R.id.et_title, "合同备案");
        TestServer.click(ask.findViewById(R.id.tv_submit));
        assertTrue(TestServer.until(ask::isFinishing));
        // The list screen goes through stop and restart, as when the user comes back to it, and
        // only then must it show three questions, the new one first.
        screen.pause().stop().restart().start().resume();
        assertTrue(TestServer.until(() -> My.count(list) == 3));
        assertEquals("网签合同是否必须备案？", TestServer.text(TestServer.row(list, 0), R.id.tv_content));

        TestServer.click(TestServer.row(list, 0));
        MyQuestionsDetailsActivity details = TestServer.follow(screen.get(), MyQuestionsDetailsActivity.class);
        GridView shown = details.findViewById(R.id.gv_image);
        assertTrue(TestServer.until(() -> shown.getVisibility() == View.VISIBLE && shown.getAdapter().getCount() == 1));
        File served = File.createTempFile("served", ".png");
        // The grid's first item is a URL string; the file it points to is downloaded and must
        // match the uploaded file byte for byte.
        Files.copy(new URL((String) shown.getAdapter().getItem(0)).openStream(), served.toPath(), StandardCopyOption.REPLACE_EXISTING);
        assertArrayEquals(Files.readAllBytes(png.toPath()), Files.readAllBytes(served.toPath()));
    }
}
