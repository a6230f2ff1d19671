// Stand-in for the ad SDK (an ad service): the feed ad loader, which the app only creates.
package com.xiaomi.ad.mediation.feed;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdFeed extends MMAdLoader {
    public MMAdFeed(Context context, String tagId) {
        super(context, tagId);
    }
}
