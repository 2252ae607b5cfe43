// Stand-in for the maker's WeChat sign-in and VIP billing library (not served; the sign-in and
// billing services are not rebuilt). The session and VIP state are read from its store
// (SharedPreferences "YYPaySDK"): empty and unpaid; nothing in the app sets them.
package com.lin.xiahsfasttool.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 登录与会员：会话、微信昵称头像、会员及到期时间。
 */
public class YYPaySDK {
    private static final YYPaySDK ourInstance = new YYPaySDK();
    private Context mContext;

    public interface OnResultClickListener {
        void result(boolean isClickSure);
    }

    public static YYPaySDK getInstance() {
        return ourInstance;
    }

    private YYPaySDK() {
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE);
    }

    public static String getSessionID(Context context) {
        return store(context).getString("sessionID", "");
    }

    public static boolean getLoginByWx(Context context) {
        return store(context).getBoolean("loginByWx", false);
    }

    public static String getWxNickName(Context context) {
        return store(context).getString("wxNickName", "");
    }

    public static String getWxImg(Context context) {
        return store(context).getString("wxImg", "");
    }

    public static boolean getVip(Context context) {
        return store(context).getBoolean("vip", false);
    }

    public static String getOffTime(Context context) {
        return store(context).getString("offTime", "");
    }

    /**
     * 未登录时打开登录界面并返回 true；已登录返回 false。
     */
    public boolean checkLogin(Activity activity) {
        if (TextUtils.isEmpty(getSessionID(activity))) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return true;
        }
        return false;
    }

    //提示开通会员
    public static void checkVIP(final Activity activity, String message) {
        new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("开通会员", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(activity, PayVIPActivity.class));
                    }
                }).show();
    }

    //退出登录：清除会话和会员信息
    public void loginOut() {
        store(mContext).edit().clear().apply();
    }

    public void showSureDialog(Activity activity, boolean isCancelable, String title, String message, boolean isDetailRed,
                               boolean isCenter, String cancel, String sure, final OnResultClickListener onResultClickListener) {
        TextView content = new TextView(activity);
        content.setText(message);
        content.setPadding(60, 30, 60, 0);
        if (isDetailRed) {
            content.setTextColor(Color.RED);
        }
        if (isCenter) {
            content.setGravity(Gravity.CENTER);
        }
        new AlertDialog.Builder(activity).setTitle(title).setView(content).setCancelable(isCancelable)
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onResultClickListener.result(false);
                    }
                })
                .setPositiveButton(sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onResultClickListener.result(true);
                    }
                }).show();
    }

    /**
     * 代替原库界面的简单页面：一段说明和返回按钮。
     */
    static void showPage(final Activity activity, String text) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(60, 60, 60, 60);
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
        Button back = new Button(activity);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        layout.addView(back);
        activity.setContentView(layout);
    }
}
