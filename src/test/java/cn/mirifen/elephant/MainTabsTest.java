/*
 * These tests start MainActivity against a fresh stub server and cover tab switching, the
 * two-press exit, and use of the stored token. The tap helper clicks and idles the main looper so
 * the fragment transaction runs. The shown helper finds the single visible fragment in the content
 * container. The token test blanks every local copy of the nickname, so the expected name can only
 * come from a request made with the token read back from preferences.
 */
package cn.mirifen.elephant;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.fragment.FourFragment;
import cn.mirifen.elephant.fragment.OneFragment;
import cn.mirifen.elephant.fragment.ThreeFragment;
import cn.mirifen.elephant.fragment.TwoFragment;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.util.UtilsData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity: the four tabs, leaving with back, the saved token. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Before
    public void setUp() throws Exception {
        // Seed data, no saved login and no token before each test.
        TestServer.fresh();
    }

    @Test
    public void tabsSwitchTheirFragments() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first tab's fragment is shown at start.
        assertEquals(OneFragment.class, shown(main));
        tap(main, R.id.rb_main_2);
        assertEquals(TwoFragment.class, shown(main));
        tap(main, R.id.rb_main_3);
        assertEquals(ThreeFragment.class, shown(main));
        tap(main, R.id.rb_main_4);
        assertEquals(FourFragment.class, shown(main));
        // Returning to an earlier tab still leaves exactly one fragment visible, which shown()
        // checks.
        tap(main, R.id.rb_main_2);
        assertEquals(TwoFragment.class, shown(main));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only warns with a toast.
        main.onBackPressed();
        assertEquals("再按一次将退出应用", ShadowToast.getTextOfLatestToast());
        // More than two seconds pass, so the next press counts as a first press again.
        Thread.sleep(2100); // the screen reads the wall clock
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press falls within two seconds of the previous one, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The "my" tab shows the nickname only the server knows, asked for with the saved token. */
    @Test
    public void theSavedTokenIsUsedForRequests() throws Exception {
        TestServer.logIn();
        UtilsData.Preference login = UtilsData.getPreference(RuntimeEnvironment.getApplication(), "login");
        // Names and token are blanked, so the only source of the nickname is the server.
        login.put("nickname", "");
        login.put("truename", "");
        RetrofitClient.token = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity restores the client token from the saved preferences.
        assertEquals(login.getString("token"), RetrofitClient.token);
        tap(main, R.id.rb_main_4);
        TextView name = main.findViewById(R.id.tv_name);
        // The name arrives asynchronously from the request on the fourth tab.
        assertTrue(TestServer.until(() -> "小象学员".equals(name.getText().toString())));
    }

    private static void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class of the one tab fragment on show. */
    private static Class<?> shown(MainActivity main) {
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the content container that are not hidden count.
            if (f.getId() == R.id.fragment_content && !f.isHidden()) {
                // Fails if a second visible fragment is found.
                assertEquals(null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }
}
