// Stand-in for the ad SDK (an ad service): the splash ad is a plain placeholder shown in the
// config's container for DISPLAY_MS, then dismissed.
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdSplash extends MMAdLoader {
    public static final int DISPLAY_MS = 3000;

    public interface SplashAdInteractionListener {
        void onAdSkip();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    public MMAdSplash(Context context, String tagId) {
        super(context, tagId);
    }

    public void load(final MMAdConfig config, final SplashAdInteractionListener listener) {
        answer(() -> {
            TextView ad = new TextView(mContext);
            ad.setText("Splash ad");
            ad.setTextColor(Color.BLACK);
            ad.setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
            ad.setGravity(Gravity.CENTER);
            config.container.addView(ad);
            listener.onAdShow();
            // A fixed timer dismisses the ad here, and onAdSkip and onAdClicked never fire, unlike
            // the real SDK, which reports the user's skips and taps.
            main().postDelayed(listener::onAdDismissed, DISPLAY_MS);
        }, listener::onError);
    }
}
