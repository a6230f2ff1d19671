// Stand-in for the ad SDK (an ad service): loads a plain placeholder template ad.
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdTemplate extends MMAdLoader {
    public interface TemplateAdListener {
        void onTemplateAdLoaded(MMTemplateAd ad);

        void onTemplateAdLoadError(MMAdError error);
    }

    public MMAdTemplate(Context context, String tagId) {
        super(context, tagId);
    }

    public void load(final MMAdConfig config, final TemplateAdListener listener) {
        answer(() -> listener.onTemplateAdLoaded(new MMTemplateAd(config.container)),
                listener::onTemplateAdLoadError);
    }
}
