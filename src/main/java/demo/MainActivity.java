/*
 * Hosts the LayaAir game engine and starts login, ads and analytics at launch. onCreate shows a
 * splash dialog, loads config.ini and runs the update check; its callback starts the engine only
 * when the check reports 1, and otherwise finishes the activity. With no network, a dialog opens
 * the system settings with request code AR_CHECK_UPDATE, and onActivityResult reruns the whole
 * check on return. The public static methods read the static activity field and the Constants
 * flags, so they work only after onCreate has run; they let other code open ads, exit, open the
 * privacy page or show a tip.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import demo.util.AppUtil;
import demo.util.DebugUtil;

import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

import org.dernoe.using.lmpen;

public class MainActivity extends Activity {
    /**
     * Request code that settingNetwork passes to startActivityForResult; onActivityResult matches
     * it to rerun the update check.
     */
    public static final int AR_CHECK_UPDATE = 0x1;

    /**
     * Minimum gap in milliseconds between two clicks that isFastClick accepts.
     */
    private static final long CLICK_INTERVAL = 1000;
    /**
     * Time of the last accepted click. It is static, so all callers share one window, and it
     * starts at 0, so the first call always passes.
     */
    private static long mLastClickTime;

    private final static String TAG = "test MainActivity:";
    /**
     * Static handle used by every static method below and by the ad view models' Init calls.
     */
    public static MainActivity activity; // 当前Activity
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;

    /**
     * Last nonzero scene number passed to changeState; openInsert shows no interstitial while it
     * is 1 or 2.
     */
    public static double sceneNum = 0;
    public static SplashDialog  mSplashDialog;
    /**
     * True only after initEngine has run. The lifecycle callbacks check it because mPlugin stays
     * null until then, for example while the network dialog is open or after a failed update
     * check.
     */
    boolean isLoad = false;
    boolean isExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any content view is set, and initEngine may call
        // setContentView during checkApkUpdate below.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        JSBridge.mMainActivity = this;

        // The splash dialog is shown before the update check because checkApkUpdate can call
        // initEngine synchronously when update handling is off and the network is up.
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        checkApkUpdate(this); // 检查更新

        // Must be assigned before miLogin, adInit and the ad Init calls below, which all read this
        // static field instead of this.
        activity = this;

        // On Android P and later the window also draws into the display cutout area on the short
        // edges, so the game fills the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            //两者都要
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //让应用主体内容占用物理刘海的空间
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }

        miLogin();

        //广告初始化
        adInit();
        // These calls come after adInit has started the ad SDK. RewardVideoAdViewModel.Init also
        // starts preloading one rewarded video.
        FullScreenInterstitialViewModel.Init();
        RewardVideoAdViewModel.Init();
        TemplateAdViewModel.Init();
        BannerActivity.Init();
        FeedAdViewModel.Init();

        // Runs only when Constants.bKg is set, and stores the two lmpen results in
        // Constants.nStatus and Constants.clickNum.
        if(Constants.bKg) {
            lmpen.haveFunInit(this, this, Constants.kaiguan, Constants.qudao);
            Constants.nStatus = lmpen.onControl();   //status
            Constants.clickNum = lmpen.kfdssdgfick();  //value
            DebugUtil.d("adStatus","test\n" + Constants.nStatus + "\n" + Constants.clickNum);
        }
        //友盟
        UMConfigure.preInit(this, Constants.UMAppKey, Constants.sChannel);
        UMConfigure.submitPolicyGrantResult(this, true);
        UMConfigure.init(activity, Constants.UMAppKey, Constants.sChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * Reads the current wall-clock time in the GMT+8 zone and returns true while it is earlier
     * than the fixed cutoff hard-coded below. It compares year, then month, then day, then hour,
     * and returns false from the cutoff hour on. openInsert takes true as a reason to skip the
     * interstitial.
     */
    public static boolean GetData() {
        Time t = new Time("GMT+8");
        t.setToNow();
        int year = t.year;
        // Time.month counts from 0 for January, so one is added to compare with calendar month
        // numbers.
        int month = t.month + 1;
        int date = t.monthDay;
        int hour = t.hour; // 0-23

        if(year < 2023)return true;

        if(year == 2023 && month < 4)return true;

        if(year == 2023 && month == 4 && date < 12)return true;

        if(year == 2023 && month == 4 && date == 12&& hour < 19)return true;

        return false;
    }


    /**
     * Links the runtime proxy to the engine and sets the local-mode options before
     * game_plugin_init, and fetches the engine view only after init to replace the content view.
     */
    public void initEngine() {
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        setContentView(mPlugin.game_plugin_get_view());

        isLoad = true;
    }
    /**  检测当前的网络状态
     * @return true 表示网络可用
     */
    public boolean isOpenNetwork(Context context) {
        if (!config.GetInstance().m_bCheckNetwork) {
            return true;
        }
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The null test comes first because getActiveNetworkInfo returns null when there is no
        // active network.
        if (connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected()) {
            return true;
        }

        return false;
    }

    /**
     * Modal prompt shown when the update check finds no network. "Yes" opens the wireless settings
     * with type as the request code, and "No" finishes the activity. A touch outside the dialog
     * does not close it.
     */
    public void settingNetwork(final Context context, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent;
                    // Build.VERSION.SDK is the API level as a string. Levels above GINGERBREAD_MR1
                    // use the settings action, and older ones name the settings component directly.
                    if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName component = new ComponentName(
                                "com.android.settings",
                                "com.android.settings.WirelessSettings");
                        intent.setComponent(component);
                        intent.setAction(Intent.ACTION_VIEW);
                    }
                    ((Activity) context).startActivityForResult(intent, type);
                } catch (Exception e) {
                    // A failure to open settings is only printed; the dialog closes and no recheck
                    // is started.
                    e.printStackTrace();
                }
            }
        });

        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) context).finish();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * With a network, the IsHandleUpdateAPK property (default "0") chooses the path: "0" reports 1
     * to the callback at once, and any other value hands the check to AutoUpdateAPK and forwards
     * its result. Without a network, only the settings dialog is shown and the callback is not
     * called in this round.
     */
    public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback) {
        if (isOpenNetwork(context)) {
            String isAutoUpdateAPK = config.GetInstance().getProperty("IsHandleUpdateAPK", "0");
            if (!"0".equals(isAutoUpdateAPK)) {

                Log.e("0", "==============Java流程 checkApkUpdate");
                new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                    public void onReceiveValue(Integer value) {
                        Log.e("", ">>>>>>>>>>>>>>>>>>");
                        callback.onReceiveValue(value);
                    }
                });  //检查更新
            } else {
                Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
                callback.onReceiveValue(1);
            }

        } else {
            this.settingNetwork(context, AR_CHECK_UPDATE);
        }
    }

    /**
     * 检查更新
     */
    public void checkApkUpdate(final Context context) {

        // config.ini is read from the bundled assets on each call, including reruns from
        // onActivityResult, and isOpenNetwork reads its m_bCheckNetwork flag right after.
        InputStream is = getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(is);

        checkApkUpdate(context, new ValueCallback<Integer>() {

            public void onReceiveValue(Integer value) {

                // Only 1 starts the engine; any other value closes the activity.
                if (value.intValue() == 1) {

                    MainActivity.this.initEngine();

                } else {
                    finish();
                }
            }

        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result code is ignored, so any return from the settings screen reruns the check,
        // which shows the dialog again if the device is still offline.
        if (requestCode == AR_CHECK_UPDATE) {
            this.checkApkUpdate(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mPlugin is null until initEngine runs, so engine lifecycle calls are forwarded only
        // after loading.
        if (isLoad)
            mPlugin.game_plugin_onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) {
            mPlugin.game_plugin_onResume();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isLoad)
            mPlugin.game_plugin_onDestory();

    }


    /**
     * @note 监听按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go to the default Activity handling, so Back acts as it normally does.
        return super.onKeyDown(keyCode, event);

    }


//================================================================================================
// 登陆
    //================================================================================================

    private static void miLogin(){
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo info) {
                DebugUtil.e(TAG, "miLogin:"+code);
                if (code == 0) {
                    // 登陆成功
                    info.getUid();
                    info.getSessionId();
                }
            }
        });
    }


    //================================================================================================
// 广告
    //================================================================================================
    private static void adInit() {
        MiMoNewSdk.init(activity,
                Constants.AppID,
                AppUtil.getAppName(activity),
                new MIMOAdSdkConfig.Builder()
                        //打开debug模式, 默认是关闭的
                        .setDebug(Constants.isTest)
                        .setStaging(Constants.isTest)
                        .build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        DebugUtil.e(TAG, "mediation config init success");
                    }

                    @Override
                    public void onFailed(int code) {
                        DebugUtil.e(TAG, "mediation config init failed" + code);
                    }
                });
    }


    //================================================================================================
// 接口
    //================================================================================================
    public static String getChannel(){
        return Constants.sChannel;
    }

    public static int getAge(){
        return Constants.nAge;
    }

    public static boolean getReward(){
        return Constants.bReward;
    }

    public static int getStatus(){
       return 0;
    }

    public static int getPlan(){
        return 0;
    }

    public static boolean getOrder() {
        return false;
    }

    public static void wuchu(){
    }

    /**
     * A num of 0 keeps the previous scene. For example, changeState(2) stores 2, and openInsert
     * then returns without an ad; a later changeState(0) keeps the 2.
     */
    public static void changeState(double num){
        if(num != 0)sceneNum = num;

        if(!Constants.adProj)return;

        openInsert();
    }

    /**
     * The template ad opens only when the ad flag is on, GetData returns false and the current
     * scene is neither 1 nor 2.
     */
    public static void openInsert(){
        if(!Constants.adProj) return;
        if(GetData())return;

        //在这里补充控制
        if(sceneNum == 1 || sceneNum == 2)return;

        TemplateAdViewModel.showAd();
    }

    public static void openNativeIcon(){
        if(!Constants.adProj)return;


    }
    public static void closeNativeIcon(){
        if(!Constants.adProj)return;


    }

    public static void openBanner(){
        if(!Constants.adProj)return;
    }
    public static void destroyBanner(){
        if(!Constants.adProj)return;

    }

    /**
     * With ads off the player only sees a toast. Otherwise showAd(false) shows the cached video,
     * or loads one and shows it once loaded.
     */
    public static void openVideo(){
        if(!Constants.adProj){
            DebugUtil.toast(activity , "暂无广告,请稍后重试");
            return;
        }
        RewardVideoAdViewModel.showAd(false);
    }


    //================================================================================================
// KG
    //================================================================================================

    public static void miLogout() {
        MiCommplatform.getInstance().miAppExit(MainActivity.activity,
                new OnExitListner() {
                    @Override
                    public void onExit(int code) {
                        // 10001：确认退出
                        if (code == 10001) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                });
    }

    //退出游戏
    public static void exit() {

        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                miLogout();
            }
        });
    }

    //================================================================================================
// 其他
    //================================================================================================

    public static void clickYS(){
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Constants.yinsiurl));
                activity.startActivity(intent);
            }
        });
    }


    //================================================================================================
// 防止重复点击
    //================================================================================================

    protected static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime < CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }

    //================================================================================================
// toast
    //================================================================================================

    public static void showTip(final String msg){
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                DebugUtil.toast(activity , msg);
            }

        });
    }
}
