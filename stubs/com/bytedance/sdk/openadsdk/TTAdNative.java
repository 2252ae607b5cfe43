/*
 * Stand-in for the TT ad SDK's TTAdNative. No ad network here: each load reports NO_AD_NETWORK
 * through the listener's onError on the main thread, and no ad is ever loaded.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    public static final int NO_AD_NETWORK = -2;
    public static final String NO_AD_NETWORK_MSG = "没有可用的广告网络（no ad network available）";

    private final String appId;

    TTAdNative(String appId) {
        this.appId = appId;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    /**
     * The timeout is ignored here, unlike the TT SDK, which fails the load once it elapses.
     */
    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD_NETWORK, noAd(adSlot));
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD_NETWORK, noAd(adSlot));
            }
        });
    }

    private String noAd(AdSlot adSlot) {
        return NO_AD_NETWORK_MSG + " appId=" + appId + " codeId=" + adSlot.getCodeId();
    }
}
