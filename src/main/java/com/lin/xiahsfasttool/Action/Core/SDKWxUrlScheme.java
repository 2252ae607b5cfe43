package com.lin.xiahsfasttool.Action.Core;

import com.lin.xiahsfasttool.Action.ActionEnum;
import com.lin.xiahsfasttool.R;

public enum SDKWxUrlScheme {


    /**
     * Label and icon are read from the linked ActionEnum when this enum is initialized, so this
     * constant shows whatever that action reports at that moment.
     */
    US_WX_zxing(ActionEnum.TOOL_WX_SAO,ActionEnum.TOOL_WX_SAO.getActionName()
            ,"",
            ActionEnum.TOOL_WX_SAO.getActionImg(),
            ""
            ,"com.tencent.mm",false,""
            ,"com.tencent.mm.ui.ShortCutDispatchAction",
            "LauncherUI.Shortcut.LaunchType",
            "launch_type_scan_qrcode",""),
    US_WX_fu(ActionEnum.TOOL_WX_FU,ActionEnum.TOOL_WX_FU.getActionName()
            ,"",
            ActionEnum.TOOL_WX_FU.getActionImg(),
            ""
            ,"com.tencent.mm",false,""
            ,"com.tencent.mm.ui.ShortCutDispatchAction",
            "LauncherUI.Shortcut.LaunchType",
            "launch_type_offline_wallet",""),

    /**
     * The only entry with its own label and drawable, the only one with a urlScheme, and the only
     * one with hasDetail true. It is filed under the generic TOOL_URL_SCHEME action.
     */
    US_WX_YKM(ActionEnum.TOOL_URL_SCHEME,"粤康码"
            ,"",
            R.drawable.icc_xiao,
            "weixin://dl/business/?t=QDZVQEO2z9f"
            ,"com.tencent.mm",true,""
            ,"","","",""),

    US_WX_audio(ActionEnum.TOOL_WX_AUDIO,ActionEnum.TOOL_WX_AUDIO.getActionName(),
            "",
            ActionEnum.TOOL_WX_AUDIO.getActionImg(),
            ""
            ,"com.tencent.mm"
            ,false,""
            ,"com.tencent.mm.ui.ShortCutDispatchAction",
            "LauncherUI.Shortcut.LaunchType",
            "launch_type_voip_audio",""),

    US_WX_video(ActionEnum.TOOL_WX_VIDEO,ActionEnum.TOOL_WX_VIDEO.getActionName()
            ,"",
            ActionEnum.TOOL_WX_VIDEO.getActionImg(),
            ""
            ,"com.tencent.mm"
            ,false,""
            ,"com.tencent.mm.ui.ShortCutDispatchAction",
            "LauncherUI.Shortcut.LaunchType",
            "launch_type_voip",""),

    US_WX_code(ActionEnum.TOOL_WX_CODE,ActionEnum.TOOL_WX_CODE.getActionName()
            ,"",
            ActionEnum.TOOL_WX_CODE.getActionImg(),
            ""
            ,"com.tencent.mm"
            ,false,""
            ,"com.tencent.mm.ui.ShortCutDispatchAction",
            "LauncherUI.Shortcut.LaunchType",
            "launch_type_my_qrcode",""),

    /**
     * Leaves action, extraKey and extraValue empty and names a screen class in jumpActivity,
     * fitting the direct-activity style rather than the shortcut-dispatch one.
     */
    US_WX_search(ActionEnum.TOOL_WX_SEARCH,ActionEnum.TOOL_WX_SEARCH.getActionName()
            ,"",
            ActionEnum.TOOL_WX_SEARCH.getActionImg(),
            ""
            ,"com.tencent.mm"
            ,false,""
            , "","",""
            ,"com.tencent.mm.plugin.fts.ui.FTSMainUI"),


    ;
    /**
     * The app-wide action this entry is filed under; every constant except US_WX_YKM also takes
     * its label and icon from it.
     */
    private ActionEnum mActionEnum;
    private String name;
    private String des;
    private int img;
    private String urlScheme;
    /**
     * Holds com.tencent.mm in all seven constants.
     */
    private String apkName;
    //当前是否支持高级用法
    private boolean hasDetail;
    //替换部分的提示
    private String hint;


    //动作类型
    private String action;
    /**
     * 包含参数名称
     */
    private String extraKey;
    /**
     * 包含参数的值
     */
    private String extraValue;
    /**
     * Set only by US_WX_search; the other entries leave it empty.
     */
    private String jumpActivity;

    /**
     * Twelve positional parameters, the last four consecutive strings (action, extraKey,
     * extraValue, jumpActivity). Shifting one argument in an entry silently moves a value into the
     * wrong field, since the compiler cannot tell these strings apart.
     */
    SDKWxUrlScheme(ActionEnum mActionEnum, String name, String des, int img, String urlScheme, String apkName, boolean hasDetail, String hint, String action, String extraKey, String extraValue, String jumpActivity) {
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

    /**
     * Setters change the shared constant for the rest of the process, so a change here is seen by
     * every later caller.
     */
    public void setActionEnum(ActionEnum mActionEnum) {
        this.mActionEnum = mActionEnum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getUrlScheme() {
        return urlScheme;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getExtraKey() {
        return extraKey;
    }

    public void setExtraKey(String extraKey) {
        this.extraKey = extraKey;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public String getJumpActivity() {
        return jumpActivity;
    }

    public void setJumpActivity(String jumpActivity) {
        this.jumpActivity = jumpActivity;
    }
}
