/*
 * Init picks the feed tag id, the test id when Constants.isTest is set, then creates the feed
 * loader on MainActivity.activity and calls its onCreate.
 */
package demo;

import com.xiaomi.ad.mediation.feed.MMAdFeed;

/**
 * Feed ads: only the loader is built.
 */
public class FeedAdViewModel {
    private static String AD_TAG_ID = Constants.feedID;
    private static MMAdFeed mAdFeed;

    public static void Init() {
        if (Constants.isTest) AD_TAG_ID = Constants.testFeedID; //测试阶段使用测试广告ID
        mAdFeed = new MMAdFeed(MainActivity.activity, AD_TAG_ID);
        mAdFeed.onCreate();
    }
}
