/*
 * These tests follow WelcomeActivity through the agreement dialog, the version check against the
 * stub server, the upgrade popup, the three-page guide and the routing to login or main. Each test
 * starts from a fresh server with no login. Agreement and first-run state are set through the
 * "welcome" and default preferences, and the app's version name is set on the shadow package
 * manager. The tests wait on real time for network answers and advance the looper clock for the
 * delayed routing. The popup is found through Robolectric's latest-popup record.
 */
package cn.mirifen.elephant;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.WebActivity;
import cn.mirifen.elephant.activity.WelcomeActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.util.UtilsData;
import server.StubAnswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: agreement, version check, upgrade offer, guide and routing (WelcomeActivity). */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    /**
     * The Robolectric application, used for preferences, package info and system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
    }

    @Test
    public void firstStartAgreesWalksTheGuideAndOpensLogin() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // With no stored agreement, the start shows the agreement dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming stores the agreement.
        dialog.findViewById(R.id.tvw_dialog_determine).performClick();
        assertTrue(UtilsData.getPreference(welcome, "welcome").getBoolean("isAgree"));
        ViewPager pager = welcome.findViewById(R.id.vp);
        // The guide's adapter is set only after the version check answers.
        assertTrue(TestServer.until(() -> pager.getAdapter() != null));
        assertEquals(3, pager.getAdapter().getCount());
        View next = welcome.findViewById(R.id.tv_next);
        // A tap on the first page moves the guide on and hides the button; nothing is started yet.
        next.performClick();
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // On the last of the three pages the button is visible again.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        Intent login = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // The flag is written to the default preferences, not the "welcome" ones.
        assertTrue(UtilsData.getPreference(welcome).getBoolean("welcome_isFirst"));
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertTrue(TestServer.visibleTexts(screen.getWindow().getDecorView()).contains("登录"));
    }

    @Test
    public void agreementLinksOpenTheTextsAndCancelEnds() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_user_agreement).performClick();
        Intent user = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), user.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, user).setup().get();
        assertTrue(TestServer.visibleTexts(web.getWindow().getDecorView()).contains("用户协议"));
        dialog.findViewById(R.id.tv_privacy_agreement).performClick();
        Intent privacy = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy link sends the "user" extra as false or leaves it out.
        assertFalse(privacy.getBooleanExtra("user", false));
        WebView page = Robolectric.buildActivity(WebActivity.class, privacy).setup().get().findViewById(R.id.wb_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://"));
        // Cancelling ends the start and leaves the agreement unstored.
        dialog.findViewById(R.id.tvw_dialog_cancel).performClick();
        assertTrue(welcome.isFinishing());
        assertFalse(UtilsData.getPreference(welcome, "welcome").getBoolean("isAgree"));
    }

    @Test
    public void laterStartWithTokenOpensMainAfterTheDelay() throws Exception {
        // Both flags are set, so neither the dialog nor the guide appears.
        agreedBefore();
        TestServer.logIn();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Real time for the version check; the route is not taken yet.
        TestServer.settle(500);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // Advancing the looper clock by 2000 ms runs the delayed routing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(welcome.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A version check that the server refuses, or that gets no answer, counts as "no update": the
     * start goes on to the login.
     */
    @Test
    public void refusedOrUnansweredVersionCheckStillRoutes() throws Exception {
        agreedBefore();
        // The update check now gets a refusal from the server.
        StubAnswers.fail(TestServer.start(), "api/update", 1, "服务繁忙");
        routesToLoginAfterTheCheck();
        // Stopped, so the second run gets no answer at all; the next test's fresh() starts a new
        // server.
        TestServer.start().stop();
        routesToLoginAfterTheCheck();
    }

    private static void routesToLoginAfterTheCheck() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestServer.settle(500);
        // The same clock advance as the token case, here leading to login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(welcome.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionOffersTheDownloadAndCancelGoesOn() throws Exception {
        UtilsData.getPreference(app, "welcome").put("isAgree", true);
        // Older part by part than the server's 1.0.0, though "0100" would not be below "100".
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.10.0";
        // Granted up front so no permission prompt delays the offer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertTrue(TestServer.until(() -> upgradePopup() != null));
        PopupWindow popup = upgradePopup();
        // Confirming hands exactly one download to the system DownloadManager and closes the
        // popup.
        popup.getContentView().findViewById(R.id.ok_btn).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/img/app.apk"));
        assertFalse(popup.isShowing());
        // upgrade 0: Cancel closes the offer and the start goes on (first run: the guide)
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(TestServer.until(() -> upgradePopup() != null));
        upgradePopup().getContentView().findViewById(R.id.cancel_btn).performClick();
        // The guide is set up as soon as the popup is cancelled.
        assertNotNull(((ViewPager) again.findViewById(R.id.vp)).getAdapter());
        assertFalse(again.isFinishing());
    }

    /** Storage permission denied: the offer still shows, as the download needs none. */
    @Test
    public void deniedStoragePermissionStillOffersTheUpgrade() throws Exception {
        UtilsData.getPreference(app, "welcome").put("isAgree", true);
        // 0.9.9 is below the server's 1.0.0, so an update is offered.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.9";
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(TestServer.until(() -> shadowOf(welcome).getLastRequestedPermission() != null));
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        // Two results are given, one for each permission in the request.
        welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(TestServer.until(() -> upgradePopup() != null));
    }

    @Test
    public void compulsoryUpgradeCancelEndsTheApp() throws Exception {
        Path seed = Files.createTempFile("seed", ".json");
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        // The copy offers version 2.0.0 with upgrade 1 in place of 1.0.0 with upgrade 0.
        Files.write(seed, text.replace("\"version\": \"1.0.0\", \"upgrade\": 0", "\"version\": \"2.0.0\", \"upgrade\": 1").getBytes(StandardCharsets.UTF_8));
        // Cleared in finally, so the changed seed applies only to the server this fresh() call
        // builds.
        System.setProperty("elephant.seed", seed.toString());
        try {
            TestServer.fresh();
        } finally {
            System.clearProperty("elephant.seed");
        }
        UtilsData.getPreference(app, "welcome").put("isAgree", true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(TestServer.until(() -> upgradePopup() != null));
        upgradePopup().getContentView().findViewById(R.id.cancel_btn).performClick();
        // For a compulsory upgrade, cancelling finishes the activity without opening any screen.
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    /**
     * Marks both the agreement and the guide as done.
     */
    private void agreedBefore() {
        UtilsData.getPreference(app, "welcome").put("isAgree", true);
        UtilsData.getPreference(app).put("welcome_isFirst", true);
    }

    private static PopupWindow upgradePopup() {
        // Counts only a popup that is still showing, so an earlier dismissed one does not satisfy
        // a wait.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }
}
