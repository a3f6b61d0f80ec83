/*
 * Drives a whole app start for inspection. launchHome resolves the launcher activity from the
 * package manager, lets its delay run and builds the activity it started. idleUntil then pumps the
 * main looper while work on other threads finishes, and the view helpers walk the tree to print
 * the texts and render the decor view to a bitmap. launchHome and idleUntil are public and static,
 * so other tests can call them.
 */
package com.lorriro.tiku;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.lorriro.tiku.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README "Start the app"): {@code mvn -B -q test -Dtest=StartApp}. Starts the
 * stand-in server in-process on a free port, boots the app in Robolectric from the manifest's
 * launcher intent, follows the splash to the home screen, waits for its categories and their
 * pictures, prints the screen's texts and writes target/home.png. Its name keeps it out of the
 * default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server is started before the app boots, and the finally block stops it even when an
        // assertion fails.
        StandInServer server = StandInServer.start();
        try {
            Activity home = launchHome();
            RecyclerView list = home.findViewById(R.id.recyclerView);
            // Waits for three things: an adapter, at least one laid-out row, and a Glide drawable
            // in every ImageView of those rows.
            idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0
                    && picturesLoaded(list));
            System.out.println("Home screen (stand-in server at " + server.url() + "):");
            // Texts are printed from the whole window, so labels outside the list appear along
            // with the rows.
            printTexts(home.getWindow().getDecorView());
            File png = new File("target/home.png");
            // The view is drawn only after picturesLoaded holds, so the PNG includes the loaded
            // images.
            savePicture(home.getWindow().getDecorView(), png);
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Starts the activity the launcher intent resolves to and follows what it opens after its
     * delay; returns the home screen.
     */
    @SuppressWarnings("unchecked")
    public static Activity launchHome() throws ClassNotFoundException {
        // getLaunchIntentForPackage finds the MAIN/LAUNCHER activity declared in the manifest, so
        // the test follows the manifest instead of naming a class.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lorriro.tiku");
        assertNotNull("no launcher activity in the manifest", launcher);
        Class<Activity> splashClass = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(splashClass, launcher).setup().get();
        // Advances the main looper's clock by 500 ms so a delayed post from the splash runs; a
        // splash that waits longer leaves next null, and the assertion below fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opened nothing", next);
        Class<Activity> homeClass = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        // setup runs create, start, resume and visible, so the home screen's onCreate and onResume
        // have run by the time it is returned.
        return Robolectric.buildActivity(homeClass, next).setup().get();
    }

    /**
     * Runs the main looper until the condition holds, for at most about 20 s.
     */
    public static void idleUntil(Condition condition) throws Exception {
        // Each round sleeps 25 ms of real time for background threads, then advances the looper by
        // 25 ms; 400 rounds make the limit of about 20 s.
        for (int i = 0; i < 400 && !condition.holds(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        // The condition is checked once more after the loop, so one that becomes true in the last
        // round still passes.
        assertTrue("timed out", condition.holds());
    }

    public interface Condition {
        boolean holds();
    }

    private static boolean picturesLoaded(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (View view : all(list.getChildAt(i))) {
                // An ImageView without a GlideDrawable has not yet received its Glide picture, so
                // one such view anywhere in a row means loading is not finished; every ImageView
                // in a row must get one, or idleUntil times out.
                if (view instanceof ImageView && !(((ImageView) view).getDrawable() instanceof GlideDrawable)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void printTexts(View root) {
        for (View view : all(root)) {
            // isShown skips views that are hidden themselves or sit under a hidden parent, and
            // empty texts are left out.
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
        }
    }

    /**
     * The view and all views below it, in drawing order.
     */
    private static List<View> all(View view) {
        // For a parent with children A and B, where A has a child A1, the list is parent, A, A1,
        // B.
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }

    private static void savePicture(View decor, File file) throws Exception {
        // The bitmap is sized from the laid-out decor view; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates target/ when it is missing; the result of mkdirs is ignored, so a directory that
        // already exists is fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored; try-with-resources closes the
            // file even if compress fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
