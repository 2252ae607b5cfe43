// Stand-in for the view library's AppBean: one installed app as YYSDK lists it.
package com.brabevel.yyviewsdklibrary.Bean;

import android.graphics.drawable.Drawable;

public class AppBean {

    private final String appName;
    private final String packageName;
    private final String versionName;
    private final int versionCode;
    private final Drawable appIcon;

    public AppBean(String appName, String packageName, String versionName, int versionCode, Drawable appIcon) {
        this.appName = appName;
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }
}
