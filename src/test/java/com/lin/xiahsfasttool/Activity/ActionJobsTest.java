/*
 * Covers the app's own jobs through its screens. These are saving actions from the add screens and
 * listing them on the main grid, searching, and renaming or deleting from the long-press menu.
 * They also include backup to and restore from a .tsm file, desktop shortcuts run through
 * ActionIntentActivity, and app initialisation when a screen opens without the splash. Most tests
 * seed the database with APP_OPEN_NEW actions aimed at this app, open the main screen and read the
 * tile names in display order. Tiles are found by name, so names must be unique within a test.
 */
package com.lin.xiahsfasttool.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lin.xiahsfasttool.AD.ADSDK;
import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.Action.ActionEnum;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.Bean.SQL.DetailBean;
import com.lin.xiahsfasttool.Host;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the app's own beans, database and utilities, through its screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // icons decode for real (legacy mode decodes any bytes)
public class ActionJobsTest {

    /**
     * The shared singleton, the same instance the seed and save helpers write to.
     */
    private final ActionBeanSqlUtil db = ActionBeanSqlUtil.getInstance();

    @Before
    public void setUp() {
        ADSDK.mIsGDT = false;
    }

    /** Actions that open this app, with ids a, b, … and sortNum 0, 1, … in the given order. */
    private static void seed(String... names) {
        MyApp.getInstance().init();
        for (int i = 0; i < names.length; i++) {
            // Ids are single letters counted up from 'a', so the third name gets "c". A 27th name
            // would go past 'z' into other characters.
            save(String.valueOf((char) ('a' + i)), names[i], i);
        }
    }

    private static void save(String id, String name, int sortNum) {
        DetailBean detail = new DetailBean();
        detail.setPackName(Host.app().getPackageName());
        // Each seeded action has type APP_OPEN_NEW, an empty icon, and a detail naming this app's
        // package, so running it opens this app.
        ActionBeanSqlUtil.getInstance().add(new ActionBean(null, id, name, ActionEnum.APP_OPEN_NEW.toString(), "", "", sortNum, "", detail));
    }

    private static ViewGroup grid(ActionMainActivityNew main) {
        return main.findViewById(R.id.recycler_view);
    }

