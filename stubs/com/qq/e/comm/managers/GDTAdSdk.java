/*
 * Stand-in for the GDT (Tencent Guangdiantong) ad SDK's GDTAdSdk. The ad service can't be had
 * here: init does nothing; every ad load reports AdError.NO_AD_NETWORK.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public static void init(Context context, String appId) {
    }
}
