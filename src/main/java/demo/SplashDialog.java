/*
 * Fills a full-screen, title-less dialog with a single centred white label that shows the app name
 * at 32 sp on a solid background. Because setCancelable(false) is set, the back key does not close
 * it, so it stays until code dismisses it. showSplash and dismissSplash only wrap show and
 * dismiss.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import demo.util.AppUtil;

/**
 * Full-screen splash shown over the game while it loads; the game script closes it through
 * JSBridge.hideSplash.
 */
public class SplashDialog extends Dialog {
    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView name = new TextView(context);
        name.setText(AppUtil.getAppName(context));
        name.setTextColor(Color.WHITE);
        name.setTextSize(32);
        name.setGravity(Gravity.CENTER);
        name.setBackgroundColor(Color.rgb(0x1E, 0x3A, 0x5F));
        setContentView(name);
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }
}
