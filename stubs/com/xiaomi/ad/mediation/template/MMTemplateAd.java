// Stand-in for the ad SDK (an ad service): a template ad is a plain placeholder with a close
// button, shown in the container that the load's config gave.
package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdLoader;

public class MMTemplateAd {
    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdDismissed();
    }

    private final ViewGroup mContainer;

    MMTemplateAd(ViewGroup container) {
        mContainer = container;
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        final View[] ad = new View[1];
        ad[0] = MMAdLoader.placeholder(mContainer.getContext(), "Interstitial ad", Color.rgb(0xC6, 0x28, 0x28), v -> {
            mContainer.removeView(ad[0]);
            listener.onAdDismissed();
        });
        mContainer.addView(ad[0]);
        listener.onAdShow();
    }
}
