/*
 * Shows the live camera image in a SurfaceView: the host calls onStart to open the shared camera
 * held by YYCameraSDK_CameraUtils and onStop to release it, while the surface callbacks track
 * whether a drawing surface exists. Preview starts from whichever comes last: onStart with the
 * surface already ready, or surfaceCreated or surfaceChanged after the camera is open. Either call
 * order therefore works. startPreview restarts the preview each time, binding the holder and
 * setting the display rotation, a preview size matched to this view's shape and auto focus when
 * the camera offers it. focus and switchFlashLight act on the same shared camera and return early
 * while no camera is open.
 */
package com.brabevel.yycamerasdklibrary.Core;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/**
 * 相机预览：onStart打开相机，surface就绪后开始预览，onStop释放相机
 */
public class YYCameraSDK_CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Set between surfaceCreated and surfaceDestroyed; tells onStart whether it may start the
     * preview at once or must wait for the surface callbacks.
     */
    private boolean mSurfaceReady;

    public YYCameraSDK_CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers this view for its own surface callbacks, which are what drive startPreview.
        getHolder().addCallback(this);
        getHolder().setKeepScreenOn(true);
    }

    public void onStart() {
        YYCameraSDK_CameraUtils.openCamera();
        if (mSurfaceReady) {
            startPreview();
        }
    }

    public void onStop() {
        YYCameraSDK_CameraUtils.releaseCamera();
    }

    private void startPreview() {
        Camera camera = YYCameraSDK_CameraUtils.getCamera();
        if (camera == null) {
            return;
        }
        try {
            // Stopping first lets this method run again on every surfaceChanged, because the
            // preview size and other parameters are changed while the preview is stopped.
            camera.stopPreview();
            camera.setPreviewDisplay(getHolder());
            if (getContext() instanceof Activity) {
                // Orientation is set only when the view sits in an Activity, because the rotation
                // is read from that Activity's display.
                camera.setDisplayOrientation(YYCameraSDK_CameraUtils.calculateCameraPreviewOrientation((Activity) getContext()));
            }
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = bestPreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 宽高比最接近本视图（竖屏时相机尺寸是横向的）的最大预览尺寸
     */
    private Camera.Size bestPreviewSize(List<Camera.Size> sizes) {
        // Returns null before layout, when the size is zero; startPreview then keeps the camera's
        // current preview size.
        if (sizes == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        // Ratios compare the long side to the short side so that a landscape camera size matches a
        // portrait view: a 1080x1920 view gives 1.78, which 1920x1080 matches exactly.
        float ratio = (float) Math.max(getWidth(), getHeight()) / Math.min(getWidth(), getHeight());
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) Math.max(size.width, size.height) / Math.min(size.width, size.height) - ratio);
            // The smallest ratio difference wins, and on an exact tie the larger area wins:
            // 1280x720 and 1920x1080 both differ by 0 from 1.78, so 1920x1080 is kept.
            if (best == null || diff < bestDiff || (diff == bestDiff && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /**
     * 对焦
     */
    public void focus() {
        Camera camera = YYCameraSDK_CameraUtils.getCamera();
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开关闪光灯
     * @return 切换后闪光灯是否打开
     */
    public boolean switchFlashLight() {
        Camera camera = YYCameraSDK_CameraUtils.getCamera();
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Toggles on the current mode: any mode other than torch, including a null mode, turns the
        // torch on.
        boolean on = !Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode());
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
            // If the camera rejects the change, the previous state is reported, so the caller's
            // indicator stays in step with the camera.
            return !on;
        }
        return on;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A size change restarts the preview so that bestPreviewSize sees the new view dimensions.
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        // Only stops the preview; the camera stays open until onStop releases it.
        Camera camera = YYCameraSDK_CameraUtils.getCamera();
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
