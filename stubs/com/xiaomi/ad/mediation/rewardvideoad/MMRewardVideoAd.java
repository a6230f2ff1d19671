// Stand-in for the ad SDK (an ad service): a reward video ad is a plain full-screen placeholder
// with a close button. Its video "plays" for PLAY_MS; only then is the reward granted.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMRewardVideoAd {
    /**
     * Fixed in this stub, whereas with the real SDK the served video's own end brings
     * onAdVideoComplete and onAdReward.
     */
    public static final int PLAY_MS = 5000;

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);
    }

    private final MMAdReward mReward;
    private final Handler mMain = MMAdLoader.main();
    private RewardVideoAdInteractionListener mListener;

    MMRewardVideoAd(MMAdReward reward) {
        mReward = reward;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final Runnable played = () -> {
            mListener.onAdVideoComplete(this);
            mListener.onAdReward(this, mReward);
        };
        dialog.setContentView(MMAdLoader.placeholder(activity, "Video ad", Color.rgb(0x6A, 0x1B, 0x9A), v -> {
            mMain.removeCallbacks(played);
            dialog.dismiss();
            mListener.onAdClosed(this);
        }));
        dialog.setCancelable(false);
        dialog.show();
        mListener.onAdShown(this);
        mMain.postDelayed(played, PLAY_MS);
    }
}
