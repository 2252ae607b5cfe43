// Stand-in for the maker's HTTP library (not served): no call of the app goes through it; init keeps
// the values it is given.
package com.brabevel.yyhttplibrary.Core;

import android.content.Context;

/**
 * 网络框架：保存初始化参数。
 */
public class YYHttpSDK {
    private static final YYHttpSDK ourInstance = new YYHttpSDK();
    public Context context;
    public String version;
    public String deviceId;

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    private YYHttpSDK() {
    }

    public void init(Context context, String version, String deviceId) {
        this.context = context;
        this.version = version;
        this.deviceId = deviceId;
    }
}
