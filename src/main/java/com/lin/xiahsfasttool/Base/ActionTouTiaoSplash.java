/*
 * Shows a splash ad in its own activity and reports the outcome once. onCreate fills the screen
 * with a container, builds an AdSlot from the splash code ID and asks the SDK to load, with the
 * activity as listener. The SDK then calls either onError or onSplashAdLoad. After a load, skip
 * and time-over both count as success; a load error counts as failure with a formatted message.
 * All three paths go through finishWithResult, which notifies ADSDK's shared listener before the
 * activity finishes.
 */
package com.lin.xiahsfasttool.Base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lin.xiahsfasttool.AD.ADSDK;
import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.R;

import java.util.Locale;

/**
 * 头条开屏广告：跳过、倒计时结束或失败后通过ADSDK.mOnADResultListener回调并关闭页面
 */
public class ActionTouTiaoSplash extends Activity implements TTAdNative.SplashAdListener {
    private static final String TAG = ActionTouTiaoSplash.class.getSimpleName();

    private ViewGroup mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 与激励视频共用的布局，根视图作为广告容器
        mContainer = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.aatv_ad_g_r, null);
        setContentView(mContainer);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(ADSDK.getT_SPLASH_ID(MyApp.getContext())).build();
        // The activity itself receives the load callbacks, and 3000 is the SDK's load timeout in
        // milliseconds.
        ActionTTAdManagerHolder.get().createAdNative(this).loadSplashAd(adSlot, this, 3000);
    }

    @Override
    public void onError(int code, String message) {
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", code, message);
        Log.i(TAG, msg);
        finishWithResult(false, msg);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // The ad view is added only after a successful load, so the container stays empty while
        // the SDK is loading.
        mContainer.addView(ad.getSplashView());
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdSkip() {
                finishWithResult(true, "");
            }

            @Override
            public void onAdTimeOver() {
                finishWithResult(true, "");
            }
        });
    }

    /**
     * The listener is optional: with none set, the activity just closes. result is true for skip
     * or time-over and false for load errors, where error carries the text built in onError.
     */
    private void finishWithResult(boolean result, String error) {
        if (ADSDK.mOnADResultListener != null) ADSDK.mOnADResultListener.result(result, error);
        finish();
    }
}
