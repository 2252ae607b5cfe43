// Stand-in for the maker's camera QR scanner (not served): the camera is a device, so this decodes,
// with ZXing core, the stand-in camera picture (YYChoseSDK.cameraFile) and answers its text.
package com.ZxindSDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

/**
 * 扫码：结果为码中的文字，没有图片或图中没有码时为 ""。
 */
public class ZxingSdk {
    private final Context mContext;

    public interface OnZxingResultListener {
        void result(String result);
    }

    public static ZxingSdk getInstance(Context context) {
        return new ZxingSdk(context);
    }

    private ZxingSdk(Context context) {
        mContext = context;
    }

    /**
     * @param flag 原库的扫码界面选项，此处不用
     */
    public void startScan(boolean flag, OnZxingResultListener onZxingResultListener) {
        Bitmap bitmap = BitmapFactory.decodeFile(YYChoseSDK.cameraFile(mContext).getAbsolutePath());
        String text = "";
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            try {
                text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                        Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
            } catch (ReaderException e) {
                text = "";
            }
        }
        onZxingResultListener.result(text);
    }
}
