/*
 * Opens each add screen under Robolectric, checks its grid against the expected catalogue, taps
 * tiles and reads the saved ActionBean back through ActionBeanSqlUtil. The helpers build tiles by
 * calling the grid adapter's getView directly, so names and taps do not depend on which children
 * the GridView has laid out. Entries that need details are driven through their dialogs: a text
 * field, a seek bar, and the app grid's search field. One test turns a settings switch off and
 * checks that the add screen then stays open after a save.
 */
package com.lin.xiahsfasttool.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.lin.xiahsfasttool.Action.ActionEnum;
import com.lin.xiahsfasttool.Action.Core.SDKWxUrlScheme;
import com.lin.xiahsfasttool.Action.Dev.ActonDev001;
import com.lin.xiahsfasttool.Action.Dev.ActonDev002;
import com.lin.xiahsfasttool.Action.Dev.ActonDev003;
import com.lin.xiahsfasttool.Action.Dev.ActonDev004;
import com.lin.xiahsfasttool.Action.Dev.ActonDev005;
import com.lin.xiahsfasttool.Action.Dev.ActonDev006;
import com.lin.xiahsfasttool.Action.Dev.ActonDev007;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.Host;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.ImgUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The add screens: each lists its catalogue and saves the tapped entry, asking for details first where needed. */
@RunWith(RobolectricTestRunner.class)
public class ActionAddScreensTest {

    /**
     * setup() runs the lifecycle up to resumed. The idle afterwards lets queued work fill the
     * grid.
     */
    private static Activity screen(Class<? extends Activity> cls) {
        Activity activity = Robolectric.buildActivity(cls).setup().get();
        Host.idle();
        return activity;
    }

