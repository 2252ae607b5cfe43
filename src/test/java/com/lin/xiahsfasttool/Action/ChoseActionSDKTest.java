/*
 * Drives ChoseActionSDK.choseActionType on an add screen for three detail types and checks the
 * DetailBean it passes to its callback. The private chose helper clears the one-slot result and
 * the Robolectric dialog record, then starts the chooser. If a dialog appeared, it picks that
 * dialog's first entry and returns it. The test then reads mResult, so each assertion must follow
 * its own chose call, because the next call resets the result.
 */
package com.lin.xiahsfasttool.Action;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.Activity.ActionAddToolActivity;
import com.lin.xiahsfasttool.Bean.SQL.DetailBean;
import com.lin.xiahsfasttool.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The detail choosers for an app, a picture (behind storage permission), an mp3. */
@RunWith(RobolectricTestRunner.class)
public class ChoseActionSDKTest {
    /**
     * A one-element array lets the callback lambda store the chosen bean, since a lambda can only
     * capture effectively final locals. chose sets it back to null before every request.
     */
    private final DetailBean[] mResult = new DetailBean[1];

    /** Asks for the details of ae; returns the chooser it shows after picking its first entry. */
    private AlertDialog chose(Activity activity, ActionEnum ae) {
        mResult[0] = null;
        // Clearing the shadow's record makes getLatestAlertDialog return null when this request
        // shows no dialog, instead of returning the previous request's chooser.
        ShadowAlertDialog.reset();
        ChoseActionSDK.getInstance().choseActionType(activity, ae, null, (ok, bean) -> mResult[0] = bean);
        Host.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            // Item 0 is the first entry. For the picture case, it is the single a.png created
            // below, so its path is the expected text.
            shadowOf(dialog).clickOnItem(0);
            Host.idle();
        }
        return dialog;
    }

    @Test
    public void eachDetailTypeOpensItsChooser() throws Exception {
        Host.install(true, 0);
        MyApp.getInstance().init();
        Activity activity = Robolectric.buildActivity(ActionAddToolActivity.class).setup().get();

        assertEquals("请选择一个应用", shadowOf(chose(activity, ActionEnum.APP_OPEN_NEW)).getTitle().toString());
        assertEquals(Host.app().getPackageName(), mResult[0].getPackName());

        File picture = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "a.png");
        picture.getParentFile().mkdirs();
        picture.createNewFile();
        // Without storage permission it is asked for first, and no picture list shows.
        assertNull(chose(activity, ActionEnum.TIP_DIALOG_IMG_ONE));
        // Granting READ_MEDIA_IMAGES lets the same request get past the permission step and reach
        // the picture list.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        assertNotNull(chose(activity, ActionEnum.TIP_DIALOG_IMG_ONE));
        assertEquals(picture.getAbsolutePath(), mResult[0].getText());

        // The song is written to the external storage root rather than the app's pictures folder,
        // and the mp3 chooser finds it there.
        File song = new File(Environment.getExternalStorageDirectory(), "song.mp3");
        song.createNewFile();
        assertNotNull(chose(activity, ActionEnum.TIP_MUSIC));
        assertEquals(song.getAbsolutePath(), mResult[0].getText());
    }
}
