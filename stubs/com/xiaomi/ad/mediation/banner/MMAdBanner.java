// Stand-in for the ad SDK (an ad service): the banner ad loader, which the app only creates.
package com.xiaomi.ad.mediation.banner;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdBanner extends MMAdLoader {
    public MMAdBanner(Context context, String tagId) {
        super(context, tagId);
    }
}
