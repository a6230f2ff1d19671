// Stand-in for the ad SDK (an ad service): loads a plain placeholder reward video ad.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdRewardVideo extends MMAdLoader {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    public MMAdRewardVideo(Context context, String tagId) {
        super(context, tagId);
    }

    public void load(final MMAdConfig config, final RewardVideoAdListener listener) {
        answer(() -> listener.onRewardVideoAdLoaded(
                        new MMRewardVideoAd(new MMAdReward(config.rewardName, config.rewardCount))),
                listener::onRewardVideoAdLoadError);
    }
}
