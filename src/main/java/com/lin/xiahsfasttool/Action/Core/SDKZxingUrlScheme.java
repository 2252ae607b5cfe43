/*
 * Lists the scan shortcuts. Each entry ties an ActionEnum to the name and icon taken from that
 * same ActionEnum, plus a link to open and a hasDetail flag that is false for every entry. The
 * values are fixed when the class loads and are only read back through getters.
 */
package com.lin.xiahsfasttool.Action.Core;

import com.lin.xiahsfasttool.Action.ActionEnum;

/**
 * 快捷扫码：识别二维码与各应用的扫一扫。Shaped like SDKWxUrlScheme: each entry's ActionEnum, with
 * its name and icon, and its scan link; DoActionSDK runs the saved action by its type. None needs
 * user input, so hasDetail is false.
 */
public enum SDKZxingUrlScheme {

    US_ZXING_reslove(ActionEnum.TOOL_ZXING_RESLOVE, ActionEnum.TOOL_ZXING_RESLOVE.getActionName(),
            ActionEnum.TOOL_ZXING_RESLOVE.getActionImg(),
            "", false),
    US_WX_zxing(ActionEnum.TOOL_WX_SAO, ActionEnum.TOOL_WX_SAO.getActionName(),
            ActionEnum.TOOL_WX_SAO.getActionImg(),
            "", false),
    US_ZFB_zxing(ActionEnum.TOOL_ZFB_SAO, ActionEnum.TOOL_ZFB_SAO.getActionName(),
            ActionEnum.TOOL_ZFB_SAO.getActionImg(),
            "alipayqr://platformapi/startapp?saId=10000007", false),
    US_MT_zxing(ActionEnum.TOOL_MT_SAO, ActionEnum.TOOL_MT_SAO.getActionName(),
            ActionEnum.TOOL_MT_SAO.getActionImg(),
            "imeituan://www.meituan.com/scanQRCode", false),
    US_BZ_zxing(ActionEnum.TOOL_BZ_SAO, ActionEnum.TOOL_BZ_SAO.getActionName(),
            ActionEnum.TOOL_BZ_SAO.getActionImg(),
            "bilibili://qrcode", false),
    US_YSF_zxing(ActionEnum.TOOL_YSF_SAO, ActionEnum.TOOL_YSF_SAO.getActionName(),
            ActionEnum.TOOL_YSF_SAO.getActionImg(),
            "upwallet://native/scanCode", false),

    /**
     * This lone semicolon ends the constant list, so new entries go above it, each followed by a
     * comma.
     */
    ;
    /**
     * Every field is set once by the constructor and no setters exist, so each entry stays exactly
     * as declared.
     */
    private ActionEnum mActionEnum;
    private String name;
    private int img;
    /**
     * Each link is stored as written and handed back unchanged by getUrlScheme.
     */
    private String urlScheme;
    //当前是否支持高级用法
    private boolean hasDetail;

    /**
     * Enum constructors are implicitly private; each constant above passes all five values in this
     * order.
     */
    SDKZxingUrlScheme(ActionEnum mActionEnum, String name, int img, String urlScheme, boolean hasDetail) {
        this.mActionEnum = mActionEnum;
        this.name = name;
        this.img = img;
        this.urlScheme = urlScheme;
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

    public boolean isHasDetail() {
        return hasDetail;
    }
}
