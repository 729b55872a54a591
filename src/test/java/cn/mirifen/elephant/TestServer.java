package cn.mirifen.elephant;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import cn.mirifen.elephant.bean.LoginBean;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.util.UtilsData;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: one stub server for the whole run, on a free port that the app's base URL points
 * at, and a bounded wait that lets requests come back to the main looper.
 */
public final class TestServer {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";
    private static StubServer server;
    private static int port;

    private TestServer() {
    }

    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = new StubServer();
            port = server.start(0);
            System.setProperty("elephant.baseUrl", "http://127.0.0.1:" + port + "/");
        }
        return server;
    }

    /**
     * A new server with the seed data only, on the same port, and no saved login. Also lets
     * ButterKnife's bound clicks through again: its debouncing listener turns clicks off until a
     * runnable on the main looper turns them on, and Robolectric drops that queue between tests.
     */
    public static synchronized StubServer fresh() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        start();
        server.stop();
        server = new StubServer();
        server.start(port);
        RetrofitClient.token = "";
        return server;
    }

    /** Logs the seed account in as the login screen does: the login preferences and the token. */
    public static void logIn() {
        LoginBean.DataBean data = RetrofitClient.getInstance().getApi().login(PHONE, PASSWORD).blockingFirst().getData();
        UtilsData.Preference login = UtilsData.getPreference(RuntimeEnvironment.getApplication(), "login");
        login.put("token", data.getToken());
        login.put("truename", data.getTruename());
        login.put("seller_name", data.getSeller_name());
        login.put("nickname", data.getNickname());
        login.put("headimg", data.getHeadimg());
        login.put("account", data.getAccount());
        RetrofitClient.token = data.getToken();
    }

    /** Launches the activity the given one started last, which must be of the type. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks as a user would: ButterKnife's bound views take one click a frame. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the view out on a phone-sized screen, so lists create their rows. */
    public static <V extends View> V layout(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    /** The list's row at the position, laid out. */
    public static View row(RecyclerView list, int position) {
        return layout(list).getLayoutManager().findViewByPosition(position);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static boolean until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Runs the main looper's clock on a little (animations), then answers done. */
    public static boolean advance(boolean done) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return done;
    }

    /** Idles the main looper for about the given time. */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under root, top to bottom. */
    public static List<String> visibleTexts(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        views.sort((a, b) -> {
            int[] pa = new int[2];
            int[] pb = new int[2];
            a.getLocationOnScreen(pa);
            b.getLocationOnScreen(pb);
            return pa[1] != pb[1] ? Integer.compare(pa[1], pb[1]) : Integer.compare(pa[0], pb[0]);
        });
        List<String> texts = new ArrayList<>();
        for (View view : views) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
