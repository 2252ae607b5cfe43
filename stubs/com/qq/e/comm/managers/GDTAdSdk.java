/*
 * Stand-in for the GDT (Tencent Guangdiantong) ad SDK's GDTAdSdk. The ad service can't be had
 * here: init only keeps the app id; every ad load reports AdError.NO_AD_NETWORK.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String sAppId;

    public static void init(Context context, String appId) {
        sAppId = appId;
    }
}
