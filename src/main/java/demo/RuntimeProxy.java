/*
 * Gives the engine its cache path, the LayaCache folder inside the host activity's cache
 * directory. The path is rebuilt from mActivity on every call, and the folder itself is not
 * created here.
 */
package demo;

import android.app.Activity;

import java.io.File;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Answers the engine's calls to its host from the activity that hosts it.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    private final Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }

    @Override
    public String getCacheDir() {
        return new File(mActivity.getCacheDir(), "LayaCache").getAbsolutePath();
    }
}
