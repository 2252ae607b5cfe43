package com.lin.xiahsfasttool.Activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;

import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.Action.ActionEnum;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.Host;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.DataUtil;
import com.lin.xiahsfasttool.wxapi.AboutUsActivity;
import com.brabevel.yyviewsdklibrary.SignEnum;
import com.brabevel.yyviewsdklibrary.YYSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The UI library stand-ins as the screens use them: grid, drawer, title bars, rows, switches, edit dialogs, text fields. */
@RunWith(RobolectricTestRunner.class)
public class LibraryViewsTest {

    private static void save(String name, int sort) {
        ActionBeanSqlUtil.getInstance().add(new ActionBean(null, "id" + sort, name, ActionEnum.TOOL_WEB.toString(), "", "", sort, "", null));
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void mainScreenShowsSavedActionsInTwoColumns() {
        Host.install(true, 0);
        MyApp.getInstance().init();
        save("打开网页一", 0);
        save("拨打电话", 1);
        save("打开网页二", 2);
        ActionMainActivityNew activity = Host.mainScreen();
        ViewGroup grid = activity.findViewById(R.id.recycler_view);
        assertEquals(3, grid.getChildCount());
        View a = grid.getChildAt(0), b = grid.getChildAt(1), c = grid.getChildAt(2);
        assertTrue(Host.texts(a).contains("打开网页一"));
        assertTrue(a.getWidth() > 0 && a.getHeight() > 0);
        assertTrue(b.getLeft() >= a.getRight());
        assertEquals(a.getTop(), b.getTop());
        assertEquals(a.getLeft(), c.getLeft());
        assertTrue(c.getTop() >= a.getBottom());

        // The signing check stays in force: no build here carries the maker's certificate.
        assertFalse(YYSDK.getInstance().isRightSign(SignEnum.haifei));
    }

    @Test
    public void drawerOpensFromBtLeftAndItsRowsAnswerTaps() {
        ActionMainActivityNew activity = Host.mainScreen();
        View drawer = activity.findViewById(R.id.id_left);
        assertEquals(View.GONE, drawer.getVisibility());
        activity.findViewById(R.id.bt_left).performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());

        activity.findViewById(R.id.id_bt_update).performClick();
        Host.idle();
        assertEquals("已经是最新版本！", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.id_about_us).performClick();
        assertEquals(AboutUsActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void titleBarBackClosesScreensAndSettingsSwitchSavesAutoBack() {
        Host.install(true, 0);
        ActionChoseTypeActivity chose = Robolectric.buildActivity(ActionChoseTypeActivity.class).setup().get();
        Host.tap(Host.root(chose), "返回");
        assertTrue(chose.isFinishing());

        ActionSettingActivity settings = Robolectric.buildActivity(ActionSettingActivity.class).setup().get();
        assertTrue(DataUtil.getAutoBack(settings));
        Switch autoBack = first(settings.findViewById(R.id.id_autoback_layout), Switch.class);
        assertTrue(autoBack.isChecked());
        autoBack.performClick();
        assertFalse(DataUtil.getAutoBack(settings));
        autoBack.performClick();
        assertTrue(DataUtil.getAutoBack(settings));
        Host.tap(Host.root(settings), "返回");
        assertTrue(settings.isFinishing());
    }

    @Test
    public void webTileEditDialogCancelsWithoutSavingAndSavesTheTypedUrl() {
        Host.install(true, 0);
        ActionAddToolActivity activity = Robolectric.buildActivity(ActionAddToolActivity.class).setup().get();
        Host.idle();
        Host.tap(Host.root(activity), ActionEnum.TOOL_WEB.getActionName());
        assertNotNull(Host.dialog());
        Host.tap(Host.root(Host.dialog()), "取消");
        assertNull(Host.dialog());
        assertEquals(0, ActionBeanSqlUtil.getInstance().searchAll().size());
        assertFalse(activity.isFinishing());

        Host.tap(Host.root(activity), ActionEnum.TOOL_WEB.getActionName());
        ((EditText) Host.dialog().findViewById(R.id.editText)).setText("https://example.org");
        Host.tap(Host.root(Host.dialog()), "确定");
        List<ActionBean> saved = ActionBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, saved.size());
        assertEquals(ActionEnum.TOOL_WEB.toString(), saved.get(0).getActionType());
        assertEquals("https://example.org", saved.get(0).getDetailBean().getText());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appSearchFieldFiltersTheAppGridOnEachChange() {
        Host.install(true, 0);
        installLaunchable("com.example.notes", "记事本");
        installLaunchable("com.example.calc", "计算器");
        ActionAddAppActivity activity = Robolectric.buildActivity(ActionAddAppActivity.class).setup().get();
        Host.idle();
        GridView grid = activity.findViewById(R.id.id_gridview);
        int all = grid.getAdapter().getCount();
        assertTrue(all >= 2);
        EditText edit = first(activity.findViewById(R.id.edit_view), EditText.class);
        edit.setText("记事");
        Host.idle();
        assertEquals(1, grid.getAdapter().getCount());
        assertTrue(Host.texts(grid).contains("记事本"));
        edit.setText("");
        Host.idle();
        assertEquals(all, grid.getAdapter().getCount());
    }

    private static void installLaunchable(String pkg, String label) {
        ShadowPackageManager pm = shadowOf(Host.app().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }
}
