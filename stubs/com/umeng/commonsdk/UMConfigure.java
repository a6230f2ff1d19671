// Small replacement for the analytics SDK: keeps the key, channel and privacy grant, and starts
// (logs that analytics started) only once the grant is given. Nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String sAppKey;
    private static String sChannel;
    private static boolean sGranted;

    public static void preInit(Context context, String appKey, String channel) {
        sAppKey = appKey;
        sChannel = channel;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        sGranted = granted;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (!sGranted) {
            Log.w("UMConfigure", "init before the privacy grant: analytics not started");
            return;
        }
        Log.i("UMConfigure", "analytics started for " + sAppKey + " on channel " + sChannel);
    }
}
