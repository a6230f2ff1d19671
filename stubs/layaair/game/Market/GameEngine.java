// Stand-in for the game engine: no script runs and nothing is rendered; its view is a plain
// placeholder that shows the game address, and its options and lifecycle calls are logged.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private static final String TAG = "GameEngine";
    private final Context mContext;
    private final Map<String, String> mOptions = new HashMap<>();
    private IPluginRuntimeProxy mProxy;
    private TextView mView;

    public GameEngine(Context context) {
        mContext = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        mProxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        Log.i(TAG, "option " + key + "=" + value);
        mOptions.put(key, value);
    }

    /**
     * The threads count is ignored and no runtime starts, unlike the real engine; this stub only
     * makes the cache folder and builds a label.
     */
    @Override
    public void game_plugin_init(int threads) {
        File cache = new File(mProxy.getCacheDir());
        cache.mkdirs();
        Log.i(TAG, "init, cache " + cache);
        mView = new TextView(mContext);
        mView.setText("Game: " + mOptions.get("gameUrl"));
        mView.setTextColor(Color.WHITE);
        mView.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        mView.setGravity(Gravity.CENTER);
    }

    @Override
    public View game_plugin_get_view() {
        return mView;
    }

    @Override
    public void game_plugin_onPause() {
        Log.i(TAG, "onPause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.i(TAG, "onResume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.i(TAG, "onDestroy");
    }
}
