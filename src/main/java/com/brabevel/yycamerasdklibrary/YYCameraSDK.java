/*
 * Starts the camera screen and holds the caller's callback in a static field that the activity
 * reads when it delivers a Bitmap or reports cancel. openCamera puts the card type and button
 * flags into the Intent extras the activity reads in its setup. The IDCard and BankCard methods
 * only map their arguments to a card type and always request the gallery button.
 */
package com.brabevel.yycamerasdklibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.brabevel.yycamerasdklibrary.Core.YYCameraSDK_Activity;

/**
 * 调用说明SDK
 */
public class YYCameraSDK {

    public static final String TAKE_TYPE = "take_type";
    public static final String CROP_INPUT_URI = "crop_input_uri";
    public static final String CROP_OUTPUT_URI = "crop_output_uri";
    public static final String FLAG_FLASH = "flag_flash";
    public static final String FLAG_CAMERA = "flag_camera";
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    public static final int TYPE_BANK = 3;
    public static final int TYPE_GALLERY = 100;
    public static final int TYPE_SELECT_IMG_SYS_CROP = 103;
    public static final int TYPE_SELECT_IMG_CUSTOM_CROP = 104;
    // 身份证宽高比例
    public static final float ID_CARD_RATIO_WIDTH = 86.0f;
    public static final float ID_CARD_RATIO_HEIGHT = 54.7f;
    /**
     * Static and replaced on every openCamera call, so only the callback of the latest launch
     * receives results.
     */
    public static OnBitmapResult mOnBitmapResult;
    private static final YYCameraSDK ourInstance = new YYCameraSDK();

    public static YYCameraSDK getInstance() {
        return ourInstance;
    }

    private YYCameraSDK() {
    }

    public void openCamera(Context context, int takeType, boolean showChooseImageBtn, OnBitmapResult onBitmapResult) {
        mOnBitmapResult = onBitmapResult;
        Intent i = new Intent(context, YYCameraSDK_Activity.class);
        i.putExtra(TAKE_TYPE, takeType);
        i.putExtra(FLAG_CAMERA, showChooseImageBtn);  //是否显示选择相册
        // The flash button is always requested; there is no parameter to hide it.
        i.putExtra(FLAG_FLASH, true);   //是否显示闪光灯
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity, such as an application
            // context, needs a new task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    /**
     * id card
     * @param context context
     * @param isFront 是否为正面
     * @param onBitmapResult result
     */
    public void IDCard(Context context, boolean isFront, OnBitmapResult onBitmapResult) {
        int cardType = isFront ? TYPE_IDCARD_FRONT : TYPE_IDCARD_BACK;
        openCamera(context, cardType, true, onBitmapResult);
    }

    /**
     * 拍银行卡
     * @param context ctx
     * @param takeImg unused
     * @param onBitmapResult result
     */
    public void BankCard(Context context, boolean takeImg, OnBitmapResult onBitmapResult) {
        // The takeImg argument does not affect the launch; the gallery button is always shown.
        openCamera(context, TYPE_BANK, true, onBitmapResult);
    }

    public interface OnBitmapResult{
        void result(Bitmap bitmap);
        void error(String errMsg);
    }
}
