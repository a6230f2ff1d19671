/*
 * Robolectric tests of the ad flows: the splash ad on SplashActivity, the rewarded video from
 * MainActivity.openVideo, and the interstitial raised by MainActivity.changeState. They advance
 * time with idle, inspect dialogs, toasts and logs, and close ads by pressing their button. The
 * tests change shared statics in Constants, FullScreenInterstitialViewModel and SplashActivity, so
 * restore puts them back after every test to keep tests from leaking into one another.
 */
package demo;

import static demo.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Captured when JUnit builds the instance for each test, before the test changes them.
     */
    private final String appId = Constants.AppID;
    private final String testSplashId = Constants.testSplashID;

    @After
    public void restore() throws Exception {
        Constants.AppID = appId;
        Constants.testSplashID = testSplashId;
        Constants.isTest = false;
        Constants.adProj = true;
        FullScreenInterstitialViewModel.showSuc = false;
        // SplashActivity's static AD_TAG_ID survives across activities and tests, so it is reset
        // through reflection to the normal splash id.
        Field tag = SplashActivity.class.getDeclaredField("AD_TAG_ID");
        tag.setAccessible(true);
        tag.set(null, Constants.splashID);
    }

    /**
     * Passes only when the next started intent targets MainActivity and the splash activity is
     * finishing.
     */
    private static void assertStartedGame(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdInitFailureOrAdErrorGoesStraightToGame() {
        // create alone must already have moved on to the game, because init fails before any ad is
        // requested.
        Constants.AppID = "";
        assertStartedGame(Robolectric.buildActivity(SplashActivity.class).create().get());

        Constants.AppID = appId;
        // Here init succeeds and only the ad load gets an empty id. The error arrives on the main
        // looper, so idle(0) must run before the check.
        Constants.isTest = true;
        Constants.testSplashID = "";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(0);
        assertStartedGame(splash);
    }

    @Test
    public void splashAdDismissedWhilePausedMovesOnAtResume() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The display time elapses while the activity is paused, so no activity may start until
        // resume.
        controller.pause();
        idle(MMAdSplash.DISPLAY_MS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.resume();
        assertStartedGame(controller.get());
    }

    /**
     * The reward reaches the game as a logged RunJS call under the ConchJNI tag, so the test finds
     * it in the log.
     */
    private static boolean rewarded() {
        return ShadowLog.getLogsForTag("ConchJNI").stream().anyMatch(l -> l.msg.equals("RunJS rewardSuc()"));
    }

    @Test
    public void rewardedVideoWatchedToEndRewardsAndNextOneIsPreloaded() {
        startGame();
        MainActivity.openVideo();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertEquals("Video ad", text(ad.getWindow().getDecorView()));
        idle(MMRewardVideoAd.PLAY_MS);
        assertTrue(rewarded());
        // Playing for the full PLAY_MS must produce both the reward call and the toast saying the
        // reward was issued.
        assertEquals("成功下发奖励！", ShadowToast.getTextOfLatestToast());

        clickClose(ad.getWindow().getDecorView());
        assertFalse(ad.isShowing());
        // idle(0) lets the next ad load after the close, so the second openVideo shows a new
        // dialog at once.
        idle(0);
        MainActivity.openVideo();
        Dialog next = ShadowDialog.getLatestDialog();
        assertNotSame(ad, next);
        assertTrue(next.isShowing());
    }

    @Test
    public void rewardedVideoClosedEarlyGivesNoReward() {
        startGame();
        MainActivity.openVideo();
        // The video is closed halfway, then idled past the full PLAY_MS. There must still be no
        // reward, only the log under "test rewadrd" saying the video was not fully watched.
        idle(MMRewardVideoAd.PLAY_MS / 2);
        clickClose(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        idle(MMRewardVideoAd.PLAY_MS);
        assertFalse(rewarded());
        assertTrue(ShadowLog.getLogsForTag("test rewadrd").stream().anyMatch(l -> l.msg.equals("未完整观看视频")));
    }

    @Test
    public void rewardedVideoWithAdsOffOrOverInterstitialShowsNone() {
        startGame();
        // With adProj off, the toast says no ad is available for now and no dialog opens, so the
        // latest dialog is still the splash dialog.
        Constants.adProj = false;
        MainActivity.openVideo();
        assertEquals("暂无广告,请稍后重试", ShadowToast.getTextOfLatestToast());
        assertSame(MainActivity.mSplashDialog, ShadowDialog.getLatestDialog());

        Constants.adProj = true;
        // While showSuc is true the video is refused as well, and this is logged as not fully
        // watched.
        FullScreenInterstitialViewModel.showSuc = true;
        MainActivity.openVideo();
        idle(0);
        assertSame(MainActivity.mSplashDialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowLog.getLogsForTag("test rewadrd").stream().anyMatch(l -> l.msg.equals("未完整观看视频")));
    }

    @Test
    public void interstitialShowsOverGameUntilClosed() {
        MainActivity game = startGame();
        // Scene 3 puts the interstitial on top of the content, and pressing its button brings back
        // the game view.
        MainActivity.changeState(3);
        idle(0);
        assertEquals("Interstitial ad", screen(game));
        clickClose(game.findViewById(android.R.id.content));
        assertEquals(GAME, screen(game));
    }

    @Test
    public void interstitialNotInScenesOneAndTwoAndZeroKeepsScene() {
        MainActivity game = startGame();
        // Scenes 2, 0 and 1 raise no interstitial, so the game stays the top view.
        MainActivity.changeState(2);
        MainActivity.changeState(0);
        MainActivity.changeState(1);
        idle(0);
        assertEquals(GAME, screen(game));
    }
}
