/*
 * Walks the launch path from start to finish and prints each step. It starts whatever activity the
 * manifest's launch intent names and lets the splash ad run its display time. It then follows the
 * intent the splash started into MainActivity and calls JSBridge.hideSplash to check that the
 * dialog goes away. Each step uses the previous step's result, so a broken step shows up as an
 * exception, such as a null intent, rather than as a failed assert.
 */
package demo;

import static demo.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as a device would, and prints what each screen shows. Not a
 * test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the launch intent rather than a fixed name, so this follows the
        // manifest's launcher entry. The unchecked cast assumes that entry is an Activity.
        Activity splash = Robolectric.buildActivity((Class<Activity>) Class.forName(
                launch.getComponent().getClassName()), launch).setup().get();
        idle(0);
        System.out.println("1. " + splash.getLocalClassName() + " shows: " + screen(splash));
        idle(MMAdSplash.DISPLAY_MS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("2. splash ad done; it asks for " + next.getComponent().getClassName()
                + ", finishing: " + splash.isFinishing());
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the device's date
        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(0);
        System.out.println("3. MainActivity shows: " + screen(game) + "; splash dialog showing: "
                + MainActivity.mSplashDialog.isShowing());
        JSBridge.hideSplash();
        System.out.println("4. after JSBridge.hideSplash(), splash dialog showing: "
                + MainActivity.mSplashDialog.isShowing());
    }
}
