/*
 * Runs one stored shortcut action. doAction reads the action type string from an ActionBean and
 * maps it to an ActionEnum constant, then switches on it, taking parameters such as text, package
 * name or progress from the bean's DetailBean. Most branches hand off to NormalSDK, start an
 * Intent with FLAG_ACTIVITY_NEW_TASK from the application context, or show a toast when a required
 * app is missing. The screenshot branches save the bitmap, pass its path to noticSystem to
 * register it with the media store, and then open it through showImg. The singleton keeps one
 * Handler for delayed work and reuses one Intent field across branches.
 */
package com.lin.xiahsfasttool.Action;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.ZxindSDK.ZxingSdk;
import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.DetailBean;
import com.lin.xiahsfasttool.Util.ClickUtils;
import com.lin.xiahsfasttool.Util.ImgUtil;
import com.lin.xiahsfasttool.Util.LayoutDialogUtil;
import com.lin.xiahsfasttool.Util.LogUtil;
import com.lin.xiahsfasttool.Util.TimeUtils;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.File;

/**
 * Process-wide singleton that runs one stored shortcut action. Every branch calls out through the
 * application context from MyApp, so the Context passed to doAction is used only where a
 * permission prompt needs it.
 */
public class DoActionSDK {
    private final static String TAG = "DoAutoThread";
    /**
     * Created when the class loads, so the Handler field below is also built at that moment, on
     * the loading thread.
     */
    private static final DoActionSDK ourInstance = new DoActionSDK();

    private DoActionSDK() {

    }

    public static DoActionSDK getInstance() {
        return ourInstance;
    }

