/*
 * Tests of MainActivity's static calls: sign-in, switch reset and analytics at start, exit behind
 * a confirmation dialog, the privacy link, tip toasts and the click throttle. Log lines, toasts,
 * started intents and ShadowProcess are the only ways these effects are observed.
 */
package demo;

import static demo.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
    }

    @Test
    public void startSignsInReadsSwitchAndStartsAnalytics() {
        // Both start at 5, so the asserts prove that startup writes 0 into them.
        Constants.nStatus = 5;
        Constants.clickNum = 5;
        startGame();
        // Sign-in is checked only through the result code it logs.
        assertTrue(logged("test MainActivity:", "miLogin:-102"));
        assertEquals(0, Constants.nStatus);
        assertEquals(0, Constants.clickNum);
        // UMConfigure logs this line only when the privacy grant came before init, so the assert
        // also checks that order of calls.
        assertTrue(logged("UMConfigure", "analytics started for analytics-key on channel mi"));
    }

    private static void exitAnswering(int button) {
        // Cleared first, so a kill recorded by an earlier test cannot satisfy the assert.
        ShadowProcess.clearKilledProcesses();
        startGame();
        MainActivity.exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // idle(0) runs anything the chosen button posted, such as the kill.
        dialog.getButton(button).performClick();
        idle(0);
    }

    @Test
    public void exitConfirmedKillsProcess() {
        exitAnswering(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void exitCancelledKeepsGame() {
        exitAnswering(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void clickYSOpensPrivacyLink() {
        MainActivity game = startGame();
        MainActivity.clickYS();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Constants.yinsiurl, intent.getDataString());
    }

    @Test
    public void showTipToasts() {
        startGame();
        MainActivity.showTip("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fastClickRejectedWithinInterval() throws InterruptedException {
        // Real sleeps are used, so the method must read wall-clock time. True after 600 ms and
        // false after 400 ms put its cut-off between 400 and 600 ms.
        assertFalse(MainActivity.isFastClick());
        Thread.sleep(600);
        assertTrue(MainActivity.isFastClick());
        Thread.sleep(400);
        assertFalse(MainActivity.isFastClick());
    }
}
