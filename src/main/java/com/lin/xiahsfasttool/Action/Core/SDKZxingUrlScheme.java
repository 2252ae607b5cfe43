package com.lin.xiahsfasttool.Action.Core;

import com.lin.xiahsfasttool.Action.ActionEnum;

/**
 * 快捷扫码：识别二维码与各应用的扫一扫。Shaped like SDKWxUrlScheme; the fields hold the launch
 * each entry's action uses in DoActionSDK (the WeChat entry its shortcut action and extra, the
 * others their URL scheme). None needs user input, so hasDetail is false.
 */
public enum SDKZxingUrlScheme {

    US_ZXING_reslove(ActionEnum.TOOL_ZXING_RESLOVE, ActionEnum.TOOL_ZXING_RESLOVE.getActionName()
            , "",
            ActionEnum.TOOL_ZXING_RESLOVE.getActionImg(),
            ""
            , "", false, ""
            , "", "", "", ""),
    US_WX_zxing(ActionEnum.TOOL_WX_SAO, ActionEnum.TOOL_WX_SAO.getActionName()
            , "",
            ActionEnum.TOOL_WX_SAO.getActionImg(),
            ""
            , "com.tencent.mm", false, ""
            , "com.tencent.mm.ui.ShortCutDispatchAction",
            "LauncherUI.Shortcut.LaunchType",
            "launch_type_scan_qrcode", ""),
    US_ZFB_zxing(ActionEnum.TOOL_ZFB_SAO, ActionEnum.TOOL_ZFB_SAO.getActionName()
            , "",
            ActionEnum.TOOL_ZFB_SAO.getActionImg(),
            "alipayqr://platformapi/startapp?saId=10000007"
            , "com.eg.android.AlipayGphone", false, ""
            , "", "", "", ""),
    US_MT_zxing(ActionEnum.TOOL_MT_SAO, ActionEnum.TOOL_MT_SAO.getActionName()
            , "",
            ActionEnum.TOOL_MT_SAO.getActionImg(),
            "imeituan://www.meituan.com/scanQRCode"
            , "com.sankuai.meituan", false, ""
            , "", "", "", ""),
    US_BZ_zxing(ActionEnum.TOOL_BZ_SAO, ActionEnum.TOOL_BZ_SAO.getActionName()
            , "",
            ActionEnum.TOOL_BZ_SAO.getActionImg(),
            "bilibili://qrcode"
            , "v.danmaku.bili", false, ""
            , "", "", "", ""),
    US_YSF_zxing(ActionEnum.TOOL_YSF_SAO, ActionEnum.TOOL_YSF_SAO.getActionName()
            , "",
            ActionEnum.TOOL_YSF_SAO.getActionImg(),
            "upwallet://native/scanCode"
            , "com.unionpay", false, ""
            , "", "", "", ""),

    ;
    private ActionEnum mActionEnum;
    private String name;
    private String des;
    private int img;
    private String urlScheme;
    private String apkName;
    //当前是否支持高级用法
    private boolean hasDetail;
    //替换部分的提示
    private String hint;
    //动作类型
    private String action;
    private String extraKey;
    private String extraValue;
    private String jumpActivity;

    SDKZxingUrlScheme(ActionEnum mActionEnum, String name, String des, int img, String urlScheme, String apkName, boolean hasDetail, String hint, String action, String extraKey, String extraValue, String jumpActivity) {
        this.mActionEnum = mActionEnum;
        this.name = name;
        this.des = des;
        this.img = img;
        this.urlScheme = urlScheme;
        this.apkName = apkName;
        this.hasDetail = hasDetail;
        this.hint = hint;
        this.action = action;
        this.extraKey = extraKey;
        this.extraValue = extraValue;
        this.jumpActivity = jumpActivity;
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

    public boolean isHasDetail() {
        return hasDetail;
    }
}
