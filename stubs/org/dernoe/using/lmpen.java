// Stand-in for the ad switch service: answers the switch-off value 0.
package org.dernoe.using;

import android.app.Activity;
import android.content.Context;

public class lmpen {
    public static void haveFunInit(Context context, Activity activity, String switchId, String channel) {
    }

    /** The ad status. */
    public static int onControl() {
        return 0;
    }

    /** The click value. */
    public static int kfdssdgfick() {
        return 0;
    }
}
