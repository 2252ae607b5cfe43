/*
 * Stand-in for the TT (Pangle / Toutiao) ad SDK's entry point. The ad service can't be had here:
 * init keeps the config, and every load of the TTAdNative it hands out fails with
 * TTAdNative.NO_AD_NETWORK.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager sManager;

    public static void init(Context context, TTAdConfig config) {
        sManager = new TTAdManager(config);
    }

    /** The manager of the last init, or null before init. */
    public static TTAdManager getAdManager() {
        return sManager;
    }
}
