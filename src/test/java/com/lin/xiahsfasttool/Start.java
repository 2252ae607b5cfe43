/*
 * Starts the app the way the launcher would, up to its first screen. It marks the package as
 * installed just now, takes the launch intent from the manifest, builds that activity with the
 * intent and idles the main looper once. It prints every visible text in the activity's window,
 * and in a showing dialog too, then draws the top one of those windows into target/start.png.
 * Unlike Host, it sets no debug flag and no preferences of its own.
 */
package com.lin.xiahsfasttool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the app in its host, Robolectric, from the manifest's launcher intent,
 * as a user's install made just now, lets the main looper settle, prints the texts on
 * screen (dialogs included) and writes a PNG of the top window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The host's part: installed now.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg);
        // Only firstInstallTime changes, so code that reads install age sees zero minutes.
        info.firstInstallTime = System.currentTimeMillis();

        // Resolves the activity declared with the MAIN/LAUNCHER filter. If there is none, the
        // result is null and the next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // A single idle runs only what is queued on the main looper now, unlike Host.idle's
        // repeated rounds with sleeps.
        shadowOf(Looper.getMainLooper()).idle();

        View top = activity.getWindow().getDecorView();
        System.out.println("== " + cls.getSimpleName());
        printTexts(top);
        // A dialog has its own window outside the activity's decor view, so its texts are read
        // separately, and top moves to it so the picture shows the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            top = dialog.getWindow().getDecorView();
            System.out.println("== dialog");
            printTexts(top);
        }
        Bitmap bitmap = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
        top.draw(new Canvas(bitmap));
        // The target directory must already exist; FileOutputStream throws otherwise, because
        // nothing here creates it.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    /**
     * Same rule as Host.texts: an invisible or gone view hides its whole subtree, and empty
     * TextViews are skipped.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
