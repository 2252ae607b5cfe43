// Stand-in for the view library's YYSDK: the list of launchable installed apps and a dialog to
// choose one, toasts, the library's two privacy lists as plain dialogs, and the check of this
// package's signing certificate against a SignEnum.
package com.brabevel.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class YYSDK {

    private static final YYSDK INSTANCE = new YYSDK();
    private Context mContext;

    public enum YToastEnum {
        success, err, warn, info
    }

    public interface OnAppChoseListener {
        void result(boolean isChose, AppBean appBean);
    }

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /** The application context given to init, or null before it. */
    public Context getContext() {
        return mContext;
    }

    /** Installed apps that have a launcher entry, with label, package, version and icon. */
    public static List<AppBean> getAllApp(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppBean> list = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            if (info.applicationInfo == null || pm.getLaunchIntentForPackage(info.packageName) == null) {
                continue;
            }
            list.add(new AppBean(info.applicationInfo.loadLabel(pm).toString(), info.packageName,
                    info.versionName, info.versionCode, info.applicationInfo.loadIcon(pm)));
        }
        return list;
    }

    /** A dialog listing the installed apps: a tap answers result(true, app), closing it result(false, null). */
    public void choseAPP(final Context context, String title, final OnAppChoseListener listener) {
        final List<AppBean> apps = getAllApp(context);
        final boolean[] chosen = {false};
        final float density = context.getResources().getDisplayMetrics().density;
        BaseAdapter adapter = new BaseAdapter() {
            public int getCount() {
                return apps.size();
            }

            public Object getItem(int position) {
                return apps.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER_VERTICAL);
                int pad = (int) (12 * density);
                row.setPadding(pad, pad / 2, pad, pad / 2);
                ImageView icon = new ImageView(context);
                icon.setImageDrawable(apps.get(position).getAppIcon());
                row.addView(icon, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
                TextView name = new TextView(context);
                name.setText(apps.get(position).getAppName());
                name.setPadding(pad, 0, 0, 0);
                row.addView(name);
                return row;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setAdapter(adapter, (d, which) -> {
                    chosen[0] = true;
                    if (listener != null) {
                        listener.result(true, apps.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnDismissListener(d -> {
            if (!chosen[0] && listener != null) {
                listener.result(false, null);
            }
        });
        showFrom(context, dialog);
    }

    public static void toast(YToastEnum type, String msg) {
        switch (type) {
            case success:
                ToastUtil.success(msg);
                break;
            case err:
                ToastUtil.err(msg);
                break;
            case warn:
                ToastUtil.warning(msg);
                break;
            default:
                ToastUtil.info(msg);
        }
    }

    /** The SDKs the app carries, the one content of both privacy lists here. */
    private static final String SDK_NAMES = "GDT\nTT\nWeChat open SDK\nZXing";

    /** The third-party information-sharing list. */
    public void jumpShareList(Activity activity) {
        showText(activity, "第三方信息共享清单", SDK_NAMES);
    }

    /** The list of third-party SDKs the app carries. */
    public void jumpShareSDK(Activity activity) {
        showText(activity, "第三方SDK目录", SDK_NAMES);
    }

    private static void showText(Activity activity, String title, String text) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(text).setPositiveButton("我知道了", null).show();
    }

    /** Shows the dialog; from a context that is no Activity, as an overlay window. */
    private static void showFrom(Context context, Dialog dialog) {
        if (!(context instanceof Activity)) {
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            ToastUtil.warning("请先打开悬浮权限！");
        }
    }

    /** Whether this package's signing certificate has the SHA-1 the SignEnum holds. */
    public boolean isRightSign(SignEnum signEnum) {
        if (mContext == null) {
            return false;
        }
        try {
            PackageManager pm = mContext.getPackageManager();
            int flags = PackageManager.GET_SIGNATURES
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? PackageManager.GET_SIGNING_CERTIFICATES : 0);
            PackageInfo info = pm.getPackageInfo(mContext.getPackageName(), flags);
            Signature[] signatures = info.signatures;
            if ((signatures == null || signatures.length == 0) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    && info.signingInfo != null) {
                signatures = info.signingInfo.getApkContentsSigners();
            }
            if (signatures == null || signatures.length == 0) {
                return false;
            }
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString().equalsIgnoreCase(signEnum.getSha1());
        } catch (Exception e) {
            return false;
        }
    }
}
