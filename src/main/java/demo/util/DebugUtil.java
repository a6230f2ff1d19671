/*
 * Thin wrappers: d and e log under the given tag at debug and error level, and toast shows a short
 * toast. TemplateAdViewModel reports its ad events through e.
 */
package demo.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class DebugUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
