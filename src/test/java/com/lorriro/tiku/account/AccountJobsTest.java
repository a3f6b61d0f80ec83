/*
 * Each test starts a fresh StandInServer and builds the account screens directly with Robolectric:
 * it types into their fields, clicks, and idles the main looper until the screen finishes or shows
 * a toast. Registration comes first in every test, because login, reset and change all need an
 * existing account, and each test uses a different mobile. SMS codes are read back from the
 * server's record, not from a constant.
 */
package com.lorriro.tiku.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.view.activity.account.FindPasswordActivity;
import com.lorriro.tiku.mvp.view.activity.account.LoginActivity;
import com.lorriro.tiku.mvp.view.activity.account.ModifyPasswordActivity;
import com.lorriro.tiku.mvp.view.activity.account.RegisterActivity;
import com.lorriro.tiku.mvp.view.activity.index.IndexActivity;
import com.lorriro.tiku.standin.StandInServer;
import com.lorriro.tiku.utils.CacheUtils;
import com.lorriro.tiku.utils.RxTimerUtils;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The four account jobs driven through their screens against the stand-in server: register, log
 * in, reset a forgotten password, change the password; and a login the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        // RxTimerUtils keeps its timer in a static field, so a countdown started by a code button
        // is stopped here before it can tick into a later test.
        RxTimerUtils.cancel();
        server.stop();
    }

    /**
     * Idles the main looper until the condition holds or about five seconds have passed.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // idle runs only the tasks that are already due, without advancing the looper clock, so
        // delayed posts are not pushed forward here, unlike idleFor in StartApp.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs what the click posted to the main thread before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers the mobile on the register screen with the code the stand-in's SMS part sent.
     */
    private void register(String mobile, String password) throws InterruptedException {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText account = activity.findViewById(R.id.et_account);
        // The mobile is appended one character at a time, so the field's grouping runs on each
        // keystroke, as RegisterRulesTest checks.
        for (char c : mobile.toCharArray()) {
            account.append(String.valueOf(c));
        }
        click(activity, R.id.btn_get_code);
        // A disabled code button shows that the countdown started after the code request was
        // answered, and the server's record must also hold a code for the mobile.
        waitFor(() -> server.lastSmsCode(mobile) != null && !activity.findViewById(R.id.btn_get_code).isEnabled());
        set(activity, R.id.et_password, password);
        set(activity, R.id.et_code, server.lastSmsCode(mobile));
        click(activity, R.id.btn_register);
        // The register screen closes itself on success; the toast text is checked after that.
        waitFor(activity::isFinishing);
        assertEquals("注册成功,请登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Logs in on a new login screen and returns it once the server has answered.
     */
    private LoginActivity login(String mobile, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        set(activity, R.id.et_account, mobile);
        set(activity, R.id.et_password, password);
        // Reset so the wait below sees only a toast raised by this login, not one left over from
        // registration.
        ShadowToast.reset();
        click(activity, R.id.btn_login);
        // Ends on either outcome: success finishes the screen, while a refusal shows a toast and
        // keeps the screen open.
        waitFor(() -> activity.isFinishing() || ShadowToast.shownToastCount() > 0);
        return activity;
    }

    private static void assertHomeOpened(LoginActivity activity) {
        assertTrue(activity.isFinishing());
        // getNextStartedActivity returns the intent the screen started, which must name the home
        // activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void registerWithTheSmsCode() throws Exception {
        register("13800000001", "abc123");
    }

    @Test
    public void logInOpensHomeAndClosesLogin() throws Exception {
        register("13800000002", "abc123");
        LoginActivity activity = login("13800000002", "abc123");
        assertHomeOpened(activity);
        // A successful login must store the mobile and a non-empty student id in CacheUtils' user
        // file.
        assertEquals("13800000002", CacheUtils.getAccountMobile(activity));
        assertFalse(CacheUtils.getStudentId(activity).isEmpty());
    }

    @Test
    public void refusedLoginShowsTheServersReason() throws Exception {
        register("13800000003", "abc123");
        // The password differs from the registered one, so the toast must show the server's own
        // message unchanged.
        LoginActivity activity = login("13800000003", "wrong123");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resetForgottenPasswordFromLoginThenLogIn() throws Exception {
        register("13800000004", "abc123");
        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forgotten-password screen is reached through the login screen's link and built from
        // the intent that link started.
        click(loginScreen, R.id.tv_forget_password);
        Intent next = shadowOf(loginScreen).getNextStartedActivity();
        FindPasswordActivity activity = Robolectric.buildActivity(FindPasswordActivity.class, next).setup().get();
        set(activity, R.id.et_account, "13800000004");
        click(activity, R.id.btn_get_code);
        // Only the button state is awaited here, and lastSmsCode is read right after, so the
        // server must have recorded the code by the time the countdown starts.
        waitFor(() -> !activity.findViewById(R.id.btn_get_code).isEnabled());
        set(activity, R.id.et_code, server.lastSmsCode("13800000004"));
        set(activity, R.id.et_password, "new456");
        click(activity, R.id.btn_confirm);
        waitFor(activity::isFinishing);

        // Logging in with the new password shows that the reset reached the server.
        assertHomeOpened(login("13800000004", "new456"));
    }

    @Test
    public void changePasswordWhenLoggedIn() throws Exception {
        register("13800000005", "abc123");
        // No mobile is typed on the change screen, so its code request must take the account from
        // the login made here.
        login("13800000005", "abc123");
        ModifyPasswordActivity activity = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        click(activity, R.id.btn_get_code);
        waitFor(() -> !activity.findViewById(R.id.btn_get_code).isEnabled());
        set(activity, R.id.tv_code, server.lastSmsCode("13800000005"));
        set(activity, R.id.tv_password, "new789");
        click(activity, R.id.btn_update);
        waitFor(activity::isFinishing);

        assertHomeOpened(login("13800000005", "new789"));
    }
}
