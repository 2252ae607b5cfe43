/*
 * Static lookups of build fields, the ANDROID_ID secure setting and the app's version name.
 * getAPPVersion only forwards to getVersion, which reads the package info through MyApp's context.
 */
package com.lin.xiahsfasttool.wxapi;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.lin.xiahsfasttool.AD.MyApp;

/**
 * 手机与应用信息
 */
public class PhoneUtil {
    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 设备标识（无需特权权限的 ANDROID_ID）
     */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 应用版本名
     */
    public static String getVersion() {
        try {
            // The context comes from MyApp rather than a parameter, so this works only once MyApp
            // can hand one out.
            Context context = MyApp.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getAPPVersion() {
        return getVersion();
    }
}
