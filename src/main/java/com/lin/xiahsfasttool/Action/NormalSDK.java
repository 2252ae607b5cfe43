/*
 * Carries out the shortcut actions on the device through Android system services and intents,
 * reached as a singleton through getInstance. Almost every method catches and logs its exceptions,
 * so a failed action ends silently; only checkPackName, openUrlScheme and openWeb report an
 * outcome. Every Activity start adds FLAG_ACTIVITY_NEW_TASK, in startIntent, openUrlScheme or
 * openApp, so a non-Activity context can start it. The only state, mTextToSpeech, is replaced on
 * each speakText call.
 */
package com.lin.xiahsfasttool.Action;

import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;

import com.lin.xiahsfasttool.Action.Core.SDKAppUrlSchemeEnum;
import com.lin.xiahsfasttool.Action.Core.SDKWxUrlScheme;

/**
 * 动作的系统实现：打开应用、情景模式、URL Scheme、网页、剪贴板、拨号、开关与设置页、语音播报。
 * Every start goes through the given (application) context, so each intent carries NEW_TASK.
 */
public class NormalSDK {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and all callers
     * share the same mTextToSpeech.
     */
    private static final NormalSDK ourInstance = new NormalSDK();
    /**
     * Engine created by the latest speakText call; its onInit callback speaks through this field.
     */
    private TextToSpeech mTextToSpeech;

    private NormalSDK() {
    }

    public static NormalSDK getInstance() {
        return ourInstance;
    }

