/*
 * Lets the user pick one image from a gallery app and returns it as a size-limited Bitmap.
 * takeImageFromGallery starts the picker for a result with its own request code. The host Activity
 * must forward its onActivityResult arguments to handleResult, which decodes the chosen image in
 * two passes. The outcome is reported through OnSelectListener on the calling thread.
 */
package com.brabevel.yycamerasdklibrary.Core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * 从相册选择图片：打开系统相册，在onActivityResult里解码选中的图片
 */
public class YYCameraSDK_ChooseImageManager {

    /**
     * Request code that handleResult matches to pick out its own result from the Activity's other
     * results.
     */
    private static final int REQUEST_CODE_GALLERY = 0x1C01;
    /** 解码时最长边的上限，防止大图占满内存 */
    private static final int MAX_SIDE = 2048;

    private final Activity mActivity;
    private final OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void onSuccess(Bitmap bitmap);

        void onError(String error);
    }

    /**
     * @param cardType 证件类型（YYCameraSDK.TYPE_*），所选图片原样返回，不按类型处理
     */
    public YYCameraSDK_ChooseImageManager(Activity activity, int cardType, OnSelectListener onSelectListener) {
        mActivity = activity;
        mOnSelectListener = onSelectListener;
    }

    public void takeImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // When nothing handles ACTION_PICK for images, switches to a GET_CONTENT picker restricted
        // to openable content.
        if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            mActivity.startActivityForResult(intent, REQUEST_CODE_GALLERY);
        } catch (ActivityNotFoundException e) {
            mOnSelectListener.onError("没有可用的相册");
        }
    }

    /**
     * 处理相册返回的结果；其他请求码不处理，取消选择时不回调
     */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or a result for another request, returns without any callback, so the
        // listener may never be called.
        if (requestCode != REQUEST_CODE_GALLERY || resultCode != Activity.RESULT_OK) {
            return;
        }
        // A null Intent, or one without a Uri, is reported as an error rather than treated as a
        // cancel.
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            mOnSelectListener.onError("未获取到图片");
            return;
        }
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixels; the stream is
            // reopened for the second pass because the first pass consumed it.
            options.inJustDecodeBounds = true;
            try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Doubles the sample size until the long side fits: 4000x3000 gives 2 (4000/2 = 2000),
            // and 9000x6000 gives 8 (9000/8 = 1125). If the bounds pass failed, outWidth is -1 and
            // the size stays 1.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            mOnSelectListener.onError("图片读取失败");
        } else {
            mOnSelectListener.onSuccess(bitmap);
        }
    }
}
