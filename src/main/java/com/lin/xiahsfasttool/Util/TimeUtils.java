/*
 * Makes string IDs from the millisecond clock and formats the current local time. createID is
 * synchronized and shares mLastID, so IDs it returns keep rising across threads.
 */
package com.lin.xiahsfasttool.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间与ID工具
 */
public class TimeUtils {
    private static long mLastID;

    /**
     * 以毫秒时间生成ID；同一毫秒内多次调用时依次加一，保证每次不同
     */
    public static synchronized String createID() {
        // If the clock reads 1000 twice, the second call gets max(1000, 1001) = 1001. A clock that
        // steps back still gets mLastID + 1.
        long id = Math.max(System.currentTimeMillis(), mLastID + 1);
        mLastID = id;
        return String.valueOf(id);
    }

    /**
     * 当前时间，如 2020-01-01 12:00:00
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
