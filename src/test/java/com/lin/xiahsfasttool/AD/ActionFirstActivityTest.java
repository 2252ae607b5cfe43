package com.lin.xiahsfasttool.AD;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.lin.xiahsfasttool.Activity.ActionMainActivityNew;
import com.lin.xiahsfasttool.Host;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: the splash's agreement dialog on a first run, and both ways out of it. */
@RunWith(RobolectricTestRunner.class)
public class ActionFirstActivityTest {

    /**
     * Confirms the package's launch intent targets ActionFirstActivity, then builds the splash
     * from that same intent.
     */
    private ActionFirstActivity launch() {
        Host.install(true, 0);
        Intent launch = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
        assertEquals(ActionFirstActivity.class.getName(), launch.getComponent().getClassName());
        ActionFirstActivity activity = Robolectric.buildActivity(ActionFirstActivity.class, launch).setup().get();
        Host.idle();
        return activity;
    }

    @Test
    public void firstRunShowsAgreementAndAgreeingReachesMainScreen() {
        ActionFirstActivity activity = launch();
        Dialog dialog = Host.dialog();
        assertNotNull(dialog);
        assertTrue(Host.texts(Host.root(dialog)).contains("《隐私政策》"));

        // Agreeing without the checkbox keeps the dialog and the first-run flag.
        Host.tap(Host.root(dialog), "同意");
        assertTrue(dialog.isShowing());
        // The first-run flag is cleared only once agreement is accepted with the checkbox ticked.
        assertTrue(DataUtil.getFirstTip(activity));

        ((CheckBox) dialog.findViewById(R.id.id_checkbox)).setChecked(true);
        Host.tap(Host.root(dialog), "同意");
        assertFalse(dialog.isShowing());
        assertFalse(DataUtil.getFirstTip(activity));
        // The app init runs only after agreement. Declining leaves mHasInit false.
        assertTrue(MyApp.getInstance().mHasInit);
        // freshAD cannot reach the config host (the tests' HTTP stays on this machine): it answers
        // false and the splash goes on to the main screen.
        Host.idle();
        Intent next = Host.nextStarted();
        assertEquals(ActionMainActivityNew.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decliningClosesTheSplashWithoutInit() {
        ActionFirstActivity activity = launch();
        Host.tap(Host.root(Host.dialog()), "不同意");
        assertTrue(activity.isFinishing());
        assertFalse(MyApp.getInstance().mHasInit);
        // Declining opens no other screen.
        assertNull(Host.nextStarted());
    }
}
