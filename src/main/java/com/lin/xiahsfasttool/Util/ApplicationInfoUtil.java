/*
 * Looks up another app's icon by package name through PackageManager.
 */
package com.lin.xiahsfasttool.Util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * 应用信息
 */
public class ApplicationInfoUtil {
    /**
     * 应用图标；未安装时为 null
     */
    public static Drawable findAppIcon(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            // Flags 0 requests no extra metadata, and loadIcon returns the system default icon
            // when the app declares none.
            return pm.getApplicationInfo(packageName, 0).loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
