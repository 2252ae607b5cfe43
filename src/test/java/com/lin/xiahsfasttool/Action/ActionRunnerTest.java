/*
 * Robolectric tests that tap saved actions on the main screen's grid and check what each runner
 * does. They cover intents for a web page, URL schemes, an app launch and a scan action, a call
 * behind the phone permission, volume, brightness and torch, and silent mode behind notification
 * policy access. open() initializes MyApp, saves the given beans and opens the main screen. tap()
 * finds an item by name inside the recycler view. The static flags mIsGDT and isOpenLight are set
 * before each test and reset after it.
 */
package com.lin.xiahsfasttool.Action;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Process;
import android.provider.Settings;

import com.lin.xiahsfasttool.AD.ADSDK;
import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.Bean.SQL.DetailBean;
import com.lin.xiahsfasttool.Host;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Saved actions run from the main screen's grid (ActionAdapter's item click, DoActionSDK, NormalSDK):
 * one test per runner family. ADSDK.mIsGDT keeps the adapter's random ad branch out of the way.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionRunnerTest {

    /**
     * Set by open(), so each test must call open before tap.
     */
    private Activity main;

    @Before
    public void setUp() {
        ADSDK.mIsGDT = true;
        MyApp.isOpenLight = false;
    }

    @After
    public void tearDown() {
        ADSDK.mIsGDT = false;
        MyApp.isOpenLight = false;
    }

    /** Saves the actions and opens the main screen that lists them. */
    private void open(ActionBean... beans) {
        MyApp.getInstance().init();
        for (ActionBean bean : beans) {
            ActionBeanSqlUtil.getInstance().add(bean);
        }
        main = Host.mainScreen();
    }

    private static ActionBean action(String name, ActionEnum type, String text, int progress) {
        DetailBean detail = new DetailBean();
        detail.setText(text);
        detail.setProgress(progress);
        // Each action gets a fresh ID from createID, so actions built within the same millisecond
        // still get distinct IDs.
        return new ActionBean(null, TimeUtils.createID(), name, type.toString(), "", "", 0, TimeUtils.getCurrentTime(), detail);
    }

    private void tap(String name) {
        Host.tap(main.findViewById(R.id.recycler_view), name);
    }

    private static IntentFilter filter(String action, String category, String scheme) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        // A null scheme leaves the filter without data, as the launcher filter needs.
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        return filter;
    }

    @Test
    public void intentActionsOpenTheirTargetOrSayWhatIsMissing() throws Exception {
        ShadowPackageManager pm = shadowOf(Host.app().getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        pm.addActivityIfNotPresent(browser);
        pm.addIntentFilterForActivity(browser, filter(Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "https"));
        ComponentName notes = new ComponentName("org.example.notes", "org.example.notes.Main");
        pm.addActivityIfNotPresent(notes);
        pm.addIntentFilterForActivity(notes, filter(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null));
        ActionBean named = action("scheme", ActionEnum.TOOL_URL_SCHEME, "weixin://dl/scan", 0);
        // The app name set here is the one the scheme action's toast asks the user to install.
        named.getDetailBean().setPackName("com.tencent.mm");
        named.getDetailBean().setAppName("微信");
        ActionBean app = action("notes", ActionEnum.APP_OPEN_NEW, null, 0);
        app.getDetailBean().setPackName("org.example.notes");
        open(action("web", ActionEnum.TOOL_WEB, "https://example.org/a", 0), named,
                action("bare", ActionEnum.TOOL_URL_SCHEME, "nothing://here", 0), app,
                action("scan", ActionEnum.TOOL_WX_SAO, null, 0));

        tap("web");
        Intent web = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.org/a", web.getDataString());

        // A scheme nothing opens starts nothing and names the app when the action knows it.
        tap("scheme");
        assertNull(Host.nextStarted());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        tap("bare");
        assertNull(Host.nextStarted());
        assertEquals("无法打开此快捷方式，请确保已经安装目标应用！", ShadowToast.getTextOfLatestToast());

        tap("notes");
        Intent launch = Host.nextStarted();
        assertEquals(notes, launch.getComponent());
        // Only the NEW_TASK and CLEAR_TASK bits are compared, so other flags on the launch intent
        // are ignored.
        int fresh = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(fresh, launch.getFlags() & fresh);

        tap("scan");
        assertNull(Host.nextStarted());
        assertEquals("请先安装微信！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callAsksForThePhonePermissionThenDials() {
        open(action("call", ActionEnum.TOOL_CALL, "10086", 0));
        tap("call");
        // A denied grant starts nothing. The second tap asks again, and this time granting it
        // dials tel:10086.
        Host.answerPermission(Manifest.permission.CALL_PHONE, false);
        assertNull(Host.nextStarted());

        tap("call");
        Host.answerPermission(Manifest.permission.CALL_PHONE, true);
        Intent call = Host.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10086", call.getDataString());
    }

    @Test
    public void systemSwitchesSetVolumeBrightnessAndTorch() {
        AudioManager audio = (AudioManager) Host.app().getSystemService(Context.AUDIO_SERVICE);
        CameraManager cameras = (CameraManager) Host.app().getSystemService(Context.CAMERA_SERVICE);
        // Camera "0" declares no flash and camera "1" does, so the torch assertions read camera
        // "1".
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("1", flash);
        AppOpsManager ops = (AppOpsManager) Host.app().getSystemService(Context.APP_OPS_SERVICE);
        // An errored WRITE_SETTINGS op means the app may not write system settings, which sends
        // the screen action to the grant page.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), Host.app().getPackageName(), AppOpsManager.MODE_ERRORED);
        open(action("volume", ActionEnum.SYSTEM_VOLUME_NUM, null, 40),
                action("screen", ActionEnum.SYSTEM_SCREEN_NUM, null, 40),
                action("torch", ActionEnum.SYSTEM_LIGHT, null, 0));

        tap("volume");
        // 40% of ShadowAudioManager's music maximum, 15.
        assertEquals(15, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // 15 * 40 / 100 = 6.
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Without the write-settings grant the runner opens its page and leaves the brightness.
        tap("screen");
        Intent page = Host.nextStarted();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, page.getAction());
        assertEquals("package:" + Host.app().getPackageName(), page.getDataString());
        // The -1 default shows that no brightness was ever written.
        assertEquals(-1, Settings.System.getInt(Host.app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), Host.app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        tap("screen");
        // 40% of the 0–255 brightness range: 255 * 40 / 100 = 102.
        assertEquals(102, Settings.System.getInt(Host.app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));

        // The torch of the camera that has a flash goes on, then off.
        tap("torch");
        assertTrue(shadowOf(cameras).getTorchMode("1"));
        assertTrue(MyApp.isOpenLight);
        tap("torch");
        assertFalse(shadowOf(cameras).getTorchMode("1"));
        assertFalse(MyApp.isOpenLight);
    }

    @Test
    public void silentModeNeedsNotificationPolicyAccess() {
        AudioManager audio = (AudioManager) Host.app().getSystemService(Context.AUDIO_SERVICE);
        NotificationManager notifications = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        open(action("quiet", ActionEnum.SYSTEM_MODEL_QUEIT, null, 0));

        tap("quiet");
        // Without notification policy access, the tap opens that settings page and the ringer
        // stays normal.
        assertEquals("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS", Host.nextStarted().getAction());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        tap("quiet");
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
    }
}
