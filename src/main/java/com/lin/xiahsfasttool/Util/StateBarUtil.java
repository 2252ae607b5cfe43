/*
 * Makes an activity draw under a transparent status bar, then pushes a chosen view down by the
 * bar's height so the bar does not cover it. Call immersive to change the window, then setPadding
 * on the top view. Each setPadding call adds the height again, so calling it twice on one view
 * doubles the offset.
 */
package com.lin.xiahsfasttool.Util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class StateBarUtil {
    /**
     * 内容延伸到透明的状态栏下
     */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        // A translucent status bar draws its own scrim; clearing that flag and drawing the bar
        // backgrounds lets setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 给标题栏加上状态栏高度的顶部内边距（固定高度时同时加高）
     */
    public static void setPadding(Activity activity, View view) {
        int statusHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed pixel height is raised; MATCH_PARENT and WRAP_CONTENT are negative
        // constants and are left alone, since wrap content grows with the added padding anyway.
        if (lp != null && lp.height > 0) {
            lp.height += statusHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The height comes from the framework's status_bar_height dimen; if the lookup fails, 0 is
        // used and the view keeps its padding.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
