package com.brabevel.yycamerasdklibrary.Core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具：预览帧转位图、压缩
 */
public class YYCameraSDK_ImageUtils {

    /** 压缩后最长边 */
    private static final int MAX_SIDE = 1280;
    /** 压缩后JPEG的大小上限 */
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * 相机预览帧(NV21)转为位图
     */
    public static Bitmap getBitmapFromByte(byte[] nv21, int width, int height) {
        YuvImage image = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!image.compressToJpeg(new Rect(0, 0, width, height), 100, out)) {
            return null;
        }
        byte[] jpg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpg, 0, jpg.length);
    }

    /**
     * 缩放到最长边不超过MAX_SIDE，再按JPEG质量压缩到MAX_BYTES以内
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            float scale = (float) MAX_SIDE / side;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 30) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] jpg = out.toByteArray();
        Bitmap result = BitmapFactory.decodeByteArray(jpg, 0, jpg.length);
        return result != null ? result : bitmap;
    }
}
