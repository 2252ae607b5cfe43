package com.lin.xiahsfasttool;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabevel.yypermissionlibrary.SDK.YYPerActivity;
import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.Activity.ActionMainActivityNew;
import com.lin.xiahsfasttool.Util.DataUtil;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the tests: the build and install facts Robolectric leaves unset, the
 * agreed first run, settling the main looper, and reading what is on screen.
 */
public final class Host {

    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A debug build (FLAG_DEBUGGABLE) or a release build, installed the given minutes ago. */
    public static void install(boolean debug, long minutesAgo) {
        // This edits Robolectric's own record, so later getPackageInfo calls see the changed time
        // and flags.
        PackageInfo info = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        // The value is in milliseconds. For example, 2880 minutes moves it back by 172,800,000 ms.
        // The arithmetic is done in long, so large values do not overflow int.
        info.firstInstallTime = System.currentTimeMillis() - minutesAgo * 60000;
        if (debug) {
            // The flag is set on both the package info and the live ApplicationInfo, so either
            // lookup sees the same build.
            info.applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            app().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        } else {
            info.applicationInfo.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
            app().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        }
    }

    /** The main screen as the splash leaves it: a debug build installed now, agreement accepted. */
    public static ActionMainActivityNew mainScreen() {
        // The install facts come first, because init and onCreate may read them.
        install(true, 0);
        // false skips the first-run agreement. ResourcesTest sets true to get the agreement
        // dialog.
        DataUtil.setFirstTip(app(), false);
        MyApp.getInstance().init();
        ActionMainActivityNew activity = Robolectric.buildActivity(ActionMainActivityNew.class).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until it and the app's worker threads (Glide, executors) settle. */
    public static void idle() {
        // Ten passes with 30 ms sleeps give background threads time to post back. The last idle
        // runs what they posted during the final sleep.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // This restores the interrupt flag so the runner can still see it.
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent nextStarted() {
        // Each call takes one entry off Robolectric's queue and returns null when the queue is
        // empty.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The dialog shown last, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed. It counts only while showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** Every visible text under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        collect(view, list);
        return list;
    }

    private static void collect(View view, List<String> list) {
        // A hidden or gone view is skipped with its whole subtree, so texts under it never count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            list.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), list);
            }
        }
    }

    /** The visible view showing exactly this text, or null. */
    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only an exact match counts. The first match in depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text, or the row holding it when the text itself takes no tap. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        // This climbs to the nearest ancestor with a click listener. If none has one, the topmost
        // view reached is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The idle puts the dialogs and screen starts caused by the tap in place before the caller
        // looks.
        idle();
    }

    /** Installs an app with a launcher screen under the label. */
    public static void installApp(String pkg, String label) {
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        // The activity name is made up under the package. It only has to exist for the launcher
        // query.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    /** The user allows or refuses the permission on the permission screen just started. */
    public static void answerPermission(String permission, boolean allow) {
        // The screen just started must be the permission screen. Its start is then cleared so that
        // it does not show up as the next start later.
        Activity screen = Robolectric.buildActivity(YYPerActivity.class, nextStarted()).setup().get();
        shadowOf(app()).clearNextStartedActivities();
        if (allow) {
            // The grant comes before the result, so code that checks the permission again finds it
            // held.
            shadowOf(app()).grantPermissions(permission);
        }
        screen.onRequestPermissionsResult(1, new String[]{permission},
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        idle();
    }

    /** A server on this machine that answers path with body; returns its base URL. */
    public static HttpServer serve(String path, String body) throws Exception {
        // Port 0 lets the system pick a free port, and base() reads it back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // An empty body gives length 0, which HttpServer takes as chunked. Closing the
            // exchange still ends the response.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        // The server runs until the caller stops it.
        server.start();
        return server;
    }

    public static String base(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
