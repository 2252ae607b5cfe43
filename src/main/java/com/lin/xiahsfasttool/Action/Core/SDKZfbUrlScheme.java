package com.lin.xiahsfasttool.Action.Core;

import com.lin.xiahsfasttool.Action.ActionEnum;

/**
 * 支付宝快捷方式：扫一扫、收钱、付钱。Shaped like SDKWxUrlScheme, plus the app's display name
 * (appName), which the add screen stores with the package name. urlScheme is the alipayqr link
 * NormalSDK opens for the entry; none of them needs user input, so hasDetail is false.
 */
public enum SDKZfbUrlScheme {

    /**
     * Name and icon are copied from the ActionEnum when the enum loads. These three links must
     * stay equal to the literals in NormalSDK's openZfbZxing, openZfbShou and toolZfbCode, and
     * this first one to US_ZFB_zxing in SDKZxingUrlScheme.
     */
    US_ZFB_zxing(ActionEnum.TOOL_ZFB_SAO, ActionEnum.TOOL_ZFB_SAO.getActionName(),
            ActionEnum.TOOL_ZFB_SAO.getActionImg(),
            "alipayqr://platformapi/startapp?saId=10000007",
            "com.eg.android.AlipayGphone", "支付宝", false),
    US_ZFB_shou(ActionEnum.TOOL_ZFB_SHOU, ActionEnum.TOOL_ZFB_SHOU.getActionName(),
            ActionEnum.TOOL_ZFB_SHOU.getActionImg(),
            "alipayqr://platformapi/startapp?saId=20000123",
            "com.eg.android.AlipayGphone", "支付宝", false),
    US_ZFB_fu(ActionEnum.TOOL_ZFB_FU, ActionEnum.TOOL_ZFB_FU.getActionName(),
            ActionEnum.TOOL_ZFB_FU.getActionImg(),
            "alipayqr://platformapi/startapp?saId=20000056",
            "com.eg.android.AlipayGphone", "支付宝", false),

    ;
    private ActionEnum mActionEnum;
    private String name;
    private int img;
    private String urlScheme;
    private String apkName;
    //应用名称
    private String appName;
    //当前是否支持高级用法
    private boolean hasDetail;

    /**
     * Every entry repeats the same package name and app name, so a change to either has to be made
     * in all three entries.
     */
    SDKZfbUrlScheme(ActionEnum mActionEnum, String name, int img, String urlScheme, String apkName, String appName, boolean hasDetail) {
        this.mActionEnum = mActionEnum;
        this.name = name;
        this.img = img;
        this.urlScheme = urlScheme;
        this.apkName = apkName;
        this.appName = appName;
        this.hasDetail = hasDetail;
    }

    public ActionEnum getActionEnum() {
        return mActionEnum;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public String getUrlScheme() {
        return urlScheme;
    }

    public String getApkName() {
        return apkName;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }
}
