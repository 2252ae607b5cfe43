/*
 * Turns raw NV21 preview frames into ARGB bitmaps, and shrinks bitmaps to a bounded side length
 * and JPEG size. The two methods work independently. compressImage returns a new bitmap decoded
 * from its own JPEG output, so the result carries that JPEG's quality loss.
 */
package com.brabevel.yycamerasdklibrary.Core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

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
     * 相机预览帧(NV21：先是宽x高的Y，再是隔行隔列交错的V、U)转为位图，逐像素按BT.601换算
     */
    public static Bitmap getBitmapFromByte(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        for (int j = 0; j < height; j++) {
            // Start of the interleaved chroma row that this pair of luma rows shares: rows 0 and 1
            // both read chroma row 0. Expects a frame of at least width*height*3/2 bytes.
            int uv = width * height + (j >> 1) * width;
            for (int i = 0; i < width; i++) {
                int y = Math.max((nv21[j * width + i] & 0xff) - 16, 0) * 1192;
                // i & ~1 selects the even byte of each pixel pair, so columns 4 and 5 share V at
                // offset 4 and U at offset 5.
                int v = (nv21[uv + (i & ~1)] & 0xff) - 128;
                int u = (nv21[uv + (i & ~1) + 1] & 0xff) - 128;
                // The coefficients are fixed-point values scaled by 1024, which the >> 10 removes;
                // clamp keeps each channel within 0..255.
                argb[j * width + i] = 0xff000000 | (clamp((y + 1634 * v) >> 10) << 16)
                        | (clamp((y - 833 * v - 400 * u) >> 10) << 8) | clamp((y + 2066 * u) >> 10);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return Math.min(255, Math.max(0, value));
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
            // 4000x3000 scales by 0.32 to 1280x960; Math.max(1, …) stops a very thin image from
            // rounding one side down to 0.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Lowers the quality by 10 from 90 down to 30 at most; if quality 30 still exceeds
        // MAX_BYTES, that output is kept anyway.
        while (out.size() > MAX_BYTES && quality > 30) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] jpg = out.toByteArray();
        Bitmap result = BitmapFactory.decodeByteArray(jpg, 0, jpg.length);
        // Falls back to the scaled bitmap when the JPEG cannot be decoded.
        return result != null ? result : bitmap;
    }
}
