// Stand-in for the ad SDK (an ad service): the full-screen interstitial ad loader, which the app only creates.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdFullScreenInterstitial extends MMAdLoader {
    public MMAdFullScreenInterstitial(Context context, String tagId) {
        super(context, tagId);
    }
}
