/*
 * Global mutable settings shared across the app. Each ad view model's Init takes its normal id
 * here, or the test twin when isTest is set. The tests rewrite AppID, isTest, adProj and the test
 * ids, then restore them after each test, because these statics outlive any one activity.
 */
package demo;

/**
 * App settings and ad ids. The ids are placeholders for the ones the ad and account services
 * would issue.
 */
public class Constants {
    /**
     * With an empty AppID the ad SDK init reports failure, and AdsTest relies on this to reach the
     * path that goes to the game without an ad.
     */
    public static String AppID = "app-id";
    public static String UMAppKey = "analytics-key";
    public static String sChannel = "mi";
    public static String qudao = "mi";
    public static String kaiguan = "switch-id";
    public static boolean bKg = true;
    /** Ad switch values, read from the switch service at start when bKg is set. */
    public static int nStatus = 0;
    /**
     * BridgeTest expects game start to set both clickNum and nStatus to 0.
     */
    public static int clickNum = 0;
    public static int nAge = 12;
    public static boolean bReward = true;
    /**
     * AdsTest expects MainActivity.openVideo to show a no-ad toast instead of a video while this
     * is false.
     */
    public static boolean adProj = true;
    public static String yinsiurl = "https://privacy.example.com/";
    /** Picks the test ad ids and the ad SDK's debug and staging modes. */
    public static boolean isTest = false;

    public static String splashID = "splash-id";
    public static String testSplashID = "test-splash-id";
    public static String videoID = "video-id";
    public static String testVideoID = "test-video-id";
    public static String templateID = "template-id";
    public static String testTemplateID = "test-template-id";
    public static String fullScreenID = "full-screen-id";
    public static String testFullScreenID = "test-full-screen-id";
    public static String bannerID = "banner-id";
    public static String testBannerID = "test-banner-id";
    public static String feedID = "feed-id";
    public static String testFeedID = "test-feed-id";
}
