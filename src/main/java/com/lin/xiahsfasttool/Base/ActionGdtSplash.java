/*
 * Hosts one splash ad in a full-screen container and closes itself when the ad ends or fails,
 * passing the outcome to the static ADSDK.mOnADResultListener. The ad id is read from ADSDK
 * through the application context. After onCreate, the ad SDK drives everything through the
 * SplashADListener callbacks.
 */
package com.lin.xiahsfasttool.Base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lin.xiahsfasttool.AD.ADSDK;
import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

/**
 * 广点通开屏广告：关闭或失败后通过ADSDK.mOnADResultListener回调并关闭页面
 */
public class ActionGdtSplash extends Activity implements SplashADListener {
    private static final String TAG = ActionGdtSplash.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 与激励视频共用的布局，根视图作为广告容器
        ViewGroup container = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.aatv_ad_g_r, null);
        setContentView(container);
        // fetchAndShowIn loads and displays the ad in one step; its outcome arrives later in
        // onADDismissed or onNoAD.
        new SplashAD(this, ADSDK.getG_SPLASH_ID(MyApp.getContext()), this, 3000).fetchAndShowIn(container);
    }

    @Override
    public void onADDismissed() {
        Log.i(TAG, "onADDismissed");
        // A dismissed ad counts as success and carries an empty error string.
        finishWithResult(true, "");
    }

    @Override
    public void onNoAD(AdError adError) {
        String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        Log.i(TAG, msg);
        // No ad counts as failure and carries the SDK's code and message.
        finishWithResult(false, msg);
    }

    /**
     * The listener is notified before finish; with no listener set, the screen simply closes.
     */
    private void finishWithResult(boolean result, String error) {
        if (ADSDK.mOnADResultListener != null) ADSDK.mOnADResultListener.result(result, error);
        finish();
    }
}