    private static List<String> names(ActionMainActivityNew main) {
        List<String> names = new ArrayList<>();
        ViewGroup grid = grid(main);
        // A hidden grid counts as empty, so a search with no matches yields an empty list.
        for (int i = 0; grid.getVisibility() == View.VISIBLE && i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.id_name)).getText().toString());
        }
        return names;
    }

    private static void longPress(ActionMainActivityNew main, String name, String menu) {
        // The tile position is the name's index in the list names returns.
        grid(main).getChildAt(names(main).indexOf(name)).performLongClick();
        Host.idle();
        Host.tap(Host.root(Host.dialog()), menu);
    }

    @Test
    public void actionSavedFromAddScreensIsListedInSortOrderWithItsIcon() {
        ActionAddAppActivity apps = Robolectric.buildActivity(ActionAddAppActivity.class).setup().get();
        Host.idle();
        // Taps the tile labelled with this app's name, saving an action that opens this app.
        Host.tap(Host.root(apps), apps.getString(R.string.app_name));
        ActionAddSystemActivity sys = Robolectric.buildActivity(ActionAddSystemActivity.class).setup().get();
        Host.idle();
        Host.tap(Host.root(sys), ActionEnum.SYSTEM_WIFI.getActionName());

        ActionMainActivityNew main = Host.mainScreen();
        // The app was saved first (sortNum 0), so it leads although searchAll answers highest first.
        assertEquals(Arrays.asList("打开：" + main.getString(R.string.app_name), ActionEnum.SYSTEM_WIFI.getActionName()), names(main));
        // Checks both tiles, one per saved action.
        for (int i = 0; i < 2; i++) {
            ImageView icon = grid(main).getChildAt(i).findViewById(R.id.auto_icon);
            // Stored icons are 100 px wide; the fallback (R.drawable.icon) is 48.
            assertEquals(100, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
        }
    }

    @Test
    public void searchByNameFiltersTheGrid() {
        seed("Tom's tool", "Other");
        ActionMainActivityNew main = Host.mainScreen();
        EditText search = (EditText) ((ViewGroup) main.findViewById(R.id.id_search_view)).getChildAt(0);
        // A search containing an apostrophe matches only the name that contains it.
        search.setText("'s");
        Host.idle();
        assertEquals(Arrays.asList("Tom's tool"), names(main));
        search.setText("");
        Host.idle();
        assertEquals(Arrays.asList("Tom's tool", "Other"), names(main));
    }

    @Test
    public void renameAndDeleteFromTheLongPressMenuPersist() {
        seed("First", "Second");
        ActionMainActivityNew main = Host.mainScreen();

        longPress(main, "First", "修改名称");
        ((EditText) Host.dialog().findViewById(R.id.editText)).setText("Renamed");
        Host.tap(Host.root(Host.dialog()), "确定");
        // The new name is stored under id a and shown on the open screen without reopening it.
        assertEquals("Renamed", db.searchByID("a").getActionName());
        assertEquals(Arrays.asList("Renamed", "Second"), names(main));

        longPress(main, "Second", "删除指令");
        // Deleting asks for confirmation before it removes the row.
        Host.tap(Host.root(Host.dialog()), "确定");
        assertNull(db.searchByID("b"));
        assertEquals(1, db.searchAll().size());
        assertEquals(Arrays.asList("Renamed"), names(main));
    }

    @Test
    public void backupWritesEveryActionAndRestoreReloadsTheMainScreen() {
        seed("First", "Second");
        ActionMainActivityNew main = Host.mainScreen();
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File folder = new File(Environment.getExternalStorageDirectory(), "backup");
        // mkdirs returns true only when it creates the folder, so the folder holds nothing before
        // the backup.
        assertTrue(folder.mkdirs());
        ActionSettingActivity setting = Robolectric.buildActivity(ActionSettingActivity.class).setup().get();

        setting.findViewById(R.id.id_savefile_layout).performClick();
        AlertDialog folders = ShadowAlertDialog.getLatestAlertDialog();
        // The folder chooser lists absolute paths, and the item matching the new folder is picked.
        shadowOf(folders).clickOnItem(Arrays.asList(shadowOf(folders).getItems()).indexOf(folder.getAbsolutePath()));
        Host.idle();
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        // The backup is one .tsm file holding a JSON array of every action, read back here with
        // Gson.
        assertTrue(files[0].getName().endsWith(".tsm"));
        ActionBean[] saved = new Gson().fromJson(FileUtils.readFileToString(files[0]), ActionBean[].class);
        assertEquals(2, saved.length);
        assertEquals(Host.app().getPackageName(), saved[0].getDetailBean().getPackName());

        // Deleting directly through the database also updates the open main screen.
        db.delByID("a");
        Host.idle();
        assertEquals(Arrays.asList("Second"), names(main));
        setting.findViewById(R.id.id_backfile_layout).performClick();
        // Restore picks the first listed backup, which puts the deleted action back under its id
        // and reloads the grid.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Host.idle();
        assertEquals(Arrays.asList("First", "Second"), names(main));
        assertEquals("First", db.searchByID("a").getActionName());
    }

    @Test
    public void desktopShortcutRunsItsActionAndUnknownIdWarns() {
        seed("Open me");
        ActionMainActivityNew main = Host.mainScreen();
        longPress(main, "Open me", "发送到桌面");
        // Answering 我已开启 lets the pin request go through to ShortcutManager.
        Host.tap(Host.root(Host.dialog()), "我已开启");
        List<android.content.pm.ShortcutInfo> pinned = main.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        Intent shortcut = pinned.get(0).getIntent();
        assertEquals(ActionIntentActivity.class.getName(), shortcut.getComponent().getClassName());

        // Empties the started-activity queue, so the next check sees only what the shortcut runner
        // starts.
        while (Host.nextStarted() != null) {
            // drop what the main screen started
        }
        ActionIntentActivity runner = Robolectric.buildActivity(ActionIntentActivity.class, shortcut).setup().get();
        Host.idle();
        // The runner runs the action and then finishes itself.
        assertTrue(runner.isFinishing());
        // APP_OPEN_NEW of this app: its launch screen starts in a fresh task.
        Intent started = Host.nextStarted();
        assertNotNull(started);
        assertEquals(Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName()).getComponent(), started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The same shortcut carrying an autoID no saved action has, which makes the runner show
        // the ff10 message.
        Intent unknown = new Intent(shortcut).putExtra("autoID", "gone");
        Robolectric.buildActivity(ActionIntentActivity.class, unknown).setup();
        Host.idle();
        assertEquals(Host.app().getString(R.string.ff10), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScreenOpenedWithoutTheSplashInitialisesTheApp() {
        Host.install(true, 0);
        // Nothing has initialised the app yet in this test.
        assertFalse(MyApp.getInstance().mHasInit);
        Robolectric.buildActivity(ActionSettingActivity.class).setup();
        assertTrue(MyApp.getInstance().mHasInit);
        save("a", "First", 0);
        // The first save creates the database file named ActionBean-db.
        assertTrue(Host.app().getDatabasePath("ActionBean-db").exists());
        assertEquals("First", ActionBeanSqlUtil.getInstance().searchByID("a").getActionName());
    }
}
