// Stand-in for the maker's image-crop library (not served): crops the image file to the shape at
// once, with no cropping screen.
package com.brabevel.yycutsdklibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片裁剪：Squar 为居中的正方形；图片无法解码时回调 false。
 */
public class YYCutSDK {

    public enum CutShape {
        Squar
    }

    public interface OnYYCutListener {
        void result(boolean ok, String time, Bitmap bitmap);
    }

    public static YYCutSDK getInstance(Context context) {
        return new YYCutSDK();
    }

    private YYCutSDK() {
    }

    /**
     * @param fixed 原库的裁剪框选项，此处不用
     */
    public void cut(String path, boolean fixed, CutShape cutShape, OnYYCutListener onYYCutListener) {
        String time = String.valueOf(System.currentTimeMillis());
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            onYYCutListener.result(false, time, null);
            return;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        onYYCutListener.result(true, time, square);
    }
}
