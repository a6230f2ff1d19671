/*
 * Init picks the banner tag id, the test id when Constants.isTest is set, then creates the banner
 * loader on MainActivity.activity and calls its onCreate.
 */
package demo;

import com.xiaomi.ad.mediation.banner.MMAdBanner;

/**
 * Banner ads: only the loader is built.
 */
public class BannerActivity {
    private static String AD_TAG_ID = Constants.bannerID;
    private static MMAdBanner mAdBanner;

    public static void Init() {
        if (Constants.isTest) AD_TAG_ID = Constants.testBannerID; //测试阶段使用测试广告ID
        mAdBanner = new MMAdBanner(MainActivity.activity, AD_TAG_ID);
        mAdBanner.onCreate();
    }
}
