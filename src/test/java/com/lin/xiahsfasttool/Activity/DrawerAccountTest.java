/*
 * Opens the main screen's drawer through bt_left and reads its visible texts with Host.texts, so
 * hidden views never count. The signed-in state is a "sessionID" string in the "YYPaySDK"
 * preferences, written before the screen is built. Logging out goes through a confirm dialog, and
 * that step must both empty the stored value and redraw the open drawer as signed out. Taps go
 * through Host.tap, which climbs from the text to the nearest parent with a click listener.
 */
package com.lin.xiahsfasttool.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lin.xiahsfasttool.AD.ADSDK;
import com.lin.xiahsfasttool.Host;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.wxapi.AboutUsActivity;
import com.lin.xiahsfasttool.wxapi.LoginActivity;
import com.lin.xiahsfasttool.wxapi.PayVIPActivity;
import com.lin.xiahsfasttool.wxapi.YYPaySDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The drawer's account part: signed out, signed in and logging out, and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class DrawerAccountTest {

    @Before
    public void notGdt() {
        // Same static reset as in ActionMainActivityNewTest, run before each test.
        ADSDK.mIsGDT = false;
    }

    /**
     * The looper is idled so the work the click queued has run before id_left is returned for text
     * reads.
     */
    private static View drawer(ActionMainActivityNew main) {
        main.findViewById(R.id.bt_left).performClick();
        Host.idle();
        return main.findViewById(R.id.id_left);
    }

    /**
     * Fails with a NullPointerException when nothing was started, so a tap that navigates nowhere
     * becomes a test error.
     */
    private static String started() {
        Intent next = Host.nextStarted();
        return next.getComponent().getClassName();
    }

    @Test
    public void signedOutDrawerOffersLoginAndAboutShowsNameAndVersion() {
        ActionMainActivityNew main = Host.mainScreen();
        View drawer = drawer(main);
        List<String> texts = Host.texts(drawer);
        assertTrue(texts.contains("登录账号") && texts.contains("登录账号，畅享专属权益"));
        // The three absent labels are the ones the signed-in test below requires, so the two tests
        // read the same drawer from both sides.
        assertFalse(texts.contains("退出登录") || texts.contains("注销账号") || texts.contains("开通会员"));

        main.findViewById(R.id.id_login_layout).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        Host.tap(drawer, "关于我们");
        // started() also fails if the tap started nothing. The about screen is then built with an
        // intent naming the class that was started.
        Activity about = Robolectric.buildActivity(AboutUsActivity.class, new Intent().setClassName(main, started())).setup().get();
        String shown = String.join(" ", Host.texts(Host.root(about)));
        // The joined text is the assert message, so a failure prints everything the about screen
        // showed.
        assertTrue(shown, shown.contains("超级快捷指令") && shown.contains("1.0.0"));
    }

    @Test
    public void signedInDrawerOffersVipAndLogoutAsksFirst() {
        // Written before mainScreen so the drawer is built signed in. commit() writes
        // synchronously, so the value is there when the screen reads it.
        Host.app().getSharedPreferences("YYPaySDK", 0).edit().putString("sessionID", "s-8").commit();
        ActionMainActivityNew main = Host.mainScreen();
        View drawer = drawer(main);
        assertTrue(Host.texts(drawer).containsAll(List.of("普通用户", "开通会员", "退出登录", "注销账号")));
        main.findViewById(R.id.id_vip_layout).performClick();
        assertEquals(PayVIPActivity.class.getName(), started());

        Host.tap(drawer, "退出登录");
        View ask = Host.root(Host.dialog());
        assertTrue(Host.texts(ask).contains("您是否要退出登录么？"));
        // The session is still set while the question is open, so nothing is cleared until the
        // user confirms.
        assertEquals("s-8", YYPaySDK.getSessionID(main));
        Host.tap(ask, "确定");
        // After confirming, the session reads as an empty string. The same drawer view, read again
        // without reopening it, must already show the signed-out subtitle.
        assertEquals("", YYPaySDK.getSessionID(main));
        List<String> texts = Host.texts(drawer);
        assertTrue(texts.contains("登录账号，畅享专属权益"));
        assertFalse(texts.contains("退出登录") || texts.contains("开通会员"));
    }
}
