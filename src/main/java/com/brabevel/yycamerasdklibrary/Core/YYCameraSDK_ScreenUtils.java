/*
 * Reads the display metrics from the given context's resources and converts dp to whole pixels.
 */
package com.brabevel.yycamerasdklibrary.Core;

import android.content.Context;

/**
 * 屏幕尺寸与单位换算
 */
public class YYCameraSDK_ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 + 0.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
