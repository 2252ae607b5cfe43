/*
 * Shows a camera screen that photographs an ID card side or bank card inside an on-screen frame,
 * or takes a picture from the gallery, and hands back a Bitmap through the static callback in
 * YYCameraSDK. Startup reads the card type and button flags from the launching Intent, sizes the
 * frame to the card ratio and wires the click handlers. While resumed, accelerometer readings keep
 * mSensorRotation current. A shutter tap grabs one preview frame, rotates it by preview
 * orientation plus that angle, crops it to the frame's share of the preview, compresses it and
 * delivers it. Cancel and gallery picks end at the same callback before the activity finishes.
 */
package com.brabevel.yycamerasdklibrary.Core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brabevel.yycamerasdklibrary.R;
import com.brabevel.yycamerasdklibrary.YYCameraSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

public class YYCameraSDK_Activity extends Activity implements View.OnClickListener, SensorEventListener {

    public static final String jpgSuffix = ".jpg";
    private static final String TAG = "YYCameraSDK_Activity";
    private YYCameraSDK_ChooseImageManager mChooseImageTask;
    private YYCameraSDK_CameraPreview mYYCameraSDKCameraPreview;
    private ImageView mIvCameraFlash, mIvCameraCrop;
    private View mIvChooseImage;
    private ViewGroup mFlCameraOption;
    private View mViewCameraTop;
    private TextView mCameraTips;
    private int mCardType;
    private boolean isToast = true;
    private Handler mHandler;
    private boolean isCustomCrop = false;
    private boolean mShowChooseImageBtn;
    private boolean mShowFlashBtn = false;
    private SensorManager mSensorManager;
    private Sensor mDefaultSensor;
    /**
     * Last angle from calculateSensorRotation: 0, 90, 180, 270, or -1 when the tilt is ambiguous;
     * read later on the capture thread.
     */
    private int mSensorRotation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YYPerUtils.initContext(this);
        init();
    }

    private void init() {
        setContentView(R.layout._yycamerasdk_activity);
        // The extras must be read before initView, which uses the card type and both flags to pick
        // the frame image, the hint and button visibility.
        mCardType = getIntent().getIntExtra(YYCameraSDK.TAKE_TYPE, 0);
        mShowFlashBtn = getIntent().getBooleanExtra(YYCameraSDK.FLAG_FLASH, false);
        mShowChooseImageBtn = getIntent().getBooleanExtra(YYCameraSDK.FLAG_CAMERA, false);
        // 加速度传感器，用于计算拍照时的旋转角度
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mDefaultSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getDefaultSensor can return null on devices without an accelerometer; then
        // mSensorRotation stays 0 and only the preview orientation rotates photos.
        if (mSensorManager != null && mDefaultSensor != null) {
            mSensorManager.registerListener(this, mDefaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSensorManager != null) {
            // Paired with the registration in onResume so readings stop while the screen is not in
            // the foreground.
            mSensorManager.unregisterListener(this);
        }
    }

    private void initView() {
        mYYCameraSDKCameraPreview = (YYCameraSDK_CameraPreview) findViewById(R.id.camera_preview);
        mIvCameraCrop = (ImageView) findViewById(R.id.iv_camera_crop);
        mIvCameraFlash = (ImageView) findViewById(R.id.iv_camera_flash);
        mFlCameraOption = (ViewGroup) findViewById(R.id.fl_camera_option);
        mViewCameraTop = findViewById(R.id.view_camera_crop_top);
        mCameraTips = (TextView) findViewById(R.id.view_camera_crop_hint);
        mIvChooseImage = findViewById(R.id.iv_choose_image);
        mIvCameraFlash.setVisibility(mShowFlashBtn ? View.VISIBLE : View.GONE);
        mIvChooseImage.setVisibility(mShowChooseImageBtn ? View.VISIBLE : View.GONE);
        int screenWidth = YYCameraSDK_ScreenUtils.getScreenWidth(this);
        int dp15 = YYCameraSDK_ScreenUtils.dp2px(this, 15);
        // A type other than the three card types leaves the layout's default frame image and hint
        // text.
        switch (mCardType) {
            case YYCameraSDK.TYPE_IDCARD_FRONT:
                mIvCameraCrop.setImageResource(R.mipmap._yy_camera_idcard_front);
                mCameraTips.setText(R.string.yy_idcard_front_tips);
                break;
            case YYCameraSDK.TYPE_IDCARD_BACK:
                mIvCameraCrop.setImageResource(R.mipmap._yy_camera_idcard_back);
                mCameraTips.setText(R.string.yy_idcard_back_tips);
                break;
            case YYCameraSDK.TYPE_BANK:
                mIvCameraCrop.setImageResource(R.mipmap._yy_camera_bank);
                mCameraTips.setText(R.string.yy_bank_tips);
                break;
        }
        // The frame spans the screen minus 15dp on each side, and its height keeps the card ratio.
        // For example, if the screen is 1080px wide and 15dp is 45px, the width is 990 and the
        // height is 54.7 × 990 / 86 ≈ 629.7, cast to 629.
        float width = screenWidth - dp15 * 2;
        float height = (YYCameraSDK.ID_CARD_RATIO_HEIGHT * width) / YYCameraSDK.ID_CARD_RATIO_WIDTH;
        // 模拟真实边距, 尽量在上三分之一处
        RelativeLayout.LayoutParams cropLayoutParams = (RelativeLayout.LayoutParams) mIvCameraCrop.getLayoutParams();
        cropLayoutParams.width = (int) width;
        cropLayoutParams.height = (int) height;
        // A third of the leftover vertical space goes above the frame, so on a 1920px-high screen
        // the top margin is (1920 − 629.7) / 3 ≈ 430px.
        int heightMargin = (int)((YYCameraSDK_ScreenUtils.getScreenHeight(this) - height) / 3f);
        cropLayoutParams.setMargins(dp15, heightMargin, dp15, 0);
        cropLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mIvCameraCrop.setLayoutParams(cropLayoutParams);
        mIvCameraCrop.invalidate();
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // The preview view is made visible 500 ms after setup; onDestroy removes this pending
        // runnable if the screen closes first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mYYCameraSDKCameraPreview.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 500);
    }

    private void initListener() {
        mYYCameraSDKCameraPreview.setOnClickListener(this);
        mIvCameraFlash.setOnClickListener(this);
        mIvChooseImage.setOnClickListener(this);
        findViewById(R.id.iv_camera_close).setOnClickListener(this);
        findViewById(R.id.iv_camera_take).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.camera_preview) {
            mYYCameraSDKCameraPreview.focus();
        } else if (id == R.id.iv_camera_close) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (YYCameraSDK.mOnBitmapResult != null) {
                        // The caller gets error("cancel") for the close button; finish runs right
                        // after the post.
                        YYCameraSDK.mOnBitmapResult.error("cancel");
                    }
                }
            });
            finish();
        } else if (id == R.id.iv_camera_take) {
            // Repeated shutter taps that isFastClick rejects are ignored, so one capture starts
            // per accepted tap.
            if (!YYCameraSDK_CommonUtils.isFastClick()) {
                takePhoto();
            }
        } else if (id == R.id.iv_camera_flash) {
            // The flash icon follows the on/off state returned by switchFlashLight; without a
            // flash only a toast is shown.
            if (YYCameraSDK_CameraUtils.hasFlash(this)) {
                boolean state = mYYCameraSDKCameraPreview.switchFlashLight();
                mIvCameraFlash.setImageResource(state ? R.mipmap._yy_camera_flash_on : R.mipmap._yy_camera_flash_off);
            } else {
                Toast.makeText(this, R.string.yy_no_flash, Toast.LENGTH_SHORT).show();
            }
        } else if(id == R.id.iv_choose_image){  //选择本地照片
            // The gallery is opened only if the storage permission request reports granted; on
            // denial nothing happens.
            YYPerUtils.sd(this, "选择本地图片需要申请存储权限哦", new OnPerListener() {
                @Override
                public void result(boolean granted, String msg) {
                    if (granted) {
                        chooseImage();
                    }
                }
            });
        }
    }

    /**
     * 执行选择图片的逻辑
     */
    private void chooseImage() {
        // A new manager is made on each pick and kept in the field so onActivityResult can pass it
        // the gallery's result.
        mChooseImageTask = new YYCameraSDK_ChooseImageManager(this, mCardType, new YYCameraSDK_ChooseImageManager.OnSelectListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {  //图片获取成功
                saveToLocalAndGoBack(bitmap);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(YYCameraSDK_Activity.this,error,Toast.LENGTH_SHORT).show();
            }
        });
        mChooseImageTask.takeImageFromGallery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arriving before any gallery pick has been started are dropped.
        if(mChooseImageTask != null){
            mChooseImageTask.handleResult(requestCode, resultCode, data);
        }
    }

    /**
     * 调用拍照
     */
    private void takePhoto() {
        // Disabling the preview stops tap-to-focus clicks from reaching onClick while a frame is
        // being captured.
        mYYCameraSDKCameraPreview.setEnabled(false);
        YYCameraSDK_CameraUtils.getCamera().setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] bytes, Camera camera) {
                final Camera.Size size = camera.getParameters().getPreviewSize();
                // Stopping the preview freezes the screen on the captured frame until the activity
                // finishes.
                camera.stopPreview();
                // Decoding, rotating, cropping and compressing run on a new worker thread so the
                // UI thread stays free; the callback itself is posted back to the UI thread in
                // saveToLocalAndGoBack.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int width = size.width;
                        int height = size.height;
                        Bitmap bitmap = setRightRotationBitmap(bytes, width, height);
                        bitmap = cropImageForVertical(bitmap);
                        //压缩后回调并关闭当前页面
                        saveToLocalAndGoBack(bitmap);
                    }
                }).start();
            }
        });
    }

    /**
     * 计算摄像头旋转角度
     * @param rotationX 重力轴x值
     * @param rotationY 重力轴y值
     * @return 旋转,按照顺时针0/90/180/270 不处理返回的都是-1
     */
    public int calculateSensorRotation(float rotationX, float rotationY) {
        // 左右倾斜明显且前后倾斜较小时判定为横向；上下倾斜明显且左右倾斜较小时判定为竖向
        if (Math.abs(rotationX) > 6 && Math.abs(rotationY) < 4) {   //左右横纵
            // With the device on its side, gravity falls mostly on X. For example, X = 9.8 and Y =
            // 0.2 give 270, and X = −9.8 gives 90.
            if (rotationX > 6) {
                return 270;
            } else {
                return 90;
            }
        } else if (Math.abs(rotationY) > 6 && Math.abs(rotationX) < 4) {  //上下竖纵
            // Upright, Y ≈ 9.8 gives 0, and upside down, Y ≈ −9.8 gives 180. A device lying flat
            // has both values small and gives -1.
            if (rotationY > 6) {
                return 0;
            } else {
                return 180;
            }
        }
        return -1;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // values[0]:X轴，values[1]：Y轴，values[2]：Z轴
        float[] values = sensorEvent.values;
        // Only X and Y are used; Z, which is large when the device lies flat, is ignored.
        mSensorRotation = calculateSensorRotation(values[0], values[1]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * 设置正确旋转角度的bitmap
     *
     * @param data   byte[]
     * @param width  width
     * @param height height
     * @return 返回正确旋转的bitmap
     */
    private Bitmap setRightRotationBitmap(byte[] data,int width,int height) {
        if (data != null && data.length > 0) {
            Bitmap bitmap = YYCameraSDK_ImageUtils.getBitmapFromByte(data,width,height);
            Matrix m = new Matrix();
            // A sensor result of -1 (tilted or flat) adds nothing, so the preview orientation stands.
            int rotation = (YYCameraSDK_CameraUtils.calculateCameraPreviewOrientation(this) + Math.max(mSensorRotation, 0)) % 360;
            // For the back camera the frame is just rotated. For example, preview orientation 90
            // with sensor 270 gives (90 + 270) % 360 = 0.
            if (YYCameraSDK_CameraUtils.getCameraId() == Camera.CameraInfo.CAMERA_FACING_BACK) {
                m.setRotate(rotation);
            } else {
                // For the front camera the angle is reversed and the image is mirrored
                // horizontally, so a rotation of 90 becomes 270 before the flip.
                m.setRotate((360 - rotation) % 360);
                m.postScale(-1, 1);     //镜像
            }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return null;
    }

    /**
     * 根据提示去裁剪对应的图片
     * @param source 位图
     * @return 位图, 裁切后的
     */
    private Bitmap cropImageForVertical(Bitmap source) {
        // The frame's bounds in preview-view pixels are turned into fractions of the preview size,
        // then applied to the bitmap size. For example, left 45 in a 1080-wide preview is 0.0417,
        // which becomes startX 80 on a 1920-wide bitmap.
        int left = mIvCameraCrop.getLeft();
        int top = mIvCameraCrop.getTop();
        int right = mIvCameraCrop.getRight();
        // The bottom edge is top plus measured height, which gives the same value as the view's
        // bottom.
        int bottom = mIvCameraCrop.getHeight() + top;
        int pWidth = mYYCameraSDKCameraPreview.getWidth();
        int pHeight = mYYCameraSDKCameraPreview.getHeight();
        float leftScale = left / (float) pWidth;
        float topScale = top / (float) pHeight;
        float rightScale = right / (float) pWidth;
        float bottomScale = bottom / (float) pHeight;
        Bitmap bitmap = Bitmap.createBitmap(source,
                (int) (leftScale * source.getWidth()),      // startX
                (int) (topScale * source.getHeight()),    // startY
                (int) ((rightScale - leftScale) * source.getWidth()),//width
                (int) ((bottomScale - topScale) * source.getHeight()));//height
        return bitmap;
    }

    private void saveToLocalAndGoBack(final Bitmap bitmap) {
        // Compression runs on the calling thread, which is the worker thread after a capture. Only
        // the callback is posted to the UI thread.
        final Bitmap compressBitmap = YYCameraSDK_ImageUtils.compressImage(bitmap);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (YYCameraSDK.mOnBitmapResult != null) {
                    YYCameraSDK.mOnBitmapResult.result(compressBitmap);
                }
            }
        });
        // finish is called straight after posting, so the callback and the close of the screen
        // happen in the same round.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mYYCameraSDKCameraPreview != null) {
            mYYCameraSDKCameraPreview.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mYYCameraSDKCameraPreview != null) {
            mYYCameraSDKCameraPreview.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing all callbacks drops the delayed preview-visibility runnable if it has not
            // run yet.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