    /**
     * Overwritten by each branch that builds an Intent. Nothing reads it after startActivity, so
     * it carries no state from one call to the next.
     */
    private Intent mIntent;
    /**
     * The no-argument constructor binds to the Looper of the thread that created the singleton.
     * The delayed full-screen capture runs on that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * A null bean does nothing. Any exception thrown while dispatching is caught and printed by
     * the outer catch, including a null DetailBean dereferenced by a branch, so a failing action
     * ends with only a stack trace. The context argument is used only for the camera and phone
     * permission requests; everything else goes through MyApp.getContext(). Branches that request
     * permissions, scan or capture the screen return before their callbacks run.
     */
    public void doAction(Context context, ActionBean bean) {
        if (bean != null) {
            try {
                String actionType = bean.getActionType();
                final DetailBean detailBean = bean.getDetailBean();
                ActionEnum ae = null;
                try {
                    // valueOf throws IllegalArgumentException for a name with no matching constant
                    // and NullPointerException for a null type. Both are swallowed, ae stays null,
                    // and the action is skipped.
                    ae = ActionEnum.valueOf(actionType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ae != null) {
                    LogUtil.d(TAG, "当前执行动作：" + ae.getActionName());

                    switch (ae) {
                        case APP_OPEN_NEW:
                            NormalSDK.getInstance().openApp(MyApp.getContext()
                                    , detailBean.getPackName()
                                    , true
                            );
                            break;
                        // The three sound-mode constants share one access check before the inner
                        // switch picks the actual mode.
                        case SYSTEM_MODEL_QUEIT:
                        case SYSTEM_MODEL_VIBRARY:
                        case SYSTEM_MODEL_STANDER:

                            NotificationManager notificationManager = (NotificationManager) MyApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                            // Below Android N the check is skipped. When notification-policy
                            // access is missing, the user is sent to that settings screen with a
                            // warning toast, and the method returns without changing the mode, so
                            // the action has to be run again after access is granted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
                                mIntent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(mIntent);
                                ToastUtil.warning("请先找到超级快捷指令，然后打开免打扰权限！");
                                return;
                            }

                            switch (ae) {
                                case SYSTEM_MODEL_QUEIT:
                                    NormalSDK.getInstance().noRingAndVibrateModel(MyApp.getContext());
                                    break;
                                case SYSTEM_MODEL_VIBRARY:
                                    NormalSDK.getInstance().vibrateModel(MyApp.getContext());
                                    break;
                                case SYSTEM_MODEL_STANDER:
                                    NormalSDK.getInstance().ringAndVibrateModel(MyApp.getContext());
                                    break;
                            }
                            break;
                        // The scheme URL is built by appending the DetailBean text as the appId
                        // value. For example, text "123" produces a URL ending in appId=123. When
                        // the package check fails, only an error toast appears.
                        case TOOL_ZFB_XIAO:
                            //打开小程序
                            if (NormalSDK.checkPackName(MyApp.getContext(), "com.eg.android.AlipayGphone")) {
                                NormalSDK.getInstance().openUrlScheme(MyApp.getContext()
                                        , "alipays://platformapi/startapp?appId=" + detailBean.getText());
                            } else {
                                ToastUtil.err("请先安装支付宝！");
                            }
                            break;
                        case TOOL_ZXING_RESLOVE:
                            // The permission library shows the purpose text and reports the
                            // outcome, and the scanner starts only on success; a denial does
                            // nothing further here. A non-empty scan result opens a dialog whose
                            // confirm button copies the result to the clipboard and shows a
                            // success toast. An empty result shows an error toast.
                            YYPerUtils.cameraThree(context
                                    , "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等"
                                    , new OnPerListener() {
                                        @Override
                                        public void result(boolean success, String why) {
                                            if (success) {
                                                ZxingSdk.getInstance(MyApp.getContext())
                                                        .startScan(true, new ZxingSdk.OnZxingResultListener() {
                                                            @Override
                                                            public void result(final String result) {
                                                                if (!TextUtils.isEmpty(result)) {
                                                                    LayoutDialogUtil.showSureDialog(MyApp.getContext()
                                                                            , true
                                                                            , "识别结果"
                                                                            , result
                                                                            , true
                                                                            , true
                                                                            , "返回"
                                                                            , "复制结果"
                                                                            , new LayoutDialogUtil.OnResultClickListener() {
                                                                                @Override
                                                                                public void result(boolean confirm) {
                                                                                    if (confirm) {
                                                                                        NormalSDK.getInstance()
                                                                                                .setCopyText(MyApp.getContext()
                                                                                                        , result
                                                                                                );
                                                                                        ToastUtil.success("复制成功！");
                                                                                    }
                                                                                }
                                                                            });
                                                                } else {
                                                                    ToastUtil.err("二维码识别错误！");
                                                                }
                                                            }
                                                        });
                                            }
                                        }
                                    }
                            );
                            break;
                        // Playback starts from the DetailBean text before the dialog appears, and
                        // the dialog shows that same text. Only the confirm choice calls
                        // stopPlayMusic; the other button leaves the music playing.
                        case TIP_MUSIC:
                            ClickUtils.playMusic(MyApp.getContext(), detailBean.getText());

                            LayoutDialogUtil.showSureDialog(MyApp.getInstance()
                                    , false
                                    , "音乐播放中"
                                    , detailBean.getText()
                                    , true
                                    , false
                                    , "隐藏"
                                    , "退出播放"
                                    , new LayoutDialogUtil.OnResultClickListener() {
                                        @Override
                                        public void result(boolean confirm) {
                                            if (confirm) {
                                                ClickUtils.stopPlayMusic();
                                            }
                                        }
                                    });
                            break;
                        // The text is treated as a local image file path. An empty path and a
                        // missing file both produce the same warning toast, and only an existing
                        // file reaches showImg as a non-GIF image.
                        case TIP_DIALOG_IMG_ONE:
                            String path = detailBean.getText();
                            if (!TextUtils.isEmpty(path)) {
                                File file = new File(path);
                                if (file.exists()) {
                                    showImg(false, path);
                                } else {
                                    ToastUtil.warning("图片不存在！");
                                }
                            } else {
                                ToastUtil.warning("图片不存在！");
                            }
                            break;
                        case TOOL_SHORTCUT_APP_SHARE:
                            // The full-screen capture is posted to run 200 ms later on mHandler's
                            // thread rather than immediately. On success, the bitmap is saved as a
                            // PNG named by TimeUtils.createID(), registered through noticSystem,
                            // and shown in the image dialog. A failed capture is dropped without
                            // any message.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    YYScreenCutSDK.getInstance()
                                            .cutFull(MyApp.getContext()
                                                    , new YYScreenCutSDK.OnCutListener() {
                                                        @Override
                                                        public void result(boolean success, Bitmap bitmap) {
                                                            if (success) {
                                                                ToastUtil.success("截图成功！");
                                                                final String imgPath = ImgUtil.saveBitmpToAPPFilePng(bitmap
                                                                        , TimeUtils.createID()
                                                                );
                                                                noticSystem(imgPath);
                                                                ToastUtil.success("截图成功！");
                                                                showImg(false, imgPath);
                                                            }
                                                        }
                                                    });
                                }
                            }, 200);
                            break;
                        case TOOL_SHORTCUT_RECT_SHARE:
                            // The rectangle capture passes null as its second argument and follows
                            // the same save, register and show steps as the full-screen case. It
                            // runs at once, with no delay.
                            YYScreenCutSDK.getInstance()
                                    .cutRect(MyApp.getContext()
                                            , null
                                            , new YYScreenCutSDK.OnCutListener() {
                                                @Override
                                                public void result(boolean success, Bitmap bitmap) {
                                                    if (success) {
                                                        String imgPath = ImgUtil.saveBitmpToAPPFilePng(bitmap
                                                                , TimeUtils.createID()
                                                        );
                                                        noticSystem(imgPath);
                                                        ToastUtil.success("截图成功！");
                                                        showImg(false, imgPath);
                                                    }
                                                }
                                            });
                            break;
                        case TOOL_QQ:
                            NormalSDK.getInstance().talkQQ(MyApp.getContext(), detailBean.getText());
                            break;
                        // Dialing waits for the phone permission requested through the caller's
                        // context. The number in the DetailBean text is used only inside the
                        // success callback.
                        case TOOL_CALL:
                            YYPerUtils.callThree(context
                                    , "电话权限申请目的：\n用于快速拨打指定号码！"
                                    , new OnPerListener() {
                                        @Override
                                        public void result(boolean success, String why) {
                                            if (success) {
                                                NormalSDK.getInstance().call(MyApp.getContext(), detailBean.getText());
                                            }
                                        }
                                    }
                            );
                            break;
                        case TOOL_URL_SCHEME:
                            // openUrlScheme reports whether the scheme could be opened. On
                            // failure, the toast names the target app when both its package name
                            // and app name are stored; if either is empty, a generic message is
                            // shown.
                            boolean openUrlSchemeFlag = NormalSDK.getInstance().openUrlScheme(MyApp.getContext()
                                    , detailBean.getText()
                            );
                            if (!openUrlSchemeFlag) {
                                String packName = detailBean.getPackName();
                                String appName = detailBean.getAppName();
                                if (!TextUtils.isEmpty(packName)
                                        && !TextUtils.isEmpty(appName)) {
                                    ToastUtil.err("请先安装" + appName);
                                } else {
                                    ToastUtil.err("无法打开此快捷方式，请确保已经安装目标应用！");
                                }
                            }
                            break;
                        case TOOL_SYS_INTENT:
                            NormalSDK.getInstance().openIntent(MyApp.getContext(), detailBean.getText());
                            break;
                        case TOOL_WEB:
                            // The DetailBean text is the address. Only a false result from openWeb
                            // produces the error toast, and nothing is shown on success.
                            boolean openWebFlag = NormalSDK.getInstance().openWeb(MyApp.getContext()
                                    , detailBean.getText()
                            );
                            if (!openWebFlag) {
                                ToastUtil.err("网页打开失败，" + "请检查网址是否正确！");
                            }
                            break;
                        // This branch and the four after it first check that the same package is
                        // installed; when it is not, they show the same install toast.
                        case TOOL_WX_SAO:
                            if (NormalSDK.checkPackName(MyApp.getContext()
                                    , "com.tencent.mm")) {
                                NormalSDK.getInstance().toolWxZxing(MyApp.getContext());
                            } else {
                                ToastUtil.err("请先安装微信！");
                            }
                            break;
                        case TOOL_WX_FU:
                            if (NormalSDK.checkPackName(MyApp.getContext()
                                    , "com.tencent.mm")) {
                                // The shortcut dispatch action is restricted to the target package
                                // with setPackage, and the launch-type extra selects which screen
                                // opens. The code, video and audio branches below repeat this
                                // pattern with different extra values.
                                mIntent = new Intent("com.tencent.mm.ui.ShortCutDispatchAction");

                                mIntent.setPackage("com.tencent.mm");
                                mIntent.putExtra("LauncherUI.Shortcut.LaunchType", "launch_type_offline_wallet");
                                // NEW_TASK is required here because the activity is started from
                                // the application context rather than from an Activity.
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(mIntent);
                            } else {
                                ToastUtil.err("请先安装微信！");
                            }
                            break;
                        case TOOL_WX_SEARCH:
                            if (NormalSDK.checkPackName(MyApp.getContext()
                                    , "com.tencent.mm")) {
                                // This branch launches an explicit component instead of the
                                // shortcut action. setFlags replaces any existing flags with
                                // NEW_TASK alone.
                                mIntent = new Intent();
                                ComponentName cn = new ComponentName("com.tencent.mm"
                                        , "com.tencent.mm.plugin.fts.ui.FTSMainUI");
                                mIntent.setComponent(cn);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(mIntent);
                            } else {
                                ToastUtil.err("请先安装微信！");
                            }
                            break;
                        case TOOL_WX_CODE:
                            if (NormalSDK.checkPackName(MyApp.getContext()
                                    , "com.tencent.mm")) {
                                mIntent = new Intent("com.tencent.mm.ui.ShortCutDispatchAction");

                                mIntent.setPackage("com.tencent.mm");
                                mIntent.putExtra("LauncherUI.Shortcut.LaunchType", "launch_type_my_qrcode");
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(mIntent);
                            } else {
                                ToastUtil.err("请先安装微信！");
                            }
                            break;
                        case TOOL_WX_VIDEO:
                            if (NormalSDK.checkPackName(MyApp.getContext()
                                    , "com.tencent.mm")) {
                                mIntent = new Intent("com.tencent.mm.ui.ShortCutDispatchAction");

                                mIntent.setPackage("com.tencent.mm");
                                mIntent.putExtra("LauncherUI.Shortcut.LaunchType", "launch_type_voip");
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(mIntent);
                            } else {
                                ToastUtil.err("请先安装微信！");
                            }
                            break;
                        case TOOL_WX_AUDIO:
                            if (NormalSDK.checkPackName(MyApp.getContext()
                                    , "com.tencent.mm")) {
                                mIntent = new Intent("com.tencent.mm.ui.ShortCutDispatchAction");

                                mIntent.setPackage("com.tencent.mm");
                                mIntent.putExtra("LauncherUI.Shortcut.LaunchType", "launch_type_voip_audio");
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(mIntent);
                            } else {
                                ToastUtil.err("请先安装微信！");
                            }
                            break;
                        // These three branches verify a package and then open a fixed scheme URL
                        // through openUrlScheme. They ignore its return value, so a failed open
                        // shows no toast.
                        case TOOL_MT_SAO:
                            if (NormalSDK.checkPackName(MyApp.getContext()
                                    , "com.sankuai.meituan")) {
                                NormalSDK.getInstance().openUrlScheme(MyApp.getContext()
                                        , "imeituan://www.meituan.com/scanQRCode");
                            } else {
                                ToastUtil.err("请先安装美团！");
                            }
                            break;
                        case TOOL_BZ_SAO:
                            if (NormalSDK.checkPackName(MyApp.getContext()
                                    , "v.danmaku.bili")) {
                                NormalSDK.getInstance().openUrlScheme(MyApp.getContext()
                                        , "bilibili://qrcode");
                            } else {
                                ToastUtil.err("请先安装哔哩哔哩！");
                            }
                            break;
                        case TOOL_YSF_SAO:
                            if (NormalSDK.checkPackName(MyApp.getContext()
                                    , "com.unionpay")) {
                                NormalSDK.getInstance().openUrlScheme(MyApp.getContext()
                                        , "upwallet://native/scanCode");
                            } else {
                                ToastUtil.err("请先安装云闪付！");
                            }
                            break;
                        // Unlike the branches above, these three run no installation check here
                        // and leave all handling to NormalSDK.
                        case TOOL_ZFB_SAO:
                            NormalSDK.getInstance().openZfbZxing(MyApp.getContext());
                            break;
                        case TOOL_ZFB_SHOU:
                            NormalSDK.getInstance().openZfbShou(MyApp.getContext());
                            break;
                        case TOOL_ZFB_FU:
                            NormalSDK.getInstance().toolZfbCode(MyApp.getContext());
                            break;
                        // The toggles track state in static MyApp flags instead of querying the
                        // device. The first run turns the feature on and sets the flag, and the
                        // next run turns it off, so a change made outside the app leaves the flag
                        // out of step. The same pattern applies to the Bluetooth and light
                        // branches.
                        case SYSTEM_WIFI:
                            if (!MyApp.isOpenWifi) {
                                MyApp.isOpenWifi = true;
                                NormalSDK.getInstance().controlWifi(MyApp.getContext(), true);
                            } else {
                                MyApp.isOpenWifi = false;
                                NormalSDK.getInstance().controlWifi(MyApp.getContext(), false);
                            }
                            break;
                        case SYSTEM_BLUE:
                            if (!MyApp.isOpenBlue) {
                                MyApp.isOpenBlue = true;
                                NormalSDK.getInstance().controlBlueTooth(MyApp.getContext(), true);
                            } else {
                                MyApp.isOpenBlue = false;
                                NormalSDK.getInstance().controlBlueTooth(MyApp.getContext(), false);
                            }
                            break;
                        case SYSTEM_LIGHT:
                            if (!MyApp.isOpenLight) {
                                MyApp.isOpenLight = true;
                                NormalSDK.getInstance().controlLight(MyApp.getContext(), true);
                            } else {
                                MyApp.isOpenLight = false;
                                NormalSDK.getInstance().controlLight(MyApp.getContext(), false);
                            }
                            break;
                        // The stored progress value is passed unchanged as the volume argument.
                        case SYSTEM_VOLUME_NUM:
                            NormalSDK.getInstance().controlVolume(MyApp.getContext(), detailBean.getProgress());
                            break;
                        // Writing brightness needs the system-settings permission. Without it, a
                        // warning toast appears and the user is sent to the permission screen, and
                        // the stored progress is not applied on that run.
                        case SYSTEM_SCREEN_NUM:
                            //系统设置权限
                            if (YYPerUtils.hasSystemSetting()) {
                                NormalSDK.getInstance().saveBrightness(MyApp.getContext(), detailBean.getProgress());
                            } else {
                                ToastUtil.warning("请先打开系统设置！");
                                NormalSDK.getInstance().gotoSystemPermissionSetting(MyApp.getContext());
                            }
                            break;
                        // These branches only open settings screens and read nothing from the
                        // DetailBean.
                        case SYSTEM_GOTO_SETTING:
                            NormalSDK.getInstance().gotoSystemSetting(MyApp.getContext());
                            break;
                        case SYSTEM_GOTO_WIFI:
                            NormalSDK.getInstance().gotoSettingWifi(MyApp.getContext());
                            break;
                        case SYSTEM_GOTO_FLY:
                            NormalSDK.getInstance().gotoSettingFly(MyApp.getContext());
                            break;
                        case SYSTEM_GOTO_DEV:
                            NormalSDK.getInstance().gotoSettingDeveloper(MyApp.getContext());
                            break;
                        case SYSTEM_GOTO_TF:
                            NormalSDK.getInstance().gotoSettingMemory(MyApp.getContext());
                            break;
                        case SYSTEM_GOTO_APP:
                            NormalSDK.getInstance().gotoSettingAppList(MyApp.getContext());
                            break;
                        case SYSTEM_GOTO_AS:
                            NormalSDK.getInstance().gotoAccessibilityPermissionSetting(MyApp.getContext());
                            break;
                        case TIP_SPEAK:
                            NormalSDK.getInstance().speakText(MyApp.getContext(), detailBean.getText());
                            break;
                        // The stored progress value is passed unchanged as the vibration argument.
                        case TIP_VIBRARY:
                            ClickUtils.vibrary(MyApp.getContext(), detailBean.getProgress());
                            break;
                        // Any constant without its own case ends here and does nothing.
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                // The catch covers every synchronous branch, so an exception thrown by a NormalSDK
                // call or startActivity is printed rather than propagated to the caller.
                e.printStackTrace();
            }
        }
    }

    /**
     * isGif is forwarded to the dialog as is. The menu callback is left empty, so menu choices
     * in the viewer have no effect here.
     */
    private void showImg(boolean isGif, String path) {
        // The third argument is always false for images shown from this class.
        LayoutDialogUtil.getInstance()
                .buttomImgDialog(MyApp.getContext()
                        , isGif
                        , false
                        , path
                        , new LayoutDialogUtil.OnImgMenuListener() {
                            @Override
                            public void result(boolean isShared) {
                            }
                        });
    }

    /**
     * 刷新系统album
     */
    public static void noticSystem(String path) {
        // The work runs in two steps. First, insertImage adds the file to the media store under
        // its file name; its own catch lets the scan broadcast still go out if that step fails.
        // Second, the media-scanner broadcast asks the system to index the file.
        try {
            File file = new File(path);
            try {
                MediaStore.Images.Media.insertImage(MyApp.getContext().getContentResolver()
                        , file.getAbsolutePath()
                        , file.getName()
                        , null
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
            Uri uri = Uri.fromFile(new File(path));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(MyApp.getContext()
                        , MyApp.getContext().getPackageName() + ".fileprovider"
                        , new File(path));
            }
            MyApp.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
