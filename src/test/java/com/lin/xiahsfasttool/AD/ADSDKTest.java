/*
 * Robolectric tests for ADSDK.showAD. Each case serves a JSON body from a local HTTP server,
 * points ADSDK.HOST at it, calls showAD and waits for either a boolean in results or a started
 * activity. They check the following: every served ID and the ad type are stored; a version list
 * holding nowCheckVersion, or an empty version, answers false; a debug install, a missing or
 * invalid config and no network answer false; and each type and splash flag opens its own screen.
 * mIsGDT and HOST are static, so the tests reset the first before each test and restore the second
 * after it.
 */
package com.lin.xiahsfasttool.AD;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.gson.Gson;
import com.lin.xiahsfasttool.Base.ActionGRewardAc;
import com.lin.xiahsfasttool.Base.ActionGdtSplash;
import com.lin.xiahsfasttool.Base.ActionTouTiaoReward;
import com.lin.xiahsfasttool.Base.ActionTouTiaoSplash;
import com.lin.xiahsfasttool.Host;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ADSDK.showAD: the served config, the GDT-version, debug and no-network skips, and the ad screens per type. */
@RunWith(RobolectricTestRunner.class)
public class ADSDKTest {

    /**
     * The config keys show writes and the first test reads back by reflection through ADSDK's
     * get<KEY>(Context) methods. A key added here needs a matching static getter.
     */
    private static final String[] KEYS = {"T_APPID", "T_SPLASH_ID", "T_REWARD_VIDEO_ID1", "T_REWARD_VIDEO_ID2",
            "T_REWARD_VIDEO_ID3", "T_REWARD_VIDEO_ID4", "T_REWARD_VIDEO_ID5", "G_APPID", "G_SPLASH_ID",
            "G_REWARD_VIDEO_ID1", "G_REWARD_VIDEO_ID2", "G_REWARD_VIDEO_ID3", "G_REWARD_VIDEO_ID4", "G_REWARD_VIDEO_ID5"};

    /**
     * Keeps HOST's value from before the test, so tearDown can undo serveAndShow's overwrite.
     */
    private final String host = ADSDK.HOST;
    /**
     * Each boolean that showAD passes to its callback, in order.
     */
    private final List<Boolean> results = new ArrayList<>();
    private HttpServer server;

    @Before
    public void setUp() {
        ADSDK.mIsGDT = false;
    }

    @After
    public void tearDown() {
        ADSDK.HOST = host;
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves a config of this type and version, calls showAD and waits for its answer or a started screen. */
    private Intent show(boolean splash, int type, String uploadVersion) throws Exception {
        // Each ID value is the lower-cased key plus the type, for example t_appid-1 for type 1, so
        // a value read back shows which key and which config it came from.
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("adType", type);
        config.put("uploadVersion", uploadVersion);
        for (String key : KEYS) {
            config.put(key, key.toLowerCase() + "-" + type);
        }
        return serveAndShow(splash, "/noticText.txt", new Gson().toJson(config));
    }

    /** Serves the body at the path, calls showAD and waits for its answer or a started screen. */
    private Intent serveAndShow(boolean splash, String path, String body) throws Exception {
        // Stops the earlier server, so a test that serves twice leaves only one running.
        if (server != null) {
            server.stop(0);
        }
        server = Host.serve(path, body);
        ADSDK.HOST = Host.base(server);
        results.clear();
        ADSDK.getInstance().showAD(Host.app(), splash, results::add);
        // Stops waiting once a boolean arrives or an activity start is queued.
        // peekNextStartedActivity leaves the start in place for Host.nextStarted to take.
        for (int i = 0; i < 250 && results.isEmpty() && shadowOf(Host.app()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return Host.nextStarted();
    }

    @Test
    public void storesEveryIdAndTypeAndTheGdtVersionOrNoVersionShowsNoAd() throws Exception {
        // The false first argument is the non-debug install; debugBuildStartsNoAdScreen passes
        // true instead.
        Host.install(false, 0);
        assertNull(show(true, 0, "HW100," + ADSDK.nowCheckVersion));
        assertEquals(Collections.singletonList(false), results);
        assertTrue(ADSDK.mIsGDT);
        assertEquals(0, ADSDK.getADType(Host.app()));
        for (String key : KEYS) {
            // Each getter is static, so invoke gets a null receiver. The key is passed as the
            // message so a failure names the field.
            assertEquals(key, key.toLowerCase() + "-0", ADSDK.class.getMethod("get" + key, Context.class).invoke(null, Host.app()));
        }

        // An empty version skips the ad too and leaves mIsGDT as it was.
        assertNull(show(false, 2, ""));
        assertEquals(Collections.singletonList(false), results);
        assertTrue(ADSDK.mIsGDT);
        assertEquals(2, ADSDK.getADType(Host.app()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void releaseBuildStartsTheStoredTypesScreenWhichReportsBack() throws Exception {
        Host.install(false, 0);
        // Each row holds the served type, the splash flag and the screen class expected to start.
        Object[][] cases = {
                {1, true, ActionTouTiaoSplash.class}, {1, false, ActionTouTiaoReward.class},
                {0, true, ActionGdtSplash.class}, {0, false, ActionGRewardAc.class},
                // Type 2 alternates, splash and reward each on their own: TT first, then GDT.
                {2, true, ActionTouTiaoSplash.class}, {2, true, ActionGdtSplash.class}, {2, true, ActionTouTiaoSplash.class},
                {2, false, ActionTouTiaoReward.class}, {2, false, ActionGRewardAc.class}};
        for (Object[] c : cases) {
            String name = Arrays.toString(c);
            // "HW200" holds no nowCheckVersion, so the version check lets the ad go ahead.
            Intent started = show((Boolean) c[1], (Integer) c[0], "HW200");
            assertEquals(name, ((Class<?>) c[2]).getName(), started.getComponent().getClassName());
            assertTrue(name, results.isEmpty());
            assertFalse(ADSDK.mIsGDT);
            // The stand-in SDK fails at once: the screen reports back and closes, and the caller goes on.
            Activity screen = Robolectric.buildActivity((Class<Activity>) c[2], started).setup().get();
            Host.idle();
            assertTrue(name, screen.isFinishing());
            assertEquals(name, Collections.singletonList(true), results);
        }
    }

    @Test
    public void debugBuildStartsNoAdScreen() throws Exception {
        Host.install(true, 0);
        // Presetting mIsGDT to true makes the final assertion show that the debug path sets it
        // back to false.
        ADSDK.mIsGDT = true;
        assertNull(show(true, 1, "HW200"));
        assertEquals(Collections.singletonList(false), results);
        assertFalse(ADSDK.mIsGDT);
    }

    @Test
    public void noConfigOrNoNetworkAnswersFalse() throws Exception {
        Host.install(false, 0);
        // Only "/elsewhere" is served, so the config request at "/noticText.txt" finds nothing.
        assertNull(serveAndShow(true, "/elsewhere", "{}"));
        assertEquals(Collections.singletonList(false), results);

        // An error page in place of the config answers false too.
        assertNull(serveAndShow(true, "/noticText.txt", "<html>404</html>"));
        assertEquals(Collections.singletonList(false), results);

        // With no network the answer comes at once, before any download.
        results.clear();
        // A null active network makes showAD answer synchronously, which is why no polling loop is
        // needed before the assertion.
        shadowOf((ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ADSDK.getInstance().showAD(Host.app(), true, results::add);
        assertEquals(Collections.singletonList(false), results);
        assertNull(Host.nextStarted());
    }
}
