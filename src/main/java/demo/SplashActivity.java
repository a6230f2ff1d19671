/*
 * Shows a splash ad before starting MainActivity. The MiMo SDK is started first; on success a
 * splash ad is loaded into splash_container, and if init fails or the ad errors, MainActivity
 * opens at once. canJump ties the end of the ad to the activity being visible: a skip or dismiss
 * while paused only marks it ready, and the next onResume makes the jump. Back is ignored.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lj.gzdszx.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import demo.util.AppUtil;
import demo.util.DebugUtil;

public class SplashActivity extends Activity {
    private static final String TAG = "test SplashActivity";
    private MMAdSplash mAdSplash;
    private static String AD_TAG_ID = Constants.splashID;
    private static SplashActivity activity;
    /**
     * True only while the activity is resumed, or once the ad has ended while it was paused.
     */
    private boolean canJump = false;
    /**
     * Replaced after SDK init by the intent extra "timeout", which falls back to 1000 when absent,
     * so a plain launch uses 1000 and not 3000.
     */
    private int timeout = 3000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
        // Static copy used by the init listener to build MMAdSplash.
        activity = this;
        if (Constants.isTest) AD_TAG_ID = Constants.testSplashID;
        setContentView(R.layout.activity_splash);
        MiMoNewSdk.init(this,
                Constants.AppID,
                AppUtil.getAppName(this),
                new MIMOAdSdkConfig.Builder()
                        //打开debug模式, 默认是关闭的
                        .setDebug(Constants.isTest)
                        .setStaging(Constants.isTest)
                        .build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        DebugUtil.e(TAG, "mediation config init success");
                        timeout = getIntent().getIntExtra("timeout", 1000);
                        //创建广告对象
                        mAdSplash = new MMAdSplash(activity, AD_TAG_ID);
                        mAdSplash.onCreate();
                        requestAd(); //请求相应广告
                    }

                    @Override
                    public void onFailed(int code) {
                        DebugUtil.e(TAG, "mediation config init failed");
                        goMainActivity();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that an ad ending while the app is in the background waits for the return
        // instead of jumping.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the user clicks the ad, onPause clears the flag, and onAdDismissed only sets it
        // again; coming back, onResume sees true and jumps.
        if (canJump) {
            goMainActivity();
        }
        canJump = true;
    }

    @Override
    public void onBackPressed() {

    }

    private void requestAd() {
        //请求相应广告
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;//传参数: 容器的宽
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.splashAdTimeOut = this.timeout;
        adConfig.setSplashActivity(this);
        //设置广告的父容器，该容器一定不能为空，否则广告无法展示
        adConfig.setSplashContainer(findViewById(R.id.splash_container));
        //标语区域的背景色
        adConfig.sloganColor = ((ColorDrawable) findViewById(R.id.slogan_view_group).getBackground()).getColor();

        mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdSkip() {
                if (canJump) {
                    goMainActivity();
                } else {
                    canJump = true;
                }
            }

            @Override
            public void onError(MMAdError error) {
                DebugUtil.e(TAG, "error:" + error);
                // Errors jump at once, whatever the canJump state.
                goMainActivity();
            }

            @Override
            public void onAdShow() {
                DebugUtil.e(TAG, "onAdShow:");
            }

            @Override
            public void onAdClicked() {
                DebugUtil.e(TAG, "onAdClicked:");
            }

            @Override
            public void onAdDismissed() {
                if (canJump) {
                    goMainActivity();
                } else {
                    canJump = true;
                }
            }
        });
    }

    /**
     * Finishes the splash after starting MainActivity, so Back from the game does not return to
     * it.
     */
    private void goMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        SplashActivity.this.startActivity(intent);
        SplashActivity.this.finish();
    }
}
