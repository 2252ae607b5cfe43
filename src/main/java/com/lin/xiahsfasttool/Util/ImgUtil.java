/*
 * Converts between Bitmaps, Drawables and the Base64 PNG strings used to store icons, and scales
 * and saves bitmaps. bitmapToString and stringToBitMap are the two halves of that stored format.
 * setIcon reads such a string back and falls back to the bundled icon. save writes into the app's
 * private files directory through MyApp's context and returns null on failure.
 */
package com.lin.xiahsfasttool.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片工具：图标字符串（PNG 的 Base64）与 Bitmap 互转、缩放、保存
 */
public class ImgUtil {

    /**
     * 显示保存的图标字符串；解不出图片时显示应用图标
     */
    public static void setIcon(ImageView imageView, String iconString) {
        Bitmap bitmap = stringToBitMap(iconString);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.icon);
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable already holds pixels, so its own bitmap is returned, shared with the
        // drawable rather than copied.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a size, such as a plain color, report -1; clamping to 1 stops
        // createBitmap from throwing on a zero or negative size.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable paints into an empty area.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Base64.DEFAULT inserts line breaks, which decode with the same flag in stringToBitMap
        // accepts.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * 图标字符串转 Bitmap；不是图片时为 null
     */
    public static Bitmap stringToBitMap(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(str, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, while decode throws
            // IllegalArgumentException on bad Base64; both cases end as null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 按宽度等比缩放
     */
    public static Bitmap zoomImgWidth(Bitmap bitmap, int width) {
        // Height keeps the aspect ratio and is at least 1: a 200x100 bitmap scaled to width 50
        // gives round(100*50/200) = 25.
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * JPEG has no alpha channel, so transparent areas are not kept in this variant.
     */
    public static String saveBitmpToAPPFileJPG(Bitmap bitmap, String name) {
        return save(bitmap, name + ".jpg", Bitmap.CompressFormat.JPEG);
    }

    public static String saveBitmpToAPPFilePng(Bitmap bitmap, String name) {
        return save(bitmap, name + ".png", Bitmap.CompressFormat.PNG);
    }

    /**
     * 保存到应用的 files 目录，返回路径；失败时为 null
     */
    private static String save(Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
        // FileOutputStream truncates any existing file of the same name, so a second save replaces
        // the first.
        File file = new File(MyApp.getContext().getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
