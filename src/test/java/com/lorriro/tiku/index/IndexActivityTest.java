/*
 * Robolectric checks of the home screen, launched from the launcher against a StandInServer.
 * Before each test the ButterKnife click debouncer is forced on, the server is started, the home
 * activity is launched, and the main looper is idled until the category list has an adapter and at
 * least one laid-out row. Each test then drives the activity with clicks, a key event, a bus event
 * or direct calls. It reads the outcome from Robolectric shadows: started intents, toasts, dialogs
 * and permission requests. The server is stopped after every test, so each test gets a fresh one.
 */
package com.lorriro.tiku.index;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorriro.tiku.R;
import com.lorriro.tiku.StartApp;
import com.lorriro.tiku.mvp.model.entity.IndexBean;
import com.lorriro.tiku.mvp.view.activity.account.LoginActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.QuestionBankActivity;
import com.lorriro.tiku.mvp.view.activity.index.IndexActivity;
import com.lorriro.tiku.mvp.view.activity.info.EditProfileActivity;
import com.lorriro.tiku.mvp.view.activity.info.PersonalInfoActivity;
import com.lorriro.tiku.rxbus.RxBus;
import com.lorriro.tiku.rxbus.event.FinishExerciseEventType;
import com.lorriro.tiku.standin.StandInServer;
import com.lorriro.tiku.utils.CacheUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen, started from the launcher against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    /**
     * The permission the home screen asks for when it starts; the first two tests read it back
     * from the shadow's last permission request.
     */
    private static final String PHONE_STATE = "android.permission.READ_PHONE_STATE";
    private StandInServer server;
    /**
     * A new home activity comes from StartApp.launchHome for every test, so clicks and started
     * intents never carry over between tests.
     */
    private Activity home;
    private RecyclerView list;

    @Before
    public void startFromLauncher() throws Exception {
        // ButterKnife's click debouncer turns itself on again from a posted task, which the
        // looper reset between tests drops when a test ends right after a click.
        Field debouncerOn = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debouncerOn.setAccessible(true);
        // The field is static, so null is passed as the receiver. Setting it true before each test
        // keeps the clicks below from being ignored.
        debouncerOn.setBoolean(null, true);
        server = StandInServer.start();
        home = StartApp.launchHome();
        list = home.findViewById(R.id.recyclerView);
        // The list is filled from the server's answer, so the looper is run until an adapter is
        // set and a row is laid out. getChildAt(0) in the tests depends on that row.
        StartApp.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launcherReachesTheCategoriesAndARowOpensItsBank() {
        assertTrue(home instanceof IndexActivity);
        // The server's category list holds three entries; the first row must carry its name and
        // id.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("互联网企业", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // No student id is cached at launch, so the row shows the logged-out hint instead of
        // progress.
        assertEquals("登录后统计答题进度", ((TextView) row.findViewById(R.id.tv_period)).getText().toString());
        assertEquals(PHONE_STATE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        // Clicking the first row starts the bank screen with the row's name and its category id,
        // "1" for this first entry.
        row.performClick();
        Intent bank = shadowOf(home).getNextStartedActivity();
        assertEquals(QuestionBankActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("互联网企业", bank.getStringExtra("name"));
        assertEquals("1", bank.getStringExtra("category_id"));
    }

    @Test
    public void phonePermissionAsksAgainThroughTheRationaleDialog() throws Exception {
        // With the rationale flag set, a second launch must show the explanation dialog first and
        // not request the permission yet, as the null check below shows.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE_STATE, true);
        Activity again = StartApp.launchHome();
        assertNull(shadowOf(again).getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("申请获得手机状态", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Flushes whatever the positive button posted, so the permission request it leads to is
        // recorded before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PHONE_STATE, shadowOf(again).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void personIconOpensLoginThenProfileByTheProfileFlag() {
        // The order matters, because each clickPerson consumes one started intent. With no student
        // id the icon opens login. Once an id is cached, the profile flag chooses the screen: "1"
        // opens the personal page and "0" opens the profile editor.
        assertEquals(LoginActivity.class.getName(), clickPerson());
        CacheUtils.saveStudentId(home, "2001");
        CacheUtils.saveHasProfile(home, "1");
        assertEquals(PersonalInfoActivity.class.getName(), clickPerson());
        CacheUtils.saveHasProfile(home, "0");
        assertEquals(EditProfileActivity.class.getName(), clickPerson());
    }

    @Test
    public void finishedExerciseReloadsTheList() throws Exception {
        RecyclerView.Adapter before = list.getAdapter();
        // Posting the finish-exercise event must make the activity load the list again; the reload
        // is detected as a new adapter instance, not as new contents.
        RxBus.getInstance().post(new FinishExerciseEventType(0));
        StartApp.idleUntil(() -> list.getAdapter() != before);
    }

    @Test
    public void firstBackPressOnlyWarns() {
        // A single back key-down only shows the warning toast; the activity must not start
        // finishing.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void failedRefreshStopsTheSpinnerAndToasts() throws Exception {
        // The socket is closed as soon as its port is read, so nothing listens at that address.
        // Pointing the server URL property there makes the refresh request fail to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(StandInServer.URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        SwipeRefreshLayout refresh = home.findViewById(R.id.swipeRefreshLayout);
        // The spinner is switched on by hand first, so the wait below can see the failure path
        // turn it off.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) home).onRefresh();
        StartApp.idleUntil(() -> !refresh.isRefreshing());
        assertTrue(ShadowToast.showedToast("请求失败"));
    }

    @Test
    public void rowWhosePictureCannotBeHadKeepsThePlaceholder() throws Exception {
        // The category's image path is one the server has no file for, so the picture load can
        // only fail.
        IndexBean.DataEntity category = new IndexBean.DataEntity();
        category.value = "无图企业";
        category.image = server.url() + "images/none.png";
        IndexBean bean = new IndexBean();
        bean.status = "0";
        bean.data = Collections.singletonList(category);
        ((IndexActivity) home).showIndex(bean);
        // Forty rounds of 25 ms real sleep plus 25 ms of looper time give about one second for the
        // image loader's background work and its main-thread callback to finish.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        ImageView picture = list.getChildAt(0).findViewById(R.id.iv_item_enterprise_bg);
        // After the failed load the view still holds a BitmapDrawable, which is what the row shows
        // before any picture arrives.
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Clicks the person icon and idles the looper. It then returns the class of the activity that
     * was started, which removes that intent from the shadow's queue.
     */
    private String clickPerson() {
        home.findViewById(R.id.fl_person).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }
}