    private static List<String> shown(Activity screen) {
        GridView grid = screen.findViewById(R.id.id_gridview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Builds a fresh view for every adapter position instead of reading laid-out children,
            // so entries beyond the visible area are listed too.
            names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.id_name)).getText().toString());
        }
        return names;
    }

    private static List<String> names(ActionEnum... types) {
        return Arrays.stream(types).map(ActionEnum::getActionName).collect(Collectors.toList());
    }

    /** Taps the tile as the grid builds it. */
    private static void tapTile(Activity screen, String name) {
        GridView grid = screen.findViewById(R.id.id_gridview);
        // The position is the name's index in shown, which follows the adapter's order.
        grid.getAdapter().getView(shown(screen).indexOf(name), null, grid).performClick();
        Host.idle();
    }

    private static List<ActionBean> allSaved(ActionEnum type) {
        // searchAll returns every saved action. Only those whose type string equals the enum's
        // toString are kept.
        return ActionBeanSqlUtil.getInstance().searchAll().stream()
                .filter(bean -> type.toString().equals(bean.getActionType())).collect(Collectors.toList());
    }

    private static ActionBean saved(ActionEnum type) {
        List<ActionBean> saved = allSaved(type);
        // Throws instead of returning null, so a missing save fails with the type in its message.
        if (saved.isEmpty()) {
            throw new AssertionError("no saved " + type);
        }
        return saved.get(0);
    }

    /** The screen lists the names, its first tile shows an icon, and each tap of the type's tile saves it. */
    private static void check(Class<? extends Activity> cls, List<String> names, ActionEnum type) {
        Activity screen = screen(cls);
        assertEquals(names, shown(screen));
        GridView grid = screen.findViewById(R.id.id_gridview);
        // Glide puts the catalogue's image in place of the layout's placeholder (its threads may take a while).
        ImageView img = grid.getChildAt(0).findViewById(R.id.id_img);
        // Idles up to 20 rounds and stops as soon as Glide has replaced the placeholder drawable.
        for (int i = 0; i < 20 && !(img.getDrawable() instanceof GlideDrawable); i++) {
            Host.idle();
        }
        assertTrue(img.getDrawable() instanceof GlideDrawable);
        tapTile(screen, type.getActionName());
        ActionBean bean = saved(type);
        assertEquals(type.getActionName(), bean.getActionName());
        Bitmap icon = ImgUtil.stringToBitMap(bean.getActionImg());
        // The stored icon is decoded from its string and must be 100 px wide.
        assertEquals(100, icon.getWidth());
        // A second tap adds a second row rather than replacing the first, so this type now has
        // exactly 2 rows.
        tapTile(screen, type.getActionName());
        assertEquals(2, allSaved(type).size());
    }

    @Test
    public void eachAddScreenListsItsCatalogueAndSavesTheTappedEntry() {
        // The WeChat screen's catalogue comes from SDKWxUrlScheme in its declared order, not from
        // ActionEnum.
        check(ActionAddWxActivity.class, Arrays.stream(SDKWxUrlScheme.values()).map(SDKWxUrlScheme::getName).collect(Collectors.toList()), ActionEnum.TOOL_WX_FU);
        check(ActionAddZfbActivity.class, names(ActionEnum.TOOL_ZFB_SAO, ActionEnum.TOOL_ZFB_SHOU, ActionEnum.TOOL_ZFB_FU), ActionEnum.TOOL_ZFB_SHOU);
        // The saved TOOL_ZFB_SHOU entry carries Alipay's package name in its detail.
        assertEquals("com.eg.android.AlipayGphone", saved(ActionEnum.TOOL_ZFB_SHOU).getDetailBean().getPackName());
        check(ActionAddZxingActivity.class, names(ActionEnum.TOOL_ZXING_RESLOVE, ActionEnum.TOOL_WX_SAO, ActionEnum.TOOL_ZFB_SAO,
                ActionEnum.TOOL_MT_SAO, ActionEnum.TOOL_BZ_SAO, ActionEnum.TOOL_YSF_SAO), ActionEnum.TOOL_MT_SAO);
        // The tools screen lists the TOOL_ types in their order, less the three scan entries of other apps.
        check(ActionAddToolActivity.class, Arrays.stream(ActionEnum.values())
                .filter(e -> e.name().startsWith("TOOL_") && !e.name().matches("TOOL_(MT|BZ|YSF)_SAO"))
                .map(ActionEnum::getActionName).collect(Collectors.toList()), ActionEnum.TOOL_SHORTCUT_RECT_SHARE);
        // The system screen lists every SYSTEM_ type in ActionEnum declaration order.
        check(ActionAddSystemActivity.class, Arrays.stream(ActionEnum.values()).filter(e -> e.name().startsWith("SYSTEM_"))
                .map(ActionEnum::getActionName).collect(Collectors.toList()), ActionEnum.SYSTEM_WIFI);
    }

    @Test
    public void detailEntriesAskThroughTheirDialogs() {
        // Text entry: an empty field warns and saves nothing; a filled one is saved with it.
        Activity tools = screen(ActionAddToolActivity.class);
        // TOOL_CALL needs a text, so the tap opens an input dialog instead of saving at once.
        tapTile(tools, ActionEnum.TOOL_CALL.getActionName());
        Host.tap(Host.root(Host.dialog()), "确定");
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        // Nothing has been saved yet in this test, so an empty table shows the empty field stopped
        // the save.
        assertTrue(ActionBeanSqlUtil.getInstance().searchAll().isEmpty());
        tapTile(tools, ActionEnum.TOOL_CALL.getActionName());
        Dialog edit = Host.dialog();
        ((EditText) edit.findViewById(R.id.editText)).setText("10086");
        Host.tap(Host.root(edit), "确定");
        assertEquals("10086", saved(ActionEnum.TOOL_CALL).getDetailBean().getText());
        // After this save the add screen finishes. The auto-back test below shows that this
        // depends on the setting.
        assertTrue(tools.isFinishing());

        // Volume takes its percentage from the seek bar.
        Activity system = screen(ActionAddSystemActivity.class);
        tapTile(system, ActionEnum.SYSTEM_VOLUME_NUM.getActionName());
        Dialog progress = Host.dialog();
        ((SeekBar) progress.findViewById(R.id.id_seekbar)).setProgress(40);
        assertEquals("40%", ((TextView) progress.findViewById(R.id.id_value)).getText().toString());
        Host.tap(Host.root(progress), "确定");
        assertEquals(40, saved(ActionEnum.SYSTEM_VOLUME_NUM).getDetailBean().getProgress());
    }

    @Test
    public void autoBackSwitchedOffKeepsTheAddScreenOpen() {
        ActionSettingActivity settings = Robolectric.buildActivity(ActionSettingActivity.class).setup().get();
        ViewGroup row = settings.findViewById(R.id.id_autoback_layout);
        // Clicks the last child of the auto-back row once, switching auto-back off from its
        // starting state.
        row.getChildAt(row.getChildCount() - 1).performClick();
        Activity system = screen(ActionAddSystemActivity.class);
        tapTile(system, ActionEnum.SYSTEM_WIFI.getActionName());
        saved(ActionEnum.SYSTEM_WIFI);
        // Unlike the TOOL_CALL save above, the screen keeps running after the save.
        assertFalse(system.isFinishing());
    }

    private static EditText searchField(Activity activity) {
        // The search field is the first child of the edit_view container.
        return (EditText) ((ViewGroup) activity.findViewById(R.id.edit_view)).getChildAt(0);
    }

    @Test
    public void appSearchFieldFiltersTheAppGridOnEachChange() {
        Host.install(true, 0);
        // Two more installed apps with different labels give the filter exactly one match for 记事.
        Host.installApp("com.example.notes", "记事本");
        Host.installApp("com.example.calc", "计算器");
        // Typing before the app list has loaded filters nothing, and the list still comes.
        for (Class<? extends Activity> cls : Arrays.asList(ActionAddAppActivity.class, ActonDev001.class, ActonDev002.class,
                ActonDev003.class, ActonDev004.class, ActonDev005.class, ActonDev006.class, ActonDev007.class)) {
            // Only create runs here, so the field changes before start and resume have run.
            Activity early = Robolectric.buildActivity(cls).create().get();
            searchField(early).setText("记事");
            Host.idle();
            // The class name is the failure message, naming the screen that failed. At least the
            // two apps installed above must still be listed.
            assertTrue(cls.getName(), ((GridView) early.findViewById(R.id.id_gridview)).getAdapter().getCount() >= 2);
        }
        Activity activity = screen(ActionAddAppActivity.class);
        GridView grid = activity.findViewById(R.id.id_gridview);
        int all = grid.getAdapter().getCount();
        assertTrue(all >= 2);
        EditText edit = searchField(activity);
        edit.setText("记事");
        Host.idle();
        // Only 记事本 contains 记事, so one app remains.
        assertEquals(1, grid.getAdapter().getCount());
        assertTrue(Host.texts(grid).contains("记事本"));
        edit.setText("");
        Host.idle();
        // Clearing the field restores the full count taken before filtering.
        assertEquals(all, grid.getAdapter().getCount());
    }
}
