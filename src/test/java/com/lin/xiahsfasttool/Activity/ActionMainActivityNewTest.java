/*
 * Drives the main screen under Robolectric through the Host helper. Host.mainScreen builds the
 * screen as a debug build installed now, Host.install then moves the install time, and Host.idle
 * and Host.nextStarted read what each tap led to. The add button's gate is checked against install
 * age and the stored vip flag, the EventBus registration against the activity lifecycle, and the
 * bt_left long-press against the screens it starts and what those screens do.
 */
package com.lin.xiahsfasttool.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.brabevel.yycamerasdklibrary.Core.YYCameraSDK_Activity;
import com.brabevel.yycamerasdklibrary.YYCameraSDK;
import com.lin.xiahsfasttool.AD.ADSDK;
import com.lin.xiahsfasttool.Host;
import com.lin.xiahsfasttool.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's one-day trial gate on the add button, its list-change subscription, and the debug build's long-press on bt_left. */
@RunWith(RobolectricTestRunner.class)
public class ActionMainActivityNewTest {

    @Before
    public void reset() {
        // ADSDK.mIsGDT is a static field, so it is set before each test and every test here starts
        // from the same value.
        ADSDK.mIsGDT = false;
    }

    /** Taps add; the chooser may come after the failed ad config fetch of the random ad branch. */
    private Intent add(ActionMainActivityNew main) {
        // The click only queues work, so the loop idles up to 20 times and stops at the first
        // started intent. Each Host.idle sleeps about 300 ms over ten rounds, so this waits at
        // most about 6 s and returns null if nothing was started in that time.
        main.findViewById(R.id.bt_add_action).performClick();
        Intent next = null;
        for (int i = 0; i < 20 && next == null; i++) {
            Host.idle();
            next = Host.nextStarted();
        }
        return next;
    }

    @Test
    public void trialGateAsksForVipAfterOneDay() {
        ActionMainActivityNew main = Host.mainScreen();
        // 2 * 24 * 60 is 2880 minutes, an install two days old and past the one-day trial. The
        // debug flag stays set.
        Host.install(true, 2 * 24 * 60);
        // Tapped directly rather than through add(), since no intent is expected and the polling
        // loop would only wait out all 20 rounds.
        main.findViewById(R.id.bt_add_action).performClick();
        Host.idle();
        assertNull(Host.nextStarted());
        AlertDialog vip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(vip.isShowing());
        assertEquals("您好，请开通会员后再继续使用哦！", shadowOf(vip).getMessage().toString());
        vip.dismiss();

        // A VIP passes the gate after the trial; anyone passes within the first day.
        Host.app().getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE).edit().putBoolean("vip", true).commit();
        assertEquals(ActionChoseTypeActivity.class.getName(), add(main).getComponent().getClassName());
        // The vip flag is cleared before the next case, so only install age, now 0 minutes, can
        // let the tap through.
        Host.app().getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE).edit().clear().commit();
        Host.install(true, 0);
        assertEquals(ActionChoseTypeActivity.class.getName(), add(main).getComponent().getClassName());
        // Neither passing tap created an AlertDialog, so the latest one is still the prompt
        // dismissed above.
        assertSame(vip, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void destroyedScreenNoLongerTakesListChanges() {
        Host.mainScreen();
        // A second instance, built after Host.mainScreen has set the install time and the
        // agreement flag, so its registration can be followed through destroy on its own.
        ActivityController<ActionMainActivityNew> controller = Robolectric.buildActivity(ActionMainActivityNew.class).setup();
        // setup() runs create, start and resume, so the registration is made within that
        // lifecycle. destroy must remove it, or EventBus would keep delivering list changes to the
        // dead screen.
        assertTrue(EventBus.getDefault().isRegistered(controller.get()));
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(controller.get()));
    }

    @Test
    public void debugLongPressOpensCameraAndIconList() {
        ActionMainActivityNew main = Host.mainScreen();
        // performLongClick returns true only when a listener consumed the long press. The debug
        // install from Host.mainScreen is in effect here.
        assertTrue(main.findViewById(R.id.bt_left).performLongClick());
        // Robolectric hands the started intents back last first.
        Intent list = Host.nextStarted();
        assertEquals(hsqucikappBaseSetActivity007.class.getName(), list.getComponent().getClassName());
        Intent camera = Host.nextStarted();
        assertEquals(YYCameraSDK_Activity.class.getName(), camera.getComponent().getClassName());
        assertEquals(YYCameraSDK.TYPE_IDCARD_FRONT, camera.getIntExtra(YYCameraSDK.TAKE_TYPE, 0));

        // The list screen is built from the very intent the long press sent, so any extras on it
        // reach the screen.
        hsqucikappBaseSetActivity007 icons = Robolectric.buildActivity(hsqucikappBaseSetActivity007.class, list).setup().get();
        // This counts the adapter's items, not the rows laid out, so the check does not depend on
        // screen height.
        assertEquals(100, ((ListView) icons.findViewById(R.id.id_listview)).getAdapter().getCount());
        // Drops any intents still queued, so the next one read can only come from the settings
        // tap.
        shadowOf(Host.app()).clearNextStartedActivities();
        icons.findViewById(R.id.id_setting).performClick();
        assertEquals(ActionSettingActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        icons.findViewById(R.id.id_back).performClick();
        // isFinishing becomes true once finish() is called, so the back button closes this screen
        // rather than opening another.
        assertTrue(icons.isFinishing());
    }
}
