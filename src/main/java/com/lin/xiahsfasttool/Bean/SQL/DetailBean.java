/*
 * Holds an action's extra data in six independent fields with plain getters and setters. It has no
 * table of its own: DetailBean_Converter stores the whole object as JSON, so the field names are
 * the JSON keys. Renaming a field makes values stored under the old name read back as null, or 0
 * for progress, since it is an int.
 */
package com.lin.xiahsfasttool.Bean.SQL;

/**
 * 动作的详细数据（包名、应用名、文本、名称、消息、进度），以 JSON 存入 DETAIL_BEAN 列
 */
public class DetailBean {
    private String packName;
    private String appName;
    private String text;
    private String name;
    private String msg;
    private int progress;

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
