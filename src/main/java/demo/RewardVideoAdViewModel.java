/*
 * Keeps one preloaded rewarded video from the MiMo mediation SDK and shows it on request. Init
 * creates the loader and requests an ad with bInit true, which only caches it; showAd(false) shows
 * the cached ad, or loads one and shows it once loaded. mAd works as a single slot: closing the ad
 * empties it and starts the next preload. A granted reward runs rewardSuc() in the JS engine. All
 * state is static and uses MainActivity.activity.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import demo.util.DebugUtil;

import layaair.game.browser.ConchJNI;

public class RewardVideoAdViewModel extends Activity {
    private static String TAG = "test rewadrd";
    /**
     * Single cached ad. LiveData.setValue must run on the main thread, so showAd posts its work to
     * the UI thread.
     */
    private static MutableLiveData<MMRewardVideoAd> mAd;
    private static MutableLiveData<MMAdError> mAdError;
    private static String AD_TAG_ID = Constants.videoID;
    private static MMAdRewardVideo mAdRewardVideo;

    public static boolean showSuc  = false;
    /**
     * Mode of the latest request: true caches the loaded ad, false shows it. It is shared, so a
     * later showAd call changes how a load still in progress is handled.
     */
    private static boolean bInit = false;
    /**
     * Set when the video plays to the end; onAdClosed reads it to decide on fail() and then resets
     * it.
     */
    private static boolean playOver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void Init() {
        if (Constants.isTest) AD_TAG_ID = Constants.testVideoID; //测试阶段使用测试广告ID
        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();
        mAdRewardVideo = new MMAdRewardVideo(MainActivity.activity, AD_TAG_ID);
        mAdRewardVideo.onCreate();

        // Preloads an ad in cache-only mode so the first showAd(false) can play it at once.
        showAd(true);
    }

    public static void showAd(boolean init) {
        // While the full-screen interstitial reports it is showing, the request counts as failed
        // and nothing is loaded.
        if (FullScreenInterstitialViewModel.showSuc == true){
            fail();
            return;
        }

        bInit = init;

        MainActivity.activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if(bInit){
              requestAd();
              return;
            }
            // With no cached ad, the load runs in show mode, and the listener shows the ad once it
            // arrives.
            if (mAd.getValue() == null) {
              requestAd();
            } else {
              show();
            }
          }
        });
    }

    public static void requestAd() {
        //请求相应广告
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;
        mmAdConfig.rewardCount = 5;
        mmAdConfig.rewardName = "金币";
        mmAdConfig.userId = "test1234";
        mmAdConfig.setRewardVideoActivity(MainActivity.activity);
        mAdRewardVideo.load(mmAdConfig, mRewardVideoAdListener);
    }

    private static MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
            //广告加载
            DebugUtil.e(TAG, "onRewardVideoAdLoaded");
            // An ad already in the slot is never replaced, so in show mode the cached ad plays,
            // not the one just loaded.
            if(rewardVideoAd != null){
                if(bInit){
                    if (mAd.getValue() == null) {
                        mAd.setValue(rewardVideoAd);
                    }
                }else{
                    if (mAd.getValue() == null) {
                        mAd.setValue(rewardVideoAd);
                    }
                    show();
                }
            }else{
                // A null ad is recorded as error code -100.
                mAdError.setValue(new MMAdError(-100));
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            //广告请求失败回调
            DebugUtil.e(TAG, "onRewardVideoAdLoadError:" + error.errorCode + "msg = " + error.errorMessage);
            mAdError.setValue(error);
        }
    };

    private static void show(){
        // The interaction listener is attached again before each showing.
        mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd rewardVideoAd) {
                DebugUtil.e(TAG, "onAdShown");
                showSuc = true;  //显示激励视频广告
            }

            @Override
            public void onAdClicked(MMRewardVideoAd rewardVideoAd) {
                DebugUtil.e(TAG, "onAdClicked");
            }

            @Override
            public void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError error) {
                DebugUtil.e(TAG, "onAdError:" + error.errorCode + "msg = " + error.errorMessage);
                showSuc = false;
                fail();
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {
                DebugUtil.e(TAG, "onAdVideoComplete");
                playOver = true;
            }

            @Override
            public void onAdClosed(MMRewardVideoAd rewardVideoAd) {
                DebugUtil.e(TAG, "onAdClosed");
                //视频关闭回调
                mAd.setValue(null);
                showAd(true);
                showSuc = false;
                if(playOver == false){
                    fail();
                }
                playOver = false;
            }

            //广告视频跳过
            public void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {
                DebugUtil.e(TAG, "onAdVideoSkipped");
                showSuc = false;
            }

            @Override
            public void onAdReward(MMRewardVideoAd rewardVideoAd, MMAdReward reward) {
                // The reward callback is the only path to success().
                success();
            }
        });
        //展示广告
        mAd.getValue().showAd(MainActivity.activity);
    }

    private static void success(){
        // Calls the game's JS rewardSuc() through ConchJNI, then shows a toast.
        ConchJNI.RunJS("rewardSuc()");
        DebugUtil.toast(MainActivity.activity , "成功下发奖励！");
    }
    public static void fail(){
        DebugUtil.d(TAG, "未完整观看视频");
    }
}
