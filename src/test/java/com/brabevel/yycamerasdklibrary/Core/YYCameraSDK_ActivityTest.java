/*
 * Robolectric tests that start the capture activity through YYCameraSDK's IDCard or BankCard
 * entry. They check the frame image and hint, the crop of a preview frame fed in by hand, the
 * close button's cancel report, flash toggling, and picking an image from a gallery. A single back
 * camera mounted at 90 degrees is registered before each test. Every bitmap or error the listener
 * receives goes into the shared results list in arrival order, and the tests read it from there.
 */
package com.brabevel.yycamerasdklibrary.Core;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.yycamerasdklibrary.R;
import com.brabevel.yycamerasdklibrary.YYCameraSDK;
import com.lin.xiahsfasttool.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The capture screen as YYCameraSDK opens it: frame and hint, shutter, close, flash and gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YYCameraSDK_ActivityTest {

    /** What OnBitmapResult got: bitmaps and error messages. */
    private final List<Object> results = new ArrayList<>();

    /**
     * ShadowCamera needs a registered CameraInfo before the activity opens a camera. The 90 degree
     * orientation is what the crop test's width and height swap relies on.
     */
    @Before
    public void setUp() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    /**
     * Both entries pass true as the second SDK argument. The activity is then built from
     * Host.nextStarted(), so it reads the extras the SDK call put on its intent.
     */
    private YYCameraSDK_Activity open(boolean idCard) {
        YYCameraSDK.OnBitmapResult listener = new YYCameraSDK.OnBitmapResult() {
            @Override
            public void result(Bitmap bitmap) {
                results.add(bitmap);
            }

            @Override
            public void error(String errMsg) {
                results.add(errMsg);
            }
        };
        if (idCard) {
            YYCameraSDK.getInstance().IDCard(Host.app(), true, listener);
        } else {
            YYCameraSDK.getInstance().BankCard(Host.app(), true, listener);
        }
        YYCameraSDK_Activity activity = Robolectric.buildActivity(YYCameraSDK_Activity.class, Host.nextStarted()).setup().get();
        Host.idle();
        return activity;
    }

    /**
     * Returns the resource ID the ImageView's drawable was created from, so tests compare mipmaps
     * by ID and not by pixels.
     */
    private static int imageOf(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Idling after the click lets work the click posts to the main looper run before the caller
     * asserts.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.idle();
    }

    @Test
    public void idCardFrontAndBankCardShowTheirFrameAndHint() {
        YYCameraSDK_Activity activity = open(true);
        assertEquals(R.mipmap._yy_camera_idcard_front, imageOf(activity, R.id.iv_camera_crop));
        assertEquals(activity.getString(R.string.yy_idcard_front_tips), ((TextView) activity.findViewById(R.id.view_camera_crop_hint)).getText().toString());

        // Opening again replaces the activity under test. Nothing was reported by the first one,
        // so results is still empty.
        activity = open(false);
        assertEquals(R.mipmap._yy_camera_bank, imageOf(activity, R.id.iv_camera_crop));
        assertEquals(activity.getString(R.string.yy_bank_tips), ((TextView) activity.findViewById(R.id.view_camera_crop_hint)).getText().toString());
    }

    @Test
    public void shutterCropsTheNextPreviewFrameToTheFrame() throws Exception {
        YYCameraSDK_Activity activity = open(true);
        View frame = activity.findViewById(R.id.iv_camera_crop);
        View preview = activity.findViewById(R.id.camera_preview);
        // Confirms layout has run and the preview reaches below the frame, so the ratio checks
        // below divide by real, nonzero sizes.
        assertTrue(frame.getWidth() > 0 && preview.getHeight() > frame.getBottom());
        // Lying flat: the sensor gives no orientation (-1), so the preview's stands.
        activity.onSensorChanged(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[]{0, 0, 9.8f}).build());

        // The tap alone reports nothing. The crop is taken from the preview frame fed to the
        // camera's callback below.
        tap(activity, R.id.iv_camera_take);
        Camera camera = YYCameraSDK_CameraUtils.getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A plain grey frame: luma 200, no chroma (NV21).
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // NV21 holds a width*height luma plane followed by interleaved chroma at half that size.
        // For a 4x2 preview that is 8 luma bytes, then 4 chroma bytes, 12 in all.
        Arrays.fill(nv21, 0, size.width * size.height, (byte) 200);
        Arrays.fill(nv21, size.width * size.height, nv21.length, (byte) 128);
        shadowOf(camera).invokePreviewCallback(nv21);
        // The conversion can finish off the main thread, so this loop idles the main looper and
        // sleeps 20 ms, up to 250 times (about five seconds). It stops as soon as anything lands
        // in results.
        for (int i = 0; i < 250 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        // The first result must be a bitmap; an error message there would make this cast fail.
        Bitmap bitmap = (Bitmap) results.get(0);
        // The back camera is mounted at 90°: the frame turned upright is height x width, cut to the frame's share.
        assertEquals(frame.getWidth() * size.height / (float) preview.getWidth(), bitmap.getWidth(), 2);
        assertEquals(frame.getHeight() * size.width / (float) preview.getHeight(), bitmap.getHeight(), 2);
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Video-range luma 200 with neutral chroma converts to about (200 - 16) * 1.164 ≈ 214 in
        // every channel, allowed within 3.
        assertEquals(214, Color.red(pixel), 3);
        assertEquals(214, Color.blue(pixel), 3);
    }

    @Test
    public void closeReportsCancel() {
        YYCameraSDK_Activity activity = open(true);
        // Closing reports the error text "cancel" as the only result and finishes the activity.
        tap(activity, R.id.iv_camera_close);
        assertEquals(Collections.singletonList("cancel"), results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void flashTogglesWhereTheCameraHasOneAndToastsWhereNot() {
        YYCameraSDK_Activity activity = open(true);
        // No FEATURE_CAMERA_FLASH is declared yet, so the tap shows the no-flash toast and the
        // icon stays off.
        tap(activity, R.id.iv_camera_flash);
        assertEquals(activity.getString(R.string.yy_no_flash), ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap._yy_camera_flash_off, imageOf(activity, R.id.iv_camera_flash));

        // Before tapping again, the test declares the system flash feature and lists torch among
        // the camera's supported flash modes.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        Camera camera = YYCameraSDK_CameraUtils.getCamera();
        Camera.Parameters parameters = camera.getParameters();
        shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        // Each tap alternates between torch and off, and the icon follows the mode the camera
        // parameters report.
        tap(activity, R.id.iv_camera_flash);
        assertEquals(R.mipmap._yy_camera_flash_on, imageOf(activity, R.id.iv_camera_flash));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        tap(activity, R.id.iv_camera_flash);
        assertEquals(R.mipmap._yy_camera_flash_off, imageOf(activity, R.id.iv_camera_flash));
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
    }

    @Test
    public void galleryAsksForStorageAndReturnsThePickedImage() throws Exception {
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addDataType("image/*");
        shadowOf(Host.app().getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(Host.app().getPackageManager()).addIntentFilterForActivity(gallery, pick);
        YYCameraSDK_Activity activity = open(true);

        tap(activity, R.id.iv_choose_image);
        // The tap asks for READ_MEDIA_IMAGES. Granting it is what lets the activity start the pick
        // for a result.
        Host.answerPermission(Manifest.permission.READ_MEDIA_IMAGES, true);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());

        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40x30 PNG in the cache directory is returned as the picked image. The expected
            // bitmap keeps exactly that size, so a gallery image is not cropped to the frame.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Host.idle();
        Bitmap bitmap = (Bitmap) results.get(0);
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        assertTrue(activity.isFinishing());
    }
}
