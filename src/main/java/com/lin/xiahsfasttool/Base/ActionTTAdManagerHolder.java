/*
 * Initialises the ad SDK with an app id and returns its TTAdManager. When get() finds no manager
 * yet, it first initialises the SDK with the id saved in ADSDK.
 */
package com.lin.xiahsfasttool.Base;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lin.xiahsfasttool.AD.ADSDK;
import com.lin.xiahsfasttool.AD.MyApp;

/**
 * 头条广告SDK的初始化，并持有其TTAdManager
 */
public class ActionTTAdManagerHolder {

    /**
     * 初始化头条SDK；下载到新的配置后会再次调用，换成新的appId
     */
    public static void init(Context context, String appId) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).build());
    }

    /**
     * 头条广告的管理类，尚未初始化时用保存的appId初始化
     */
    public static TTAdManager get() {
        // A null manager means init has not run in this process; the saved id is read through the
        // application context.
        if (TTAdSdk.getAdManager() == null) {
            init(MyApp.getContext(), ADSDK.getT_APPID(MyApp.getContext()));
        }
        return TTAdSdk.getAdManager();
    }
}
