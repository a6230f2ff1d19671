// Stand-in for the ad SDK (an ad service): what its loaders share. No ad is fetched: a load
// answers on the main looper with a plain placeholder ad, or an error for an empty tag id.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public class MMAdLoader {
    protected final Context mContext;
    protected final String mTagId;

    public MMAdLoader(Context context, String tagId) {
        mContext = context;
        mTagId = tagId;
    }

    public void onCreate() {
    }

    /** Runs loaded, or failed with the error, on the main looper. */
    protected void answer(Runnable loaded, Consumer<MMAdError> failed) {
        main().post(() -> {
            if (mTagId == null || mTagId.isEmpty()) {
                failed.accept(new MMAdError(MMAdError.NO_ID));
            } else {
                loaded.run();
            }
        });
    }

    public static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** A solid placeholder that shows label, with a close button. */
    public static View placeholder(Context context, String label, int color, View.OnClickListener close) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(color);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        layout.addView(text);
        Button button = new Button(context);
        button.setText("Close");
        button.setOnClickListener(close);
        layout.addView(button);
        return layout;
    }
}
