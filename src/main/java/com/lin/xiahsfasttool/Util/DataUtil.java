/*
 * Reads and writes app settings in one private SharedPreferences file, one get and set pair per
 * setting. Each setter uses commit, which writes to disk before returning, so it blocks the
 * calling thread briefly. Getters return a default for a key never written, so a fresh install
 * reads the first-run flags as true and the ball settings as fixed numbers. nowNoticBean is a
 * static in-memory slot for the whole process and is not saved to the preferences file.
 */
package com.lin.xiahsfasttool.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lin.xiahsfasttool.Base.ActionXyNoticBean;

/**
 * 本地设置（SharedPreferences "DataUtil_1"，键名即 set 方法名，同 ADSDK；
 * 首次标志的键保留旧拼写 setFisrtTip、setFisrtData）
 */
public class DataUtil {
    /**
     * 最近一次下载的广告配置
     */
    public static ActionXyNoticBean nowNoticBean;

    private static SharedPreferences sp(Context context) {
        // Fetched on every call; Android caches the instance by file name, so repeated lookups do
        // not reopen the file.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
    }

    //首次提示（隐私协议）
    public static void setFirstTip(Context context, boolean value) {
        sp(context).edit().putBoolean("setFisrtTip", value).commit();
    }

    public static boolean getFirstTip(Context context) {
        // Defaults to true, so an absent key means the tip has not been handled yet.
        return sp(context).getBoolean("setFisrtTip", true);
    }

    //首次初始化数据
    public static void setFirstData(Context context, boolean value) {
        sp(context).edit().putBoolean("setFisrtData", value).commit();
    }

    public static boolean getFirstData(Context context) {
        return sp(context).getBoolean("setFisrtData", true);
    }

    //悬浮球位置，key为"X"或"Y"
    public static void setlocation(Context context, int value, String key) {
        // key is appended to the base name, so "X" is stored under setlocationX and "Y" under
        // setlocationY; any other string creates its own separate entry.
        sp(context).edit().putInt("setlocation" + key, value).commit();
    }

    public static int getlocation(Context context, String key) {
        // Either coordinate is 300 when nothing has been saved.
        return sp(context).getInt("setlocation" + key, 300);
    }

    //悬浮球大小
    public static void setSize(Context context, int value) {
        sp(context).edit().putInt("setSize", value).commit();
    }

    public static int getSize(Context context) {
        return sp(context).getInt("setSize", 150);
    }

    //悬浮球透明度
    public static void setAlpha(Context context, int value) {
        sp(context).edit().putInt("setAlpha", value).commit();
    }

    public static int getAlpha(Context context) {
        // Defaults to 1000; how this number maps to opacity is decided by whoever reads it.
        return sp(context).getInt("setAlpha", 1000);
    }

    //悬浮球类型：0移动 1固定 2贴边
    public static void setBallType(Context context, int value) {
        sp(context).edit().putInt("setBallType", value).commit();
    }

    public static int getBallType(Context context) {
        // 0, the default, is the first type listed in the comment above.
        return sp(context).getInt("setBallType", 0);
    }

    //是否显示悬浮球
    public static void setShowBall(Context context, boolean value) {
        sp(context).edit().putBoolean("setShowBall", value).commit();
    }

    public static boolean getShowBall(Context context) {
        return sp(context).getBoolean("setShowBall", false);
    }

    //添加动作后自动返回
    public static void setAutoBack(Context context, boolean value) {
        sp(context).edit().putBoolean("setAutoBack", value).commit();
    }

    public static boolean getAutoBack(Context context) {
        // Defaults to true, so returning after adding an action is on until it is switched off.
        return sp(context).getBoolean("setAutoBack", true);
    }

    //悬浮点大小
    public static int getFloatPoint(Context context) {
        // Returns 100 when the key is absent.
        return sp(context).getInt("setFloatPoint", 100);
    }
}
