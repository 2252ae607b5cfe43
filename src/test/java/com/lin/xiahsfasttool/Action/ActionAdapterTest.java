/*
 * Robolectric tests that an action's icon, changed from either the grid's long-press menu or the
 * floating list's long-press menu, is saved as a chosen app's icon. setUp leaves exactly one
 * action, "a1", with no image, installs an app with a 24x16 icon, grants the overlay permission,
 * then posts ChangeActionBean(true) on the default EventBus and idles. pickAppIcon then walks the
 * icon menu, finds the app by name in the AlertDialog's adapter, and decodes the saved image
 * through ImgUtil to check its size.
 */
package com.lin.xiahsfasttool.Action;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Adapter;

import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.lin.xiahsfasttool.Activity.ActionMainActivityNew;
import com.lin.xiahsfasttool.Bean.ChangeActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.Bean.SQL.DetailBean;
import com.lin.xiahsfasttool.Host;
import com.lin.xiahsfasttool.Util.ImgUtil;
import com.lin.xiahsfasttool.Util.LayoutDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing an action's icon to an app's icon from the long-press menus is saved. */
@RunWith(RobolectricTestRunner.class)
public class ActionAdapterTest {
    private static final String NOTES = "com.example.notes";

    /** A main screen over one saved action without icon, and a launchable app with a 24x16 icon. */
    private ActionMainActivityNew setUp() {
        ActionMainActivityNew activity = Host.mainScreen();
        // Clears whatever actions the database already holds, so "a1" is the only one listed.
        ActionBeanSqlUtil.getInstance().delAll();
        ActionBeanSqlUtil.getInstance().add(new ActionBean(null, "a1", "乘车码", "TOOL_ZFB_XIAO", "", "", 0, "", new DetailBean()));
        Host.installApp(NOTES, "便签");
        Bitmap icon = Bitmap.createBitmap(Host.app().getResources().getDisplayMetrics(), 24, 16, Bitmap.Config.ARGB_8888);
        shadowOf(Host.app().getPackageManager()).setUnbadgedApplicationIcon(NOTES, new BitmapDrawable(Host.app().getResources(), icon));
        ShadowSettings.setCanDrawOverlays(true);
        EventBus.getDefault().post(new ChangeActionBean(true));
        Host.idle();
        return activity;
    }

    /** The icon menu's 应用图标, then the app in choseAPP's list; the action's saved icon is that app's. */
    private void pickAppIcon() {
        Host.tap(Host.root(Host.dialog()), "应用图标");
        AlertDialog apps = ShadowAlertDialog.getLatestAlertDialog();
        Adapter list = shadowOf(apps).getAdapter();
        // Only the app whose name matches is clicked; if several match, the last one wins.
        int notes = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if ("便签".equals(((AppBean) list.getItem(i)).getAppName())) {
                notes = i;
            }
        }
        shadowOf(apps).clickOnItem(notes);
        Host.idle();
        Bitmap icon = ImgUtil.stringToBitMap(ActionBeanSqlUtil.getInstance().searchByID("a1").getActionImg());
        // The decoded image keeps the app icon's 24x16 size, so the saved image is that icon
        // unscaled.
        assertEquals(24, icon.getWidth());
        assertEquals(16, icon.getHeight());
    }

    private static void longPress(View root, String text) {
        View view = Host.withText(root, text);
        // The text view may not take long clicks itself, so this climbs to the first ancestor that
        // does.
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        assertTrue(view.performLongClick());
        Host.idle();
    }

    @Test
    public void gridIconChangeIsSaved() {
        longPress(Host.root(setUp()), "乘车码");
        Host.tap(Host.root(Host.dialog()), "修改图片");
        pickAppIcon();
    }

    @Test
    public void floatingListIconChangeIsSaved() {
        setUp();
        // The floating list's menu labels the item "修改图标", where the grid uses "修改图片".
        LayoutDialogUtil.getInstance().showAutoList(Host.app());
        Host.idle();
        longPress(Host.root(Host.dialog()), "乘车码");
        Host.tap(Host.root(Host.dialog()), "修改图标");
        pickAppIcon();
    }
}
