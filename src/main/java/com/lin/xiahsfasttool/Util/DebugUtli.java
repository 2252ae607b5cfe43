/*
 * Reports whether the running app is debuggable by testing FLAG_DEBUGGABLE in its ApplicationInfo
 * flags; any exception counts as not debuggable.
 */
package com.lin.xiahsfasttool.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 是否调试版本
 */
public class DebugUtli {
    public static boolean isDebugVersion(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
