/*
 * Checks the Alipay mini-program flow. The add button's dialog asks for a name and an id, refuses
 * to save while the id is empty, and saves a TOOL_ZFB_XIAO action once both are filled. The saved
 * bean is then run through DoActionSDK twice. First no Alipay package is installed, so it shows an
 * error toast and starts nothing. Then a package with a view activity for the alipays scheme is
 * registered, and the action opens the mini-program by its id. A second test reaches the same
 * dialog from the tools screen tile.
 */
package com.lin.xiahsfasttool.Activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.Action.DoActionSDK;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.Host;
import com.lin.xiahsfasttool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Alipay mini-program: the name-and-id dialog, its save, and running the saved action. */
@RunWith(RobolectricTestRunner.class)
public class ActionAddZfbActivityTest {
    private static final String ALIPAY = "com.eg.android.AlipayGphone";

    @Before
    public void init() {
        Host.install(true, 0);
        MyApp.getInstance().init();
        // Emptying the table makes the size checks below count only this test's saves.
        ActionBeanSqlUtil.getInstance().delAll();
    }

    @Test
    public void addMiniProgramSavesAnActionThatOpensAlipay() {
        ActionAddZfbActivity activity = Robolectric.buildActivity(ActionAddZfbActivity.class).setup().get();
        activity.findViewById(R.id.layout_add).performClick();
        Dialog dialog = Host.dialog();
        ((EditText) dialog.findViewById(R.id.xiao_name)).setText("乘车码");
        Host.tap(Host.root(dialog), "确定");
        // With only the name filled, a warning dialog appears and the input dialog stays open.
        assertTrue(Host.texts(Host.root(ShadowDialog.getLatestDialog())).contains("内容不能为空!"));
        assertTrue(dialog.isShowing());
        assertTrue(ActionBeanSqlUtil.getInstance().searchAll().isEmpty());

        ((EditText) dialog.findViewById(R.id.xiao_id)).setText(" 2019072366 ");
        Host.tap(Host.root(dialog), "确定");
        List<ActionBean> saved = ActionBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, saved.size());
        ActionBean bean = saved.get(0);
        assertEquals("TOOL_ZFB_XIAO", bean.getActionType());
        assertEquals("乘车码", bean.getActionName());

        // Run as the grid does: without Alipay an error toast, with it the mini-program's scheme.
        shadowOf(Host.app()).clearNextStartedActivities();
        DoActionSDK.getInstance().doAction(activity, bean);
        Host.idle();
        assertEquals("请先安装支付宝！", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextStarted());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = ALIPAY;
        ShadowPackageManager pm = shadowOf(Host.app().getPackageManager());
        // Alipay is registered as an installed package with an activity that accepts VIEW intents
        // for alipays URIs.
        pm.installPackage(alipay);
        ComponentName scheme = new ComponentName(ALIPAY, ALIPAY + ".SchemeActivity");
        pm.addActivityIfNotPresent(scheme);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("alipays");
        pm.addIntentFilterForActivity(scheme, filter);
        DoActionSDK.getInstance().doAction(activity, bean);
        Intent open = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The trimmed id goes into the appId query parameter of the startapp URL.
        assertEquals("alipays://platformapi/startapp?appId=2019072366", open.getDataString());
    }

    @Test
    public void toolScreenMiniProgramTileOpensTheSameDialog() {
        ActionAddToolActivity activity = Robolectric.buildActivity(ActionAddToolActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.id_gridview);
        ListAdapter adapter = grid.getAdapter();
        // Builds every tile and clicks the one carrying this text. The loop keeps going after it
        // finds it.
        for (int i = 0; i < adapter.getCount(); i++) {
            View tile = adapter.getView(i, null, grid);
            if (Host.withText(tile, "打开支付宝小程序") != null) {
                tile.performClick();
            }
        }
        Host.idle();
        // The presence of the xiao_id field shows the mini-program dialog opened.
        assertNotNull(Host.dialog().findViewById(R.id.xiao_id));
    }
}
