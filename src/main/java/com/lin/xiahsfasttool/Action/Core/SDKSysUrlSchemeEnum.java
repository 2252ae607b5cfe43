/*
 * Lists system URI schemes (dialer, mail, app market search and a global search) using the same
 * six-field layout as the web search enum. Every constant here has hasDetail true, so each expects
 * user input for its single %s slot. The hint gives the prompt text for that input.
 */
package com.lin.xiahsfasttool.Action.Core;

public enum SDKSysUrlSchemeEnum {
    Call("系统拨号","",0,
            "tel://%s",true,"请输入手机号码"),
    Mail("发送邮件","",0,
            "mailto:%s",true,"请输入手机号码"),
    App("应用搜索","",0,
            "market://search?q=%s",true,"请输入包名"),
    Search("小米全局搜索","",0,
            "qsb://query?words=%s",true,"请输入关键字"),
    ;
    private String name;

    private String des;

    private int img;

    private String urlScheme;
    //当前是否支持高级用法
    private boolean hasDetail;
    //替换部分的提示
    private String hint;


    SDKSysUrlSchemeEnum(String name, String des, int img, String urlScheme, boolean hasDetail, String hint) {
        this.name = name;
        this.des = des;
        this.img = img;
        this.urlScheme = urlScheme;
        this.hasDetail = hasDetail;
        this.hint = hint;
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

    /**
     * Returns the template with %s still unfilled; the caller must substitute the input before
     * using it as a URI.
     */
    public String getUrlScheme() {
        return urlScheme;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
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
}
