/*
 * Tests of RegisterActivity on its own, without a server. They type into fields, check button
 * states, drive the countdown with a TestScheduler installed as the computation scheduler, and
 * follow the agreement link to the contract page. tearDown resets RxJavaPlugins so that the
 * replaced scheduler does not carry into later tests.
 */
package com.lorriro.tiku.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.view.activity.account.RegisterActivity;
import com.lorriro.tiku.mvp.view.activity.account.UserContractActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The register screen's own rules: 3-4-4 phone formatting, when register is enabled, the end of
 * the code countdown, and the agreement link.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterRulesTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void type(EditText et, String text) {
        for (char c : text.toCharArray()) {
            et.append(String.valueOf(c));
        }
    }

    @Test
    public void phoneIsGroupedAndRegisterNeedsAllThreeFields() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText account = activity.findViewById(R.id.et_account);
        EditText password = activity.findViewById(R.id.et_password);
        EditText code = activity.findViewById(R.id.et_code);
        Button register = activity.findViewById(R.id.btn_register);
        Button getCode = activity.findViewById(R.id.btn_get_code);

        // Ten digits give "138 1234 567", with a space after the third and the seventh digit; the
        // code button stays off until all eleven digits are there.
        type(account, "1381234567");
        assertEquals("138 1234 567", account.getText().toString());
        assertFalse(getCode.isEnabled());
        type(account, "8");
        assertEquals("138 1234 5678", account.getText().toString());
        assertTrue(getCode.isEnabled());

        // Five characters fail the password rule of 6 to 16 letters or digits, so register stays
        // off even though the code has six characters.
        type(password, "abc12");
        type(code, "123456");
        assertFalse(register.isEnabled());
        type(password, "3");
        assertTrue(register.isEnabled());
        // delete(5, 6) removes the last of the six code characters, which turns register off
        // again, so the code must be complete too.
        code.getText().delete(5, 6);
        assertFalse(register.isEnabled());
        type(code, "6");
        assertTrue(register.isEnabled());

        // Deleting back over a gap adds no new space.
        account.getText().delete(8, 13);
        assertEquals("138 1234", account.getText().toString());
        // Seven digits are not a full mobile, so register turns off even though the password and
        // code are still valid.
        assertFalse(register.isEnabled());
    }

    @Test
    public void codeButtonComesBackAfterSixtyTicks() {
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler now gets the test clock, so the countdown
        // moves only when advanceTimeBy moves it; this must be installed before showCodeSent
        // starts the countdown.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Button getCode = activity.findViewById(R.id.btn_get_code);
        type(activity.findViewById(R.id.et_account), "13812345678");

        // Calls the screen's success hook directly instead of going through a server request.
        activity.showCodeSent();
        // After 59 simulated seconds the button is still off and shows 2s; the idle delivers the
        // ticks that were queued for the main thread.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(getCode.isEnabled());
        assertEquals("(2s)后重新获取", getCode.getText().toString());

        // Two more seconds pass the sixtieth tick, so the countdown has ended, the button is back
        // on and its label is restored.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());
    }

    @Test
    public void agreementLinkOpensTheShippedPage() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView contract = activity.findViewById(R.id.tv_contract);
        // The agreement text carries its link as a ClickableSpan, and calling onClick on the first
        // span stands for tapping the link.
        ClickableSpan[] links = ((Spanned) contract.getText()).getSpans(0, contract.length(), ClickableSpan.class);
        links[0].onClick(contract);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserContractActivity.class.getName(), next.getComponent().getClassName());
        UserContractActivity page = Robolectric.buildActivity(UserContractActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // The page loads a file shipped in res/raw through an android_res file URL, not a network
        // address.
        assertEquals("file:///android_res/raw/user_contract.html", shadowOf(web).getLastLoadedUrl());
        // MIXED_CONTENT_NEVER_ALLOW means a secure page may load no insecure http content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }
}
