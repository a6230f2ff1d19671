/*
 * hideSplash posts the splash dialog's dismissal to mMainActivity's UI thread, where dialog calls
 * must run. mMainActivity must be set before the script calls it, or the call fails with a
 * NullPointerException.
 */
package demo;

/**
 * Static calls that the game script makes into the app.
 */
public class JSBridge {
    public static MainActivity mMainActivity;

    /** Called by the game script once it has loaded. */
    public static void hideSplash() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }
}
