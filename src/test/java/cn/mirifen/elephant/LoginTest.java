/*
 * These Robolectric tests drive the login, register and forgotten-password screens against the
 * stub server, which TestServer.fresh replaces before each test with seed data only and no token.
 * Requests come back asynchronously, so most checks wait with TestServer.until. It idles the main
 * looper and sleeps 20 ms per try, for up to 500 tries. The logIn, click and type helpers fill the
 * fields and tap. The register and forget tests read the captcha and the SMS code from the server,
 * so they can enter values the server will accept.
 */
package cn.mirifen.elephant;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.login.ForgetActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.activity.login.RegisterActivity;
import cn.mirifen.elephant.evenbus.LoginMessage;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.util.UtilsData;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register and the forgotten password, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Kept so tests can stop the server or read the captcha and SMS codes it issued.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
    }

    /** Receives what the login screen posts. */
    public static class Catcher {
        /**
         * Stays null until a LoginMessage is posted while the catcher is registered.
         */
        LoginMessage got;

        @Subscribe
        public void on(LoginMessage message) {
            got = message;
        }
    }

    @Test
    public void logInSavesTheAccountAndOpensMain() throws Exception {
        Catcher catcher = new Catcher();
        // Registered before the login so the post cannot be missed. It is unregistered in finally
        // so the default bus keeps no catcher into later tests.
        EventBus.getDefault().register(catcher);
        try {
            LoginActivity login = logIn(TestServer.PHONE, TestServer.PASSWORD);
            assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            assertTrue(login.isFinishing());
            UtilsData.Preference saved = UtilsData.getPreference(login, "login");
            assertFalse(saved.getString("token").isEmpty());
            // The token must be both stored and set on the shared client, which fresh() resets to
            // "" before each test.
            assertEquals(saved.getString("token"), RetrofitClient.token);
            assertEquals(TestServer.PHONE, saved.getString("account"));
            assertEquals("小象学员", saved.getString("nickname"));
            assertEquals("张三", saved.getString("truename"));
            assertEquals("大象网校", saved.getString("seller_name"));
            // Only the end of the stored image path is checked.
            assertTrue(saved.getString("headimg").endsWith("img/head1.png"));
            assertNotNull(catcher.got);
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        // Any password other than the seed PASSWORD is refused by the server.
        LoginActivity login = logIn(TestServer.PHONE, "999999");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A token that was never written reads back as null here.
        assertNull(UtilsData.getPreference(login, "login").getString("token"));
    }

    /** With the server stopped, a request would end in the "no network" message. */
    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequestAndNoAnswerIsReported() throws Exception {
        // Stopped first, so any request that does go out fails and shows the network message.
        server.stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ett_password)).setText(TestServer.PASSWORD);
        // The phone field is still empty, so the phone prompt is expected.
        click(login, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.ett_phone)).setText(TestServer.PHONE);
        ((EditText) login.findViewById(R.id.ett_password)).setText("  ");
        // A password of spaces only is treated like an empty one.
        click(login, R.id.tv_login);
        // Gives a stray request time to fail. If one had gone out, the network toast would have
        // replaced the password prompt and the next assertion would fail.
        TestServer.settle(300);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.ett_password)).setText(TestServer.PASSWORD);
        click(login, R.id.tv_login);
        // With both fields valid, a request is made, and it can only fail against the stopped
        // server.
        assertTrue(TestServer.until(() -> "登录失败，请检查网络".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerFromTheLoginScreenThenTheNewAccountLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Built from the intent the login screen started, as the system would do.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        ImageView captcha = register.findViewById(R.id.iv_image);
        // The captcha image arrives from the server asynchronously.
        assertTrue(TestServer.until(() -> captcha.getDrawable() != null));
        String phone = "13900000001";
        type(register, R.id.ett_phone, phone);
        // a wrong captcha is refused; a tap on the image brings a new one
        type(register, R.id.ett_verificationCode, "wrong");
        click(register, R.id.tv_get_verificationCode);
        assertTrue(TestServer.until(() -> "图形验证码错误，请重新获取".equals(ShadowToast.getTextOfLatestToast())));
        // The drawable is kept so identity can show that a new captcha replaced it.
        Object shown = captcha.getDrawable();
        click(register, R.id.iv_image);
        assertTrue(TestServer.until(() -> captcha.getDrawable() != shown));
        // The server's latest captcha is the one on screen after the refresh.
        type(register, R.id.ett_verificationCode, server.lastCaptcha());
        click(register, R.id.tv_get_verificationCode);
        // The server holds an SMS code for the phone only once it accepted the request.
        assertTrue(TestServer.until(() -> server.smsCode(phone) != null));
        type(register, R.id.ett_sms_verificationCode, server.smsCode(phone));
        type(register, R.id.ett_password, "abc123");
        type(register, R.id.ett_again_password, "abc123");
        click(register, R.id.tv_submit);
        // The screen finishes once the server accepts the registration.
        assertTrue(TestServer.until(register::isFinishing));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new account proves the server stored it.
        LoginActivity again = logIn(phone, "abc123");
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget);
        Intent intent = shadowOf(login).getNextStartedActivity();
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, intent).setup().get();
        assertTrue(TestServer.until(() -> ((ImageView) forget.findViewById(R.id.iv_image)).getDrawable() != null));
        // Ten digits. The refusal is checked at once, without waiting, so no request is involved.
        type(forget, R.id.ett_phone, "1380000000");
        type(forget, R.id.ett_verificationCode, server.lastCaptcha());
        click(forget, R.id.tv_get_verificationCode);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.ett_phone, TestServer.PHONE);
        // a mistyped captcha is refused and the one shown still counts
        type(forget, R.id.ett_verificationCode, "wrong");
        click(forget, R.id.tv_get_verificationCode);
        assertTrue(TestServer.until(() -> "图形验证码错误，请重新获取".equals(ShadowToast.getTextOfLatestToast())));
        type(forget, R.id.ett_verificationCode, server.lastCaptcha());
        click(forget, R.id.tv_get_verificationCode);
        // The request was accepted with the captcha that was still shown.
        assertTrue(TestServer.until(() -> server.smsCode(TestServer.PHONE) != null));
        type(forget, R.id.ett_sms_verificationCode, server.smsCode(TestServer.PHONE));
        type(forget, R.id.ett_new_password, "654321");
        type(forget, R.id.ett_again_new_password, "654321");
        click(forget, R.id.tv_submit);
        assertTrue(TestServer.until(forget::isFinishing));
        // The old seed password must now be refused.
        LoginActivity old = logIn(TestServer.PHONE, TestServer.PASSWORD);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(old).getNextStartedActivity());
        LoginActivity fresh = logIn(TestServer.PHONE, "654321");
        assertEquals(MainActivity.class.getName(), shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
    }

    /** Types into the login screen and taps 登录; returns once it has moved on or told something. */
    private static LoginActivity logIn(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ett_phone, phone);
        type(login, R.id.ett_password, password);
        // Cleared so an earlier toast in the same test cannot end the wait below.
        ShadowToast.reset();
        click(login, R.id.tv_login);
        // Ends on either a finished screen or any toast. The callers then check which one
        // happened.
        assertTrue(TestServer.until(() -> login.isFinishing() || ShadowToast.getLatestToast() != null));
        return login;
    }

    /** Taps and lets the main looper run (ButterKnife takes one tap per looper turn). */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
