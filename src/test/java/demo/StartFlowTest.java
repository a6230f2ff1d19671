/*
 * Tests of the startup path into the game: the splash handing over to MainActivity, the splash
 * dialog covering the game until the script hides it, the update check set in config.ini, the
 * offline prompt and its two answers, and the lifecycle calls reaching the engine. Network state
 * is faked through the shadow of the application's ConnectivityManager.
 */
package demo;

import static demo.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * The app reads getActiveNetworkInfo from this same service, so setting it through the shadow
     * decides whether the app sees a network.
     */
    private final ConnectivityManager network =
            RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);

    @Test
    public void launcherEndsInGameBehindSplashDialogUntilScriptHidesIt() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(0);
        // The splash ad is drawn into the layout's splash_container, and text reads its label from
        // there.
        assertEquals("Splash ad", text(splash.findViewById(com.lj.gzdszx.mi.R.id.splash_container)));
        idle(MMAdSplash.DISPLAY_MS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());

        // The game is built from the exact intent the splash started, as the system would do.
        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(GAME, screen(game));
        assertTrue(MainActivity.mSplashDialog.isShowing());
        JSBridge.hideSplash();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void updateCheckThroughAutoUpdateStillStartsEngine() throws Exception {
        withConfig("IsHandleUpdateAPK=1\nCheckNetwork=1\n", () -> {
            MainActivity game = Robolectric.buildActivity(MainActivity.class).create().get();
            // With IsHandleUpdateAPK=1 nothing shows right after create; the engine appears only
            // after the main looper runs the posted update step.
            assertNull(screen(game));
            idle(0);
            assertEquals(GAME, screen(game));
        });
    }

    /** Starts the game offline; the settings dialog shows and the engine waits. */
    private MainActivity startOffline() {
        // With no active network the app asks the user instead of starting. The title says the
        // connection failed and asks the user to check the network or contact the developer.
        shadowOf(network).setActiveNetworkInfo(null);
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("连接失败，请检查网络或与开发商联系",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(screen(game));
        return game;
    }

    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(0);
    }

    @Test
    public void offlineYesOpensSettingsAndComingBackOnlineStartsEngine() {
        MainActivity game = startOffline();
        answer(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        // Settings opens for a result under AR_CHECK_UPDATE, so the app can check again when the
        // user returns.
        assertEquals(MainActivity.AR_CHECK_UPDATE, settings.requestCode);

        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The result is RESULT_CANCELED, as it would be coming back from settings, yet the engine
        // must start once the network is up.
        shadowOf(game).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(GAME, screen(game));
    }

    @Test
    public void offlineNoFinishes() {
        MainActivity game = startOffline();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void networkCheckOffStartsEngineOffline() throws Exception {
        // Even offline, CheckNetwork=0 skips the prompt, so the latest alert dialog stays null.
        shadowOf(network).setActiveNetworkInfo(null);
        withConfig("IsHandleUpdateAPK=0\nCheckNetwork=0\n",
                () -> assertEquals(GAME, screen(startGame())));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void lifecycleReachesEngine() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup already resumed once, so the expected list begins with onResume. stop is driven
        // but never reaches the engine, so onStop is absent.
        controller.pause().resume().pause().stop().destroy();
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameEngine")) {
            // Only messages that start with "on" count, which filters out other engine log lines.
            if (item.msg.startsWith("on")) calls.add(item.msg);
        }
        assertEquals(List.of("onResume", "onPause", "onResume", "onPause", "onDestroy"), calls);
    }
}
