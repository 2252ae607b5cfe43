/*
 * Debounces taps with one static timestamp shared by every caller, so a tap on one control counts
 * against a tap on any other.
 */
package com.brabevel.yycamerasdklibrary.Core;

import android.os.SystemClock;

/**
 * 通用工具
 */
public class YYCameraSDK_CommonUtils {

    private static final long FAST_CLICK_MS = 1000;
    private static long sLastClickTime;

    /**
     * 距上次点击不到1秒时返回true
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // The very first call returns false, and every call, fast or not, resets the timestamp, so
        // steady taps 0.8 s apart all count as fast.
        boolean fast = sLastClickTime > 0 && now - sLastClickTime < FAST_CLICK_MS;
        sLastClickTime = now;
        return fast;
    }
}
