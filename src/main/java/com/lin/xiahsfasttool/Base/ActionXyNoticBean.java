/*
 * Holds the ad configuration parsed from JSON: which network to use, a version marker, and an app
 * ID, a splash ID and five reward-video IDs for each of two networks, prefixed T_ and G_. Gson
 * fills the private fields by reflection, so each field name must match its JSON key exactly.
 * There are no setters, so the values come only from parsing. A key missing from the JSON leaves
 * its String null and adType 0.
 */
package com.lin.xiahsfasttool.Base;

/**
 * 广告配置（noticText.txt 的 JSON，由 Gson 读取；字段名即 JSON 键名）
 */
public class ActionXyNoticBean {
    /**
     * A missing key reads as 0, the first choice in the trailing comment.
     */
    private int adType;//0广点通 1头条 2头条和广点通
    private String uploadVersion;//使用广点通的版本标识
    private String T_APPID;
    private String T_SPLASH_ID;
    /**
     * The five reward-video IDs per prefix are separate fields rather than a list, so the JSON
     * must name each key on its own.
     */
    private String T_REWARD_VIDEO_ID1;
    private String T_REWARD_VIDEO_ID2;
    private String T_REWARD_VIDEO_ID3;
    private String T_REWARD_VIDEO_ID4;
    private String T_REWARD_VIDEO_ID5;
    private String G_APPID;
    private String G_SPLASH_ID;
    private String G_REWARD_VIDEO_ID1;
    private String G_REWARD_VIDEO_ID2;
    private String G_REWARD_VIDEO_ID3;
    private String G_REWARD_VIDEO_ID4;
    private String G_REWARD_VIDEO_ID5;

    public int getAdType() {
        return adType;
    }

    public String getUploadVersion() {
        return uploadVersion;
    }

    public String getT_APPID() {
        return T_APPID;
    }

    public String getT_SPLASH_ID() {
        return T_SPLASH_ID;
    }

    public String getT_REWARD_VIDEO_ID1() {
        return T_REWARD_VIDEO_ID1;
    }

    public String getT_REWARD_VIDEO_ID2() {
        return T_REWARD_VIDEO_ID2;
    }

    public String getT_REWARD_VIDEO_ID3() {
        return T_REWARD_VIDEO_ID3;
    }

    public String getT_REWARD_VIDEO_ID4() {
        return T_REWARD_VIDEO_ID4;
    }

    public String getT_REWARD_VIDEO_ID5() {
        return T_REWARD_VIDEO_ID5;
    }

    public String getG_APPID() {
        return G_APPID;
    }

    public String getG_SPLASH_ID() {
        return G_SPLASH_ID;
    }

    public String getG_REWARD_VIDEO_ID1() {
        return G_REWARD_VIDEO_ID1;
    }

    public String getG_REWARD_VIDEO_ID2() {
        return G_REWARD_VIDEO_ID2;
    }

    public String getG_REWARD_VIDEO_ID3() {
        return G_REWARD_VIDEO_ID3;
    }

    public String getG_REWARD_VIDEO_ID4() {
        return G_REWARD_VIDEO_ID4;
    }

    public String getG_REWARD_VIDEO_ID5() {
        return G_REWARD_VIDEO_ID5;
    }
}
