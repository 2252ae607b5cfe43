/*
 * Runs device-bound actions through DoActionSDK on the main screen and checks their effects:
 * decoding a QR code from a camera picture, saving screenshots as PNG files in the app's files
 * folder, and replacing a stored action icon. setUp builds a fresh main screen for each test, with
 * ADSDK.mIsGDT off and overlay drawing allowed. Pictures are supplied by writing PNG files where
 * the code reads them, at YYChoseSDK.cameraFile or in the external pictures folder, before the
 * action starts. The permission answer then lets the flow continue.
 */
package com.lin.xiahsfasttool.Action;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lin.xiahsfasttool.AD.ADSDK;
import com.lin.xiahsfasttool.Activity.ActionMainActivityNew;
import com.lin.xiahsfasttool.Bean.ChangeActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.Host;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.ImgUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Actions that need a device: the QR scan, screenshots, and a new icon by camera, album or crop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceActionsTest {
    private ActionMainActivityNew main;

    @Before
    public void setUp() {
        // Set before Host.mainScreen, so the screen is built with this flag off.
        ADSDK.mIsGDT = false;
        ShadowSettings.setCanDrawOverlays(true);
        main = Host.mainScreen();
    }

    private static ActionBean action(ActionEnum type, String img) {
        // Builds an unsaved bean whose second and fourth fields are both type.toString(), named
        // after the type, with the given encoded icon, sort number 0 and no detail.
        return new ActionBean(null, type.toString(), type.getActionName(), type.toString(), img, "", 0, "", null);
    }

    private static void picture(File file, Bitmap bitmap) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the file decodes back to exactly
            // these colours.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Bitmap plain(int color, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void qrActionShowsDecodedTextCopiesItAndReportsAPictureWithoutCode() throws Exception {
        String text = "https://example.com/qr?id=8";
        // Encodes the text as a 300 by 300 matrix. Each set bit is painted black on the white
        // bitmap below, so the decoder sees a real code.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap qr = plain(Color.WHITE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                if (matrix.get(x, y)) {
                    qr.setPixel(x, y, Color.BLACK);
                }
            }
        }
        // The scan reads its picture from this file, so writing it first means the photo is
        // already there when the camera permission is granted.
        File camera = YYChoseSDK.cameraFile(Host.app());
        picture(camera, qr);

        DoActionSDK.getInstance().doAction(main, action(ActionEnum.TOOL_ZXING_RESLOVE, ""));
        // Granting CAMERA lets the scan go on and decode the file written above.
        Host.answerPermission(Manifest.permission.CAMERA, true);
        Dialog result = Host.dialog();
        assertTrue(Host.texts(Host.root(result)).containsAll(Arrays.asList("识别结果", text)));
        Host.tap(Host.root(result), "复制结果");
        ClipboardManager clipboard = (ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // An all-white picture holds no code, which leads to the error toast.
        picture(camera, plain(Color.WHITE, 300, 300));
        DoActionSDK.getInstance().doAction(main, action(ActionEnum.TOOL_ZXING_RESLOVE, ""));
        Host.idle();
        assertEquals("二维码识别错误！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenshotActionsSavePngAndShowIt() throws Exception {
        DoActionSDK.getInstance().doAction(main, action(ActionEnum.TOOL_SHORTCUT_APP_SHARE, ""));
        // Nothing is written at once. The PNG appears only after the main looper is moved 300 ms
        // ahead and then idled.
        assertEquals(0, pngs().length);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Host.idle();
        assertEquals(1, pngs().length);
        Bitmap shot = BitmapFactory.decodeFile(pngs()[0].getPath());
        // The app-screen shot has the same width as the main screen's root view.
        assertEquals(Host.root(main).getWidth(), shot.getWidth());
        assertNotNull(Host.dialog().findViewById(R.id.id_photo_view));

        Host.dialog().dismiss();
        DoActionSDK.getInstance().doAction(main, action(ActionEnum.TOOL_SHORTCUT_RECT_SHARE, ""));
        Host.idle();
        assertEquals(2, pngs().length);
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(pngs()[1])) {
            assertEquals(4, in.read(head));
        }
        // Bytes 1 to 3 of a PNG signature are the ASCII letters PNG, so this checks the file's
        // content and not only its name.
        assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));
        assertNotNull(Host.dialog().findViewById(R.id.id_photo_view));
    }

    private static File[] pngs() {
        File[] files = Host.app().getFilesDir().listFiles((dir, name) -> name.endsWith(".png"));
        // listFiles returns no defined order, so sorting by path keeps the indexes stable between
        // calls.
        Arrays.sort(files);
        return files;
    }

    /** Long-presses the grid's action, picks 修改图片, then the given way to get a picture. */
    private void changeIcon(String way) {
        ((ViewGroup) main.findViewById(R.id.recycler_view)).getChildAt(0).performLongClick();
        Host.idle();
        Host.tap(Host.root(Host.dialog()), "修改图片");
        Host.tap(Host.root(Host.dialog()), way);
    }

    private static Bitmap storedIcon() {
        // Decodes the icon of the first action returned by the database. The icon test stores only
        // one action, so this is the one being changed.
        return ImgUtil.stringToBitMap(ActionBeanSqlUtil.getInstance().searchAll().get(0).getActionImg());
    }

    @Test
    public void iconChangesByCropAlbumAndCamera() throws Exception {
        // The red icon is 160 by 80, so the 100 by 100 result after 编辑图片 shows the stored icon was
        // replaced with a new size.
        ActionBeanSqlUtil.getInstance().add(action(ActionEnum.TOOL_WEB, ImgUtil.bitmapToString(plain(Color.RED, 160, 80))));
        // Posted so the already open main screen shows the newly added action. changeIcon
        // long-presses grid child 0.
        EventBus.getDefault().post(new ChangeActionBean(true));
        Host.idle();

        changeIcon("编辑图片");
        assertEquals(100, storedIcon().getWidth());
        assertEquals(100, storedIcon().getHeight());

        picture(new File(Host.app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "blue.png"), plain(Color.BLUE, 50, 50));
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        changeIcon("选择相册");
        // The album chooser lists pictures. Item 0 is blue.png, the only file written to the
        // pictures folder in this test.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Host.idle();
        // Checking one pixel's colour tells the album, camera and earlier icons apart, whatever
        // their sizes.
        assertEquals(Color.BLUE, storedIcon().getPixel(50, 50));

        picture(YYChoseSDK.cameraFile(Host.app()), plain(Color.GREEN, 120, 120));
        changeIcon("前往拍照");
        // With CAMERA denied, the icon stays blue. The green camera file is used only when the
        // permission is granted on the second try.
        Host.answerPermission(Manifest.permission.CAMERA, false);
        assertEquals(Color.BLUE, storedIcon().getPixel(50, 50));
        changeIcon("前往拍照");
        Host.answerPermission(Manifest.permission.CAMERA, true);
        assertEquals(Color.GREEN, storedIcon().getPixel(50, 50));
    }
}
