/*
 * Exercises the network layer. Models send real requests through RetrofitClient to a per-test
 * StandInServer and are checked on the answers the server works out. The personal page's presenter
 * is checked for renewing an expired ticket, and against a server that refuses every ticket, for
 * giving up after a bounded number of renewals. Setup caches a fresh ticket from the server.
 * Teardown stops both servers and clears the URL property, so the next test reaches the default
 * address again.
 */
package com.lorriro.tiku.net;

import android.os.Looper;
import android.widget.TextView;

import com.lorriro.tiku.R;
import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.model.EditProfileModel;
import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.LoginModel;
import com.lorriro.tiku.mvp.model.RegisterModel;
import com.lorriro.tiku.mvp.model.entity.LoginBean;
import com.lorriro.tiku.mvp.view.activity.account.LoginActivity;
import com.lorriro.tiku.mvp.view.activity.info.PersonalInfoActivity;
import com.lorriro.tiku.net.api.TokenApiService;
import com.lorriro.tiku.standin.StandInServer;
import com.lorriro.tiku.utils.CacheUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The network layer against the stand-in server: models' answers, and ticket renewal through the
 * personal page's presenter (ApiError(5) → RetryWithNewToken).
 */
@RunWith(RobolectricTestRunner.class)
public class StandInNetTest {

    /**
     * The same mobile can be reused in every test, because each test starts a new server.
     */
    private static final String MOBILE = "13712345678";

    private StandInServer server;
    private LoginActivity activity;
    private HttpServer refusing;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The models read the ticket from the cache, so a real one is fetched once through
        // Retrofit and stored before any model call.
        CacheUtils.saveToken(activity, RetrofitClient.INSTANCE.getRetrofit().create(TokenApiService.class)
                .getToken(new HashMap<>()).blockingFirst().getReturnData().ticket);
    }

    @After
    public void tearDown() {
        server.stop();
        if (refusing != null) refusing.stop(0);
        // Removes the address that refusingServer set, so later tests go back to the
        // StandInServer.
        System.clearProperty(StandInServer.URL_PROPERTY);
    }

    /**
     * Asks for an SMS code and reads it back from the server. It first registers with a code that
     * surely differs, since "000000" and "111111" cannot both match. Then it registers with the
     * right code and returns the new student id.
     */
    private String register() {
        RegisterModel register = new RegisterModel(activity, BaseApplication.instance);
        assertEquals(0, register.getCodeObservable(MOBILE).blockingFirst().getReturnCode());
        String code = server.lastSmsCode(MOBILE);
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误", register.getRegisterObservable(MOBILE, "abc123", wrong).blockingFirst().getReturnDesc());
        return register.getRegisterObservable(MOBILE, "abc123", code).blockingFirst().getReturnData().studentId;
    }

    @Test
    public void modelsGetTheAnswersTheServerWorksOutFromTheirFields() {
        String studentId = register();
        LoginModel login = new LoginModel(activity, BaseApplication.instance);
        HttpRes<LoginBean> loggedIn = login.getLoginObservable(MOBILE, "abc123").blockingFirst();
        assertEquals(0, loggedIn.getReturnCode());
        assertEquals(studentId, loggedIn.getReturnData().studentId);
        HttpRes<LoginBean> refused = login.getLoginObservable(MOBILE, "abc124").blockingFirst();
        // A wrong password is answered with code 13 and its own message, not with a transport
        // error.
        assertEquals(13, refused.getReturnCode());
        assertEquals("密码错误", refused.getReturnDesc());
    }

    @Test
    public void anExpiredTicketIsRenewedAndTheRequestAnswered() throws Exception {
        // The student gets a saved profile with a known name, so the page has something to show
        // after the renewal.
        CacheUtils.saveStudentId(activity, register());
        new EditProfileModel(activity, BaseApplication.instance)
                .getEditProfileObservable("李雷", "某大学", "数学", "2020").blockingFirst();
        String oldTicket = CacheUtils.getToken(activity);
        // After this, the cached ticket is refused, and the page's load can only succeed through a
        // renewal.
        server.expireTickets();

        TextView name = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get().findViewById(R.id.tv_name);
        // Up to 100 rounds of idling plus a 50 ms sleep while the request and its retry run off
        // the main thread.
        for (int i = 0; i < 100 && name.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("李雷", name.getText().toString());
        // The renewed ticket was cached, so the value differs from the one saved before the
        // expiry.
        assertNotEquals(oldTicket, CacheUtils.getToken(activity));
    }

    /**
     * A server that refuses every ticket; its renewal answers code 5 too, or hands out tickets.
     */
    private AtomicInteger refusingServer(boolean renews) throws Exception {
        AtomicInteger renewals = new AtomicInteger();
        if (refusing != null) refusing.stop(0);
        HttpServer http = refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            boolean token = exchange.getRequestURI().getPath().equals("/api/token");
            if (token) renewals.incrementAndGet();
            byte[] body = (token && renews ? "{\"return_code\":0,\"return_data\":{\"ticket\":\"t" + renewals + "\"}}"
                    : "{\"return_code\":5,\"return_desc\":\"ticket无效\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        System.setProperty(StandInServer.URL_PROPERTY, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        return renewals;
    }

    /**
     * Opens the personal page, whose load goes through the presenter's retryWhen.
     */
    private TextView loadUntilToast() throws InterruptedException {
        // Toasts are reset so that the null check below waits for the next toast, not an older
        // one.
        ShadowToast.reset();
        TextView name = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get().findViewById(R.id.tv_name);
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return name;
    }

    @Test
    public void aFailedRenewalEndsTheRequestAndRenewalsAreBounded() throws Exception {
        AtomicInteger renewals = refusingServer(false);
        loadUntilToast();
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        // When the renewal itself answers code 5, the request ends after one renewal and shows the
        // failure toast.
        assertEquals(1, renewals.get());

        renewals = refusingServer(true);
        TextView name = loadUntilToast();
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        // Each renewal succeeds but the retried load is refused again, so renewals stop at three.
        // The last ticket, t3, stays cached, and the name is never filled in.
        assertEquals(3, renewals.get());
        assertEquals("t3", CacheUtils.getToken(activity));
        assertEquals("", name.getText().toString());
    }
}
