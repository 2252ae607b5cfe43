/*
 * Robolectric tests for the floating ball. The main screen's switch needs the overlay permission
 * and saves the choice in DataUtil. Tapping the ball lists saved actions in a dialog, dragging it
 * saves its position as X and Y, and its stop type, width and alpha follow ActionSettingActivity's
 * controls. ball() idles and then searches WindowInspector's global window views for an attached
 * YYFloatView, so a ball the app has removed is not returned.
 */
package com.lin.xiahsfasttool.AD;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inspector.WindowInspector;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;

import com.example.yyfloatviewlibrary.YYFloatView;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.lin.xiahsfasttool.Action.ActionEnum;
import com.lin.xiahsfasttool.Activity.ActionMainActivityNew;
import com.lin.xiahsfasttool.Activity.ActionSettingActivity;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.Bean.SQL.DetailBean;
import com.lin.xiahsfasttool.Host;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.DataUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The floating ball: its switch and the overlay permission, its action list, dragging and its settings. */
@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {

    @Before
    public void clean() {
        // Puts the static flag back to false for each test, since a value set by an earlier test
        // would otherwise remain.
        ADSDK.mIsGDT = false;
        try {
            // A RuntimeException from destroy is swallowed, so setup goes on when no ball is there
            // to remove.
            YYFloatViewSDK.getInstance().destroy("locationMove"); // a ball left by an earlier test's app
        } catch (RuntimeException ignored) {
        }
    }

    /** The ball shown through WindowManager, or null, once removals have run. */
    private static YYFloatView ball() {
        Host.idle();
        for (View view : WindowInspector.getGlobalWindowViews()) {
            // Checking isAttachedToWindow skips a YYFloatView that is still listed but already
            // detached.
            if (view instanceof YYFloatView && view.isAttachedToWindow()) {
                return (YYFloatView) view;
            }
        }
        return null;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event with the same down and event time, dispatched straight to the
        // view. It is recycled because MotionEvent.obtain draws from a pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void switchWithoutOverlayPermissionWarnsAndStaysOff() {
        ActionMainActivityNew main = Host.mainScreen();
        ViewGroup row = main.findViewById(R.id.id_open_layout);
        // The switch is the last child of the open row.
        Switch ballSwitch = (Switch) row.getChildAt(row.getChildCount() - 1);
        ballSwitch.performClick();
        Host.idle();
        assertEquals("请先打开悬浮权限！", ShadowToast.getTextOfLatestToast());
        // Without the permission, the click starts the overlay settings page and leaves both the
        // switch and the saved flag off.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Host.nextStarted().getAction());
        assertFalse(ballSwitch.isChecked());
        assertFalse(DataUtil.getShowBall(Host.app()));
        assertNull(ball());

        ShadowSettings.setCanDrawOverlays(true);
        ballSwitch.performClick();
        assertTrue(ballSwitch.isChecked());
        assertTrue(DataUtil.getShowBall(Host.app()));
        // The switch saves the choice; the main screen shows the ball when it starts.
        Robolectric.buildActivity(ActionMainActivityNew.class).setup();
        Host.idle();
        assertNotNull(ball());
    }

    @Test
    public void ballListsActionsRunsOneAndFollowsDragAndSettings() {
        ShadowSettings.setCanDrawOverlays(true);
        DataUtil.setShowBall(Host.app(), true);
        DataUtil.setFirstData(Host.app(), false); // not the first start, which pins the ball in place
        Host.mainScreen();
        String url = "https://example.com/page";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        // Registering a browser for this exact ACTION_VIEW intent lets the web action resolve.
        shadowOf(Host.app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        DetailBean detail = new DetailBean();
        detail.setText(url);
        // A TOOL_WEB action whose detail text is the URL; the ball's list shows it under its name.
        ActionBeanSqlUtil.getInstance().add(new ActionBean(null, "web1", "我的网页", ActionEnum.TOOL_WEB.toString(), "", "", 0, "", detail));

        YYFloatView ball = ball();
        assertNotNull(ball);
        // A down and an up at the same point count as a tap, which opens the action list dialog.
        touch(ball, MotionEvent.ACTION_DOWN, 20, 20);
        touch(ball, MotionEvent.ACTION_UP, 20, 20);
        Host.idle();
        Host.tap(Host.root(Host.dialog()), "我的网页");
        Intent web = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(url, web.getDataString());

        touch(ball, MotionEvent.ACTION_DOWN, 20, 20);
        // Dragging by 100 and 50 pixels moves the window, and the new layout x and y are what
        // DataUtil saves.
        touch(ball, MotionEvent.ACTION_MOVE, 120, 70);
        touch(ball, MotionEvent.ACTION_UP, 120, 70);
        WindowManager.LayoutParams moved = (WindowManager.LayoutParams) ball.getLayoutParams();
        assertEquals(moved.x, DataUtil.getlocation(Host.app(), "X"));
        assertEquals(moved.y, DataUtil.getlocation(Host.app(), "Y"));

        ActionSettingActivity settings = Robolectric.buildActivity(ActionSettingActivity.class).setup().get();
        // The stop button saves ball type 1 and replaces the ball with a new view, which keeps the
        // saved x.
        settings.findViewById(R.id.id_bt_stop).performClick();
        assertEquals(1, DataUtil.getBallType(Host.app()));
        YYFloatView stopped = ball();
        assertNotSame(ball, stopped);
        assertEquals(moved.x, ((WindowManager.LayoutParams) stopped.getLayoutParams()).x);

        ((SeekBar) settings.findViewById(R.id.id_ball_seekbar_width)).setProgress(20);
        // Width progress 20 gives a 200-pixel ball.
        assertEquals(200, ball().getLayoutParams().width);
        ((SeekBar) settings.findViewById(R.id.id_ball_seekbar_alpha)).setProgress(100);
        // Alpha progress maps to 0–255: 100 gives 255, and 40 gives 255 * 40 / 100 = 102.
        assertEquals(255, ((ImageView) ball().getChildAt(0)).getImageAlpha());
        ((SeekBar) settings.findViewById(R.id.id_ball_seekbar_alpha)).setProgress(40);
        assertEquals(102, ((ImageView) ball().getChildAt(0)).getImageAlpha());
    }
}
