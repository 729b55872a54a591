/*
 * Drives the settings screen opened from the "my" tab: cache size and clearing, the web pages and
 * about text, the version check, and feedback. It ends with a password change, a logout and a new
 * login. setUp keeps both the tab view and the opened screen, and the cache test opens the screen
 * again through My.open because it changes what the screen measures.
 */
package cn.mirifen.elephant.my;

import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.WebActivity;
import cn.mirifen.elephant.activity.login.EditPassWordActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.activity.my.AboutWeActivity;
import cn.mirifen.elephant.activity.my.FeedbackActivity;
import cn.mirifen.elephant.activity.my.SetUpActivity;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.util.UtilsData;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the settings screen, opened from the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private View tab;
    private SetUpActivity setUp;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.logIn();
        tab = My.tab(Robolectric.buildActivity(MainActivity.class).setup().get());
        setUp = My.open(tab, R.id.ll_set_up, SetUpActivity.class);
    }

    @Test
    public void cacheIsMeasuredAndClearedAndThePagesAndAboutOpen() throws Exception {
        // A 300 KB file (300 * 1024 = 307200 bytes) is written to the cache dir so the size shown
        // cannot be zero.
        try (FileOutputStream out = new FileOutputStream(new File(setUp.getCacheDir(), "cached.bin"))) {
            out.write(new byte[300 * 1024]);
        }
        // The screen is opened again after the write, so what it measures now includes the file.
        setUp = My.open(tab, R.id.ll_set_up, SetUpActivity.class);
        TextView cache = setUp.findViewById(R.id.tv_catch);
        // The shown text is passed as the message, so a failure prints what was on screen.
        assertFalse(cache.getText().toString(), cache.getText().toString().contains("已产生0KB"));
        TestServer.click(setUp.findViewById(R.id.ll_clearcatch));
        // Clearing needs the confirm button of the dialog it opens; afterwards the size line must
        // read zero.
        TestServer.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("已产生0KB(不包含已下载课程)", cache.getText().toString());

        // The rows and page names run in step: each row must open a WebActivity whose last loaded
        // URL ends with its page.
        int[] rows = {R.id.ll_user, R.id.ll_privacy, R.id.ll_zhuxiao};
        String[] pages = {"user2.html", "privacy2.html", "loginapp.html"};
        for (int i = 0; i < rows.length; i++) {
            TestServer.click(setUp.findViewById(rows[i]));
            WebView web = TestServer.follow(setUp, WebActivity.class).findViewById(R.id.wb_view);
            assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(pages[i]));
        }

        // The about text is the one the home tab, shown at the start, kept.
        TestServer.click(setUp.findViewById(R.id.ll_about_we));
        TextView about = TestServer.follow(setUp, AboutWeActivity.class).findViewById(R.id.tv_about);
        assertTrue(about.getText().toString().startsWith("大象网校专注职业资格考试在线教育"));
    }

    @Test
    public void versionCheckToastsWhenLatestAndOffersTheUpgradeWhenNewer() throws Exception {
        // With the installed version name as it is, the check finds no newer version and shows a
        // toast.
        TestServer.click(setUp.findViewById(R.id.ll_now_version));
        assertTrue(TestServer.until(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast())));

        // Lowering the version name in the shadow package manager makes the server's version
        // newer, so the second check must show the upgrade popup with its notes.
        PackageInfo app = shadowOf(setUp.getPackageManager()).getInternalMutablePackageInfo(setUp.getPackageName());
        app.versionName = "0.9.0";
        TestServer.click(setUp.findViewById(R.id.ll_now_version));
        assertTrue(TestServer.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        PopupWindow upgrade = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(upgrade.isShowing() && TestServer.visibleTexts(upgrade.getContentView()).contains("1. 修复已知问题\n2. 优化播放体验"));
    }

    @Test
    public void feedbackIsRefusedWhenEmptyAndSentOtherwise() throws Exception {
        TestServer.click(setUp.findViewById(R.id.ll_feedback));
        FeedbackActivity feedback = TestServer.follow(setUp, FeedbackActivity.class);
        TestServer.click(feedback.findViewById(R.id.tv_submit_feed));
        assertEquals("请输入意见", ShadowToast.getTextOfLatestToast());
        My.type(feedback, R.id.ett_feed, "视频能否倍速播放？");
        TestServer.click(feedback.findViewById(R.id.tv_submit_feed));
        assertTrue(TestServer.until(feedback::isFinishing));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changedPasswordWorksAtTheLoginAfterLogout() throws Exception {
        TestServer.click(setUp.findViewById(R.id.ll_edit_password));
        EditPassWordActivity edit = TestServer.follow(setUp, EditPassWordActivity.class);
        // The old password is the one logIn used. The new one is typed once, and a submit without
        // the repeat must be refused.
        My.type(edit, R.id.ett_old_password, TestServer.PASSWORD);
        My.type(edit, R.id.ett_new_password, "abc12345");
        TestServer.click(edit.findViewById(R.id.tv_submit));
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        My.type(edit, R.id.ett_again_new_password, "abc12345");
        TestServer.click(edit.findViewById(R.id.tv_submit));
        // The edit screen finishing shows the change was accepted.
        assertTrue(TestServer.until(edit::isFinishing));

        // Logging out asks for confirmation. Once confirmed, the stored token is gone, the
        // client's static token is empty and the tab shows the login prompt.
        TestServer.click(setUp.findViewById(R.id.ll_exit));
        TestServer.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertNull(UtilsData.getPreference(setUp, "login").getString("token"));
        assertEquals("", RetrofitClient.token);
        assertEquals("登录/注册", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());

        // The logout starts the login screen, which is followed here to log in again.
        LoginActivity loginScreen = TestServer.follow(setUp, LoginActivity.class);
        My.type(loginScreen, R.id.ett_phone, TestServer.PHONE);
        My.type(loginScreen, R.id.ett_password, TestServer.PASSWORD);
        TestServer.click(loginScreen.findViewById(R.id.tv_login));
        // The old password must now be refused by the server.
        assertTrue(TestServer.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        My.type(loginScreen, R.id.ett_password, "abc12345");
        TestServer.click(loginScreen.findViewById(R.id.tv_login));
        assertTrue(TestServer.until(loginScreen::isFinishing));
        // The new password logs in, and the client holds a token again.
        assertFalse(RetrofitClient.token.isEmpty());
    }
}
