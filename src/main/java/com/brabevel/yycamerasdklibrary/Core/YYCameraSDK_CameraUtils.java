/*
 * Keeps the single open android.hardware.Camera in static fields shared by every caller, so
 * opening it from anywhere first releases the previous camera. openCamera picks a back-facing
 * camera and records its id, which calculateCameraPreviewOrientation later reads to compute the
 * display rotation. getCamera returns null until an open succeeds and again after releaseCamera.
 */
package com.brabevel.yycamerasdklibrary.Core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.Surface;

/**
 * 相机的打开、释放与方向计算；打开的相机只有一个，静态持有
 */
public class YYCameraSDK_CameraUtils {

    private static Camera sCamera;
    /**
     * Id of the camera last chosen by openCamera; calculateCameraPreviewOrientation reads it even
     * when the open itself failed.
     */
    private static int sCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    /**
     * 打开相机，优先后置摄像头；没有相机或打开失败时返回null
     */
    public static Camera openCamera() {
        // Releasing first keeps at most one camera open; opening again while the old one is still
        // held would fail.
        releaseCamera();
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            return null;
        }
        // Falls back to camera 0 when no camera faces back, for example on a device with only a
        // front camera.
        sCameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                sCameraId = i;
                break;
            }
        }
        try {
            sCamera = Camera.open(sCameraId);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sCamera = null;
        }
        return sCamera;
    }

    public static void releaseCamera() {
        if (sCamera != null) {
            sCamera.stopPreview();
            sCamera.release();
            sCamera = null;
        }
    }

    public static Camera getCamera() {
        return sCamera;
    }

    public static int getCameraId() {
        return sCameraId;
    }

    public static boolean hasFlash(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * 预览需要顺时针旋转的角度：由相机的安装角度与屏幕的旋转计算
     */
    public static int calculateCameraPreviewOrientation(Activity activity) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(sCameraId, info);
        int degrees = 0;
        // Maps the screen rotation constant to degrees; ROTATION_0 keeps the initial 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        // For a front camera mounted at 270 with rotation 0, the result is (360 - 270 % 360) % 360
        // = 90, and the outer % turns 360 into 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // 前置摄像头是镜像的
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // For a back camera, the mount angle minus the screen rotation: mounted at 90 with
        // ROTATION_90 gives 0, and the +360 keeps the value non-negative.
        return (info.orientation - degrees + 360) % 360;
    }
}
