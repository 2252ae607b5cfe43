// Stand-in for the maker's screen-capture library (not served): the device's screen capture is not
// rebuilt; this draws the app's resumed screen (its window's decor view) into a Bitmap.
package com.brabevel.yyscreencutlibrary.SDK;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inspector.WindowInspector;

/**
 * 截图：cutFull 为当前界面整屏，cutRect 截取其中的区域（null 为整屏）；没有前台界面时回调 false。
 */
public class YYScreenCutSDK {
    private static YYScreenCutSDK ourInstance;
    private Activity mResumed;
    //已注册生命周期回调的 Application
    private Application mApp;
    //注册后是否已收到过 resume / pause
    private boolean mKnown;

    public interface OnCutListener {
        void result(boolean success, Bitmap bitmap);
    }

    public static YYScreenCutSDK getInstance() {
        if (ourInstance == null) {
            ourInstance = new YYScreenCutSDK();
        }
        return ourInstance;
    }

    private YYScreenCutSDK() {
    }

    public void cutFull(Context context, OnCutListener onCutListener) {
        cutRect(context, null, onCutListener);
    }

    public void cutRect(Context context, Rect rect, OnCutListener onCutListener) {
        View decor = findScreen(context);
        if (decor == null || decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            onCutListener.result(false, null);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        if (rect != null) {
            Rect r = new Rect(rect);
            if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
                onCutListener.result(false, null);
                return;
            }
            bitmap = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        }
        onCutListener.result(true, bitmap);
    }

    /**
     * 前台界面的 decor view：首次使用时（或换了 Application 时）注册生命周期回调；回调到来前，注册前已在前台的界面从进程的窗口中找（SDK 29 起）。
     */
    private View findScreen(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (mApp != app) {
            mApp = app;
            mKnown = false;
            mResumed = null;
            app.registerActivityLifecycleCallbacks(mCallbacks);
        }
        if (mKnown) {
            return mResumed == null ? null : mResumed.getWindow().getDecorView();
        }
        View top = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (View view : WindowInspector.getGlobalWindowViews()) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (view.isShown() && lp instanceof WindowManager.LayoutParams
                        && ((WindowManager.LayoutParams) lp).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                    top = view;
                }
            }
        }
        return top;
    }

    private final Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            mResumed = activity;
            mKnown = true;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (mResumed == activity) {
                mResumed = null;
            }
            mKnown = true;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
