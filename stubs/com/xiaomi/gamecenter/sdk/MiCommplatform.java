// Stand-in for the account SDK (a sign-in service). There is no account service here: sign-in
// always answers LOGIN_FAILED, and the exit dialog is a plain confirm dialog.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public class MiCommplatform {
    public static final int LOGIN_FAILED = -102;
    public static final int EXIT_CONFIRMED = 10001;
    public static final int EXIT_CANCELLED = 10003;
    private static final MiCommplatform sInstance = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.finishLoginProcess(LOGIN_FAILED, null));
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (d, w) -> listener.onExit(EXIT_CONFIRMED))
                .setNegativeButton("Cancel", (d, w) -> listener.onExit(EXIT_CANCELLED))
                .setCancelable(false)
                .show();
    }
}
