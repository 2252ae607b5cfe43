/*
 * Defines the six shortcut categories. Each pairs a display name, a drawable, a color resource and
 * the activity class used to add actions of that category. The setters change fields on the shared
 * constant itself, so any change is seen by every user of that constant for the rest of the
 * process.
 */
package com.lin.xiahsfasttool.Action;

import com.lin.xiahsfasttool.Activity.ActionAddAppActivity;
import com.lin.xiahsfasttool.Activity.ActionAddSystemActivity;
import com.lin.xiahsfasttool.Activity.ActionAddToolActivity;
import com.lin.xiahsfasttool.Activity.ActionAddWxActivity;
import com.lin.xiahsfasttool.Activity.ActionAddZfbActivity;
import com.lin.xiahsfasttool.Activity.ActionAddZxingActivity;
import com.lin.xiahsfasttool.R;

public enum ModelEnum {
    Wx("微信相关",R.drawable.icc_wxicon,R.color.wx_color,ActionAddWxActivity.class),
    Zfb("支付宝相关",R.drawable.icc_pay_zfb,R.color.zfb_color,ActionAddZfbActivity.class),
    APP("打开应用",R.drawable.icc_group_app,R.color.acolor03,ActionAddAppActivity.class),
    Zxing("快捷扫码",R.drawable.icc_home_zxing,R.color.acolor04,ActionAddZxingActivity.class),
    Tool("效率工具",R.drawable.icc_group_tool,R.color.acolor01,ActionAddToolActivity.class),
    System("系统控制",R.drawable.icc_group_setting,R.color.acolor02,ActionAddSystemActivity.class),
    ;
    private String name;
    private int img;
    private int color;
    private Class<?> cls;

    /**
     * img and color hold resource IDs from R, not pixel or color values, so they must be resolved
     * through Resources before use.
     */
    ModelEnum(String name,int img,int color,Class<?> cls){
        this.name = name;
        this.img = img;
        this.color = color;
        this.cls = cls;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Class<?> getCls() {
        return cls;
    }

    public void setCls(Class<?> cls) {
        this.cls = cls;
    }
}
