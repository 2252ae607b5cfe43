/*
 * Converts dp to pixels using the screen density.
 */
package com.lin.xiahsfasttool.Util;

import android.content.Context;

/**
 * dp 与 px 转换
 */
public class DpUtil {
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
