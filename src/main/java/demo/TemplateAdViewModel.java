/*
 * Init creates the template loader with the chosen tag id and must run before showAd, or
 * mAdTemplate is null. showAd works on the UI thread: it lays a new full-size FrameLayout over the
 * activity's content, passes that layout as the template container in an MMAdConfig, and loads. A
 * loaded ad is shown at once into the container. The container is removed when the ad is dismissed
 * or the load fails, so the game underneath becomes visible and touchable again.
 */
package demo;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import demo.util.DebugUtil;

/**
 * Interstitial template ads, shown in a container laid over the game screen of
 * MainActivity.activity. The container goes when its ad is dismissed or fails to load.
 */
public class TemplateAdViewModel {
    private static String TAG = "test template";
    private static String AD_TAG_ID = Constants.templateID;
    private static MMAdTemplate mAdTemplate;

    public static void Init() {
        if (Constants.isTest) AD_TAG_ID = Constants.testTemplateID; //测试阶段使用测试广告ID
        mAdTemplate = new MMAdTemplate(MainActivity.activity, AD_TAG_ID);
        mAdTemplate.onCreate();
    }

    /**
     * Each call adds a container of its own. Two calls made before the first ad closes stack two
     * containers, and each listener removes only the container it captured.
     */
    public static void showAd() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final FrameLayout container = new FrameLayout(MainActivity.activity);
                // addContentView places the view on top of the existing content, so the container
                // covers the game. It is the last child of the content view, which is what
                // AppTestSupport.screen reads.
                MainActivity.activity.addContentView(container, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                MMAdConfig config = new MMAdConfig();
                config.setTemplateContainer(container);
                mAdTemplate.load(config, new MMAdTemplate.TemplateAdListener() {
                    @Override
                    public void onTemplateAdLoaded(MMTemplateAd ad) {
                        // Only show and dismissal are handled, so a shown ad keeps the container
                        // in place until it is dismissed.
                        ad.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                DebugUtil.e(TAG, "onAdShow");
                            }

                            // Dismissal detaches the container from the content view it was added
                            // to, uncovering the game.
                            @Override
                            public void onAdDismissed() {
                                DebugUtil.e(TAG, "onAdDismissed");
                                ((ViewGroup) container.getParent()).removeView(container);
                            }
                        });
                    }

                    // A failed load removes the empty container at once, so it never blocks the
                    // game.
                    @Override
                    public void onTemplateAdLoadError(MMAdError error) {
                        DebugUtil.e(TAG, "onTemplateAdLoadError:" + error);
                        ((ViewGroup) container.getParent()).removeView(container);
                    }
                });
            }
        });
    }
}