    /**
     * 判断应用是否已安装
     */
    public static boolean checkPackName(Context context, String packName) {
        try {
            // Flags 0 requests only the basic package info; a missing package raises
            // NameNotFoundException, which becomes false.
            context.getPackageManager().getPackageInfo(packName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * restart: 以新的任务栈打开（清掉该应用原有的界面）
     */
    public void openApp(Context context, String packName, boolean restart) {
        try {
            // getLaunchIntentForPackage returns null for a package with no launcher entry; the
            // NullPointerException that follows is caught and logged, and nothing opens.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packName);
            // With restart, CLEAR_TASK (which takes effect only together with NEW_TASK) empties
            // the app's existing task before its launch activity starts.
            intent.addFlags(restart ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK : Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //静音
    public void noRingAndVibrateModel(Context context) {
        setRingerMode(context, AudioManager.RINGER_MODE_SILENT);
    }

    //震动
    public void vibrateModel(Context context) {
        setRingerMode(context, AudioManager.RINGER_MODE_VIBRATE);
    }

    //响铃
    public void ringAndVibrateModel(Context context) {
        setRingerMode(context, AudioManager.RINGER_MODE_NORMAL);
    }

    /**
     * Shared by the three ringer shortcuts; if the system refuses a mode change, such as silent
     * without Do Not Disturb access, the refusal is only logged.
     */
    private void setRingerMode(Context context, int mode) {
        try {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return false when no installed app opens the link
     */
    public boolean openUrlScheme(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Resolving before starting makes an unhandled link return false instead of throwing
            // ActivityNotFoundException.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean openWeb(Context context, String url) {
        // Web pages open the same way as schemes: an http link resolves to a browser when one is
        // installed, otherwise this returns false.
        return openUrlScheme(context, url);
    }

    public void setCopyText(Context context, String text) {
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The label "text" is only the clip's description; the plain text is what other apps
            // paste.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void talkQQ(Context context, String qq) {
        // The scheme from SDKAppUrlSchemeEnum.US_QQ_Lin is a format string, and String.format
        // inserts the given number into it.
        openUrlScheme(context, String.format(SDKAppUrlSchemeEnum.US_QQ_Lin.getUrlScheme(), qq));
    }

    public void call(Context context, String number) {
        // ACTION_CALL dials immediately and needs the CALL_PHONE permission; without it
        // startActivity throws, and the failure is only logged.
        startIntent(context, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    public void openIntent(Context context, String action) {
        // Starts whatever activity answers the bare action with no data; an unmatched action is
        // logged and nothing opens.
        startIntent(context, new Intent(action));
    }

    //微信扫一扫
    public void toolWxZxing(Context context) {
        // Built as an intent addressed to one package from the action, package and extra stored in
        // SDKWxUrlScheme, rather than from a link.
        SDKWxUrlScheme scheme = SDKWxUrlScheme.US_WX_zxing;
        Intent intent = new Intent(scheme.getAction());
        intent.setPackage(scheme.getApkName());
        intent.putExtra(scheme.getExtraKey(), scheme.getExtraValue());
        startIntent(context, intent);
    }

    //支付宝扫一扫
    public void openZfbZxing(Context context) {
        // Uses the same link as SDKZfbUrlScheme.US_ZFB_zxing; the result of openUrlScheme is
        // dropped, so a missing app goes unreported.
        openUrlScheme(context, "alipayqr://platformapi/startapp?saId=10000007");
    }

    //支付宝收钱
    public void openZfbShou(Context context) {
        openUrlScheme(context, "alipayqr://platformapi/startapp?saId=20000123");
    }

    //支付宝付款码
    public void toolZfbCode(Context context) {
        openUrlScheme(context, "alipayqr://platformapi/startapp?saId=20000056");
    }

    /**
     * Android 10 起应用不能开关WiFi，改为弹出系统的WiFi面板
     */
    public void controlWifi(Context context, boolean open) {
        // From Android 10 (Q) the open argument is ignored and the user switches WiFi in the
        // system panel instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startIntent(context, new Intent(Settings.Panel.ACTION_WIFI));
            return;
        }
        // On older versions WifiManager is taken from the application context rather than the
        // caller's context.
        try {
            ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(open);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void controlBlueTooth(Context context, boolean open) {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // No default adapter means the device has no Bluetooth, so the method returns without
            // doing anything.
            if (adapter == null) {
                return;
            }
            if (open) {
                // enable and disable return at once while the radio switches asynchronously;
                // failures such as a missing permission are only logged.
                adapter.enable();
            } else {
                adapter.disable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //手电筒
    public void controlLight(Context context, boolean open) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            // Switches the torch of the first camera that reports a flash unit and stops there, so
            // only one torch is ever changed.
            for (String id : manager.getCameraIdList()) {
                Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    manager.setTorchMode(id, open);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 媒体音量设为最大值的 percent%
     */
    public void controlVolume(Context context, int percent) {
        try {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Integer division rounds down: a maximum of 15 at 50% gives 7; FLAG_SHOW_UI shows the
            // system volume slider.
            am.setStreamVolume(AudioManager.STREAM_MUSIC, max * percent / 100, AudioManager.FLAG_SHOW_UI);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 屏幕亮度设为 percent%（手动亮度模式，0..255）
     */
    public void saveBrightness(Context context, int percent) {
        try {
            // Manual mode is set first so that automatic brightness does not override the value;
            // both writes need the permission that gotoSystemPermissionSetting opens, and without
            // it they throw and are logged.
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE
                    , Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            // Expects percent in 0..100: 50% maps to 50 * 255 / 100 = 127.
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, percent * 255 / 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void gotoSystemSetting(Context context) {
        startIntent(context, new Intent(Settings.ACTION_SETTINGS));
    }

    public void gotoSettingWifi(Context context) {
        startIntent(context, new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public void gotoSettingFly(Context context) {
        startIntent(context, new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
    }

    public void gotoSettingDeveloper(Context context) {
        startIntent(context, new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
    }

    public void gotoSettingMemory(Context context) {
        startIntent(context, new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
    }

    public void gotoSettingAppList(Context context) {
        startIntent(context, new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
    }

    public void gotoAccessibilityPermissionSetting(Context context) {
        startIntent(context, new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    //修改系统设置权限
    public void gotoSystemPermissionSetting(Context context) {
        // The package: Uri opens this app's own write-settings switch rather than the list of all
        // apps.
        startIntent(context, new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS
                , Uri.parse("package:" + context.getPackageName())));
    }

    /**
     * 语音播报：引擎初始化完成后朗读
     */
    public void speakText(Context context, final String text) {
        // Each call builds a new engine, and the text is spoken only after that engine reports
        // SUCCESS; the id "speakText" tags the utterance.
        mTextToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speakText");
                }
            }
        });
    }

    private void startIntent(Context context, Intent intent) {
        try {
            // NEW_TASK lets a non-Activity context start the intent; any failure, including no
            // matching activity, is logged and dropped.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
