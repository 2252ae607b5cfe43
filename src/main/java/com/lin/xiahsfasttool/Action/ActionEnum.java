/*
 * Catalogues the actions the tool can offer as enum constants, each carrying a display label, an
 * optional remark, a drawable icon and five attribute values passed positionally to the
 * constructor. Callers read these through the getters. The setters overwrite the fields on the
 * constant itself, and each enum constant is a single instance per class loader, so a change is
 * seen by every later reader in the process. Declaration order fixes the order of values() and
 * each constant's ordinal().
 */
package com.lin.xiahsfasttool.Action;

import android.os.Build;

import com.lin.xiahsfasttool.R;

public enum ActionEnum {



    /**
     * Arguments follow the constructor order: label, remark, icon, isAs, isVip, AndroidOS,
     * hasDetail, isBind. An empty remark is passed as "" rather than null, so getActionRemark
     * returns null only if setActionRemark stores it.
     */
    APP_OPEN_NEW("打开APP(重启)","",R.drawable.icc_app_open,false,false,Build.VERSION_CODES.O,true,true),




    /**
     * Both screenshot entries share the same icon and remark and differ only in label, so code
     * that tells them apart has to use the constant itself rather than its icon or remark.
     */
    TOOL_SHORTCUT_APP_SHARE("全屏截图","截图完成弹出分享界面",R.drawable.icc_shortcut_app,false,false,Build.VERSION_CODES.O,false,true),
    TOOL_SHORTCUT_RECT_SHARE("区域截图","截图完成弹出分享界面",R.drawable.icc_shortcut_app,false,false,Build.VERSION_CODES.O,false,true),



    /**
     * Among the TOOL_ entries, hasDetail is true for TOOL_WEB, TOOL_QQ, TOOL_CALL,
     * TOOL_SYS_INTENT, TOOL_URL_SCHEME and TOOL_ZFB_XIAO, and false for the rest.
     */
    TOOL_WEB("打开网页","",R.drawable.icc_web,false,false,Build.VERSION_CODES.O,true,true),
    TOOL_QQ("指定qq聊天","",R.drawable.icc_set_qq,false,false,Build.VERSION_CODES.O,true,true),
    TOOL_CALL("打电话","",R.drawable.icc_icc_call,false,false,Build.VERSION_CODES.O,true,true),
    TOOL_SYS_INTENT("打开Intent","如打开系统设置界面",R.drawable.icc_intent01,false,false,Build.VERSION_CODES.O,true,true),
    TOOL_URL_SCHEME("打开URL Scheme","",R.drawable.icc_url_scheme,false,false,Build.VERSION_CODES.O,true,true),
    TOOL_ZXING_RESLOVE("识别二维码","",R.drawable.icc_tool_zxing,false,false,Build.VERSION_CODES.O,false,true),
    TOOL_WX_SAO("微信扫一扫","",R.drawable.icc_wx01,false,false,Build.VERSION_CODES.O,false,true),
    TOOL_WX_FU("微信付款码","",R.drawable.icc_pay_wx,false,false,Build.VERSION_CODES.O,false,true),
    TOOL_WX_SEARCH("微信快速搜索","",R.drawable.icc_search_dev,false,false,Build.VERSION_CODES.O,false,true),
    TOOL_WX_CODE("微信个人二维码","",R.drawable.icc_zxing_code,false,false,Build.VERSION_CODES.O,false,true),
    TOOL_WX_VIDEO("微信快速视频拨号","",R.drawable.icc_video_icon,false,false,Build.VERSION_CODES.O,false,true),
    TOOL_WX_AUDIO("微信快速语音拨号","",R.drawable.icc_voice_icon,false,false,Build.VERSION_CODES.O,false,true),
    TOOL_ZFB_XIAO("打开支付宝小程序","",R.drawable.icc_pay_zfb,false,false,Build.VERSION_CODES.O,true,true),
    TOOL_MT_SAO("美团扫一扫","",R.drawable.icc_meituan_zxing,false,false,Build.VERSION_CODES.O,false,true),
    TOOL_BZ_SAO("B站扫一扫","",R.drawable.icc_bz,false,false,Build.VERSION_CODES.O,false,true),
    TOOL_YSF_SAO("云闪付扫一扫","",R.drawable.icc_ysf,false,false,Build.VERSION_CODES.O,false,true),
    TOOL_ZFB_SAO("支付宝扫一扫","",R.drawable.icc_zfb_01,false,false,Build.VERSION_CODES.O,false,true),
    TOOL_ZFB_SHOU("支付宝收钱","",R.drawable.icc_zfb_03,false,false,Build.VERSION_CODES.O,false,true),
    TOOL_ZFB_FU("支付宝付钱","",R.drawable.icc_zfb_02,false,false,Build.VERSION_CODES.O,false,true),








