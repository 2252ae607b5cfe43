// Stand-in for the maker's HTTP library (not served): no call of the app goes through it, so init
// keeps nothing.
package com.brabevel.yyhttplibrary.Core;

import android.content.Context;

/**
 * 网络框架：初始化入口。
 */
public class YYHttpSDK {
    private static final YYHttpSDK ourInstance = new YYHttpSDK();

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    private YYHttpSDK() {
    }

    public void init(Context context, String version, String deviceId) {
    }
}
