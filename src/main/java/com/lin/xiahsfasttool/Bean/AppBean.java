/*
 * Describes one installed app: the constructor sets all five fields, and getters expose the name,
 * package and icon. appName is public and can be changed directly, while the other fields are
 * private and set only at construction.
 */
package com.lin.xiahsfasttool.Bean;

import android.graphics.drawable.Drawable;

/**
 * 已安装应用的信息（名称、包名、版本、图标）
 */
public class AppBean {
    public String appName;
    private String packageName;
    private String versionName;
    private int versionCode;
    private Drawable appIcon;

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

    public Drawable getAppIcon() {
        return appIcon;
    }
}
