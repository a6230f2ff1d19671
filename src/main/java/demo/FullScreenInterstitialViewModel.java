/*
 * Init picks the full-screen tag id, the test id under Constants.isTest, and creates the loader on
 * MainActivity.activity. showSuc is public and writable from outside. AdsTest sets it to true to
 * check that a rewarded video is held back while an interstitial counts as showing.
 */
package demo;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

/**
 * Full-screen interstitial ads. None is shown yet, so showSuc stays false.
 */
public class FullScreenInterstitialViewModel {
    private static String AD_TAG_ID = Constants.fullScreenID;
    private static MMAdFullScreenInterstitial mAdFullScreenInterstitial;

    /** True while a full-screen interstitial shows. */
    public static boolean showSuc = false;

    public static void Init() {
        if (Constants.isTest) AD_TAG_ID = Constants.testFullScreenID; //测试阶段使用测试广告ID
        mAdFullScreenInterstitial = new MMAdFullScreenInterstitial(MainActivity.activity, AD_TAG_ID);
        mAdFullScreenInterstitial.onCreate();
    }
}
