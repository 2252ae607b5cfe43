/*
 * Asks the launcher to pin a home-screen shortcut for an action, using either the app icon or a
 * given bitmap. Both public overloads build an Icon and pass it to the private method. That method
 * does nothing when the launcher cannot pin shortcuts. Otherwise it builds a shortcut whose intent
 * opens ActionIntentActivity with flag set to executeAuto and the action ID under autoID.
 */
package com.lin.xiahsfasttool.Util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import com.lin.xiahsfasttool.Activity.ActionIntentActivity;
import com.lin.xiahsfasttool.R;

/**
 * 桌面快捷方式：点击后由 ActionIntentActivity 执行对应动作
 */
public class ShortCutUtils {

    public static void addShortcut(Activity activity, String name, String id) {
        addShortcut(activity, name, id, Icon.createWithResource(activity, R.drawable.icon));
    }

    public static void addShortcut(Activity activity, String name, String id, Bitmap bitmap) {
        addShortcut(activity, name, id, Icon.createWithBitmap(bitmap));
    }

    private static void addShortcut(Activity activity, String name, String id, Icon icon) {
        ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
        if (shortcutManager == null || !shortcutManager.isRequestPinShortcutSupported()) {
            return;
        }
        Intent intent = new Intent(activity, ActionIntentActivity.class);
        // An action is required because ShortcutInfo rejects an intent that has none.
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("flag", "executeAuto");
        intent.putExtra("autoID", id);
        // id doubles as the shortcut's own ID, which the system uses to tell shortcuts apart.
        ShortcutInfo info = new ShortcutInfo.Builder(activity, id)
                .setShortLabel(name)
                .setIcon(icon)
                .setIntent(intent)
                .build();
        // The null callback means the app gets no notice of whether the user accepted the pin
        // request.
        shortcutManager.requestPinShortcut(info, null);
    }
}