    /**
     * Among the SYSTEM_ entries, hasDetail is true only for SYSTEM_VOLUME_NUM and
     * SYSTEM_SCREEN_NUM.
     */
    SYSTEM_WIFI("wifi控制","",R.drawable.icc_setting_wifi,false,false,Build.VERSION_CODES.O,false,true),
    SYSTEM_BLUE("蓝牙控制","",R.drawable.icc_setting_blue,false,false,Build.VERSION_CODES.O,false,true),
    SYSTEM_LIGHT("手电控制","",R.drawable.icc_setting_led,false,false,Build.VERSION_CODES.O,false,true),
    SYSTEM_VOLUME_NUM("音量大小","",R.drawable.icc_set_volume,false,false,Build.VERSION_CODES.O,true,true),
    SYSTEM_SCREEN_NUM("屏幕亮度","",R.drawable.icc_screen_ligth,false,false,Build.VERSION_CODES.O,true,true),
    SYSTEM_MODEL_QUEIT("静音模式","",R.drawable.icc_setting_queit,false,false,Build.VERSION_CODES.O,false,true),
    SYSTEM_MODEL_VIBRARY("振动模式","",R.drawable.icc_setting_vibrate,false,false,Build.VERSION_CODES.O,false,true),
    SYSTEM_MODEL_STANDER("标准模式","",R.drawable.icc_setting_standard,false,false,Build.VERSION_CODES.O,false,true),
    SYSTEM_GOTO_SETTING("进入系统设置","",R.drawable.icc_setting_setting,false,false,Build.VERSION_CODES.O,false,true),
    SYSTEM_GOTO_WIFI("进入wifi管理页面","",R.drawable.icc_setting_set_wifi,false,false,Build.VERSION_CODES.O,false,true),
    SYSTEM_GOTO_FLY("进入飞行模式设置","",R.drawable.icc_setting_fly,false,false,Build.VERSION_CODES.O,false,true),
    SYSTEM_GOTO_DEV("进入开发者模式","",R.drawable.icc_setting_dev,false,false,Build.VERSION_CODES.O,false,true),
    SYSTEM_GOTO_TF("进入存储管理","",R.drawable.icc_setting_save,false,false,Build.VERSION_CODES.O,false,true),
    SYSTEM_GOTO_APP("进入应用管理类","",R.drawable.icc_setting_app,false,false,Build.VERSION_CODES.O,false,true),
    SYSTEM_GOTO_AS("进入无障碍设置","",R.drawable.icc_setting_as,false,false,Build.VERSION_CODES.O,false,true),
    /**
     * All four TIP_ entries pass true for hasDetail.
     */
    TIP_DIALOG_IMG_ONE("显示一张图片","显示指定的图片",R.drawable.icc_group_img,false,false,Build.VERSION_CODES.O,true,true),
    TIP_SPEAK("手机播报","",R.drawable.icc_speak,false,false,Build.VERSION_CODES.O,true,true),
    TIP_VIBRARY("手机振动","",R.drawable.icc_phone_vibrate,false,false,Build.VERSION_CODES.O,true,true),
    TIP_MUSIC("播放指定音乐","",R.drawable.icc_music,false,false,Build.VERSION_CODES.O,true,true);


    /**
     * The fields are non-final and have setters, so after a setter runs their values can differ
     * from the literals in the constant list.
     */
    private String actionName;
    private String actionRemark;
    private int actionImg;
    /**
     * Every constant passes false for both isAs and isVip, so isAs() and isVip() return false
     * unless setAs or setVip changes them.
     */
    private boolean isAs;
    private boolean isVip;
    /**
     * Every constant passes Build.VERSION_CODES.O here. The constructor assigns this field without
     * "this." and still reaches it because the parameter is spelled androidOS, with a lower-case
     * first letter.
     */
    private int AndroidOS;
    private boolean hasDetail;
    /**
     * Every constant passes true here.
     */
    private boolean isBind;

    ActionEnum(String actionName, String actionRemark, int actionImg, boolean isAs, boolean isVip, int androidOS, boolean hasDetail, boolean isBind) {
        this.actionName = actionName;
        this.actionRemark = actionRemark;
        this.actionImg = actionImg;
        this.isAs = isAs;
        this.isVip = isVip;
        AndroidOS = androidOS;
        this.hasDetail = hasDetail;
        this.isBind = isBind;
    }

    public String getActionName() {
        return actionName;
    }

    /**
     * This setter, like every setter in the enum, writes to the shared enum constant rather than a
     * copy. The new label therefore replaces the declared one for all code that reads this
     * constant afterwards.
     */
    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public int getActionImg() {
        return actionImg;
    }

    public void setActionImg(int actionImg) {
        this.actionImg = actionImg;
    }

    public boolean isAs() {
        return isAs;
    }

    public void setAs(boolean as) {
        isAs = as;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getAndroidOS() {
        return AndroidOS;
    }

    public void setAndroidOS(int androidOS) {
        AndroidOS = androidOS;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }
}
