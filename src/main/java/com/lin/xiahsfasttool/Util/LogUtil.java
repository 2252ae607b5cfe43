/*
 * Writes debug logs through Log.d; a null msg is logged as the text null.
 */
package com.lin.xiahsfasttool.Util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg + "");
    }
}
