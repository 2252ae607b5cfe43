// Stand-in for the maker's permission library (not served): asks Android for the runtime
// permissions through YYPerActivity and answers with the user's choice.
package com.brabevel.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 权限工具：悬浮窗、系统设置、运行时权限（相机、存储、电话）。
 */
public class YYPerUtils {
    private static Context sContext;
    private static OnPerListener sListener;
    private static String[][] sNeed;

    public static void initContext(Context context) {
        sContext = context.getApplicationContext();
    }

    //悬浮窗权限
    public static boolean hasOp() {
        return Settings.canDrawOverlays(sContext);
    }

    public static void openOp() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + sContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sContext.startActivity(intent);
    }

    //修改系统设置权限
    public static boolean hasSystemSetting() {
        return Settings.System.canWrite(sContext);
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void cameraThree(Context context, String why, OnPerListener onPerListener) {
        ask(context, why, onPerListener, new String[]{Manifest.permission.CAMERA});
    }

    public static void callThree(Context context, String why, OnPerListener onPerListener) {
        ask(context, why, onPerListener, new String[]{Manifest.permission.CALL_PHONE});
    }

    public static void sdMIThree(Context context, String why, OnPerListener onPerListener) {
        sd(context, why, onPerListener);
    }

    public static void sdThree(Context context, String why, OnPerListener onPerListener) {
        sd(context, why, onPerListener);
    }

    /**
     * 存储权限：读写外部存储，SDK 33 起为读取图片（两者之一已允许即可）。
     */
    public static void sd(Context context, String why, OnPerListener onPerListener) {
        String[] legacy = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String[] media = {Manifest.permission.READ_MEDIA_IMAGES};
        ask(context, why, onPerListener, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? media : legacy, legacy, media);
    }

    /**
     * 第一组为要申请的权限；其余各组任一全部已允许即视为有权限。
     */
    private static void ask(Context context, String why, OnPerListener onPerListener, String[]... need) {
        if (granted(context, need)) {
            onPerListener.result(true, "已授权");
            return;
        }
        sListener = onPerListener;
        sNeed = need;
        Intent intent = new Intent(context, YYPerActivity.class);
        intent.putExtra("perms", need[0]);
        intent.putExtra("why", why);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean granted(Context context, String[][] need) {
        for (String[] group : need) {
            boolean all = true;
            for (String p : group) {
                all &= context.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    //YYPerActivity 收到系统结果后回调：用户全部允许，或现已有权限
    static void answer(Context context, int[] grantResults) {
        OnPerListener listener = sListener;
        sListener = null;
        if (listener != null) {
            boolean ok = grantResults.length > 0;
            for (int r : grantResults) {
                ok &= r == PackageManager.PERMISSION_GRANTED;
            }
            ok |= granted(context, sNeed);
            listener.result(ok, ok ? "已授权" : "未授权");
        }
    }
}
