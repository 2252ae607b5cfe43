// Stand-in for the maker's floating-view library (not served): builds, shows and removes the
// overlay views (YYFloatView), kept by tag.
package com.example.yyfloatviewlibrary;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 悬浮窗管理：按 tag 保存；build 后有悬浮窗权限即显示，show 显示已建好的悬浮窗，destroy 移除。
 */
public class YYFloatViewSDK {
    private static final YYFloatViewSDK ourInstance = new YYFloatViewSDK();
    private final Map<String, YYFloatView> mViews = new HashMap<>();

    public static YYFloatViewSDK getInstance() {
        return ourInstance;
    }

    private YYFloatViewSDK() {
    }

    public Builder getBulider(Context context) {
        return new Builder(context);
    }

    public void show(String tag) {
        YYFloatView view = mViews.get(tag);
        if (view != null) {
            view.show();
        }
    }

    public void destroy(String tag) {
        YYFloatView view = mViews.remove(tag);
        if (view != null) {
            view.hide();
        }
    }

    public class Builder {
        private final Context mContext;
        private String mTag;
        private int mStartX, mStartY, mWidth, mHeight;
        private YYFloatView.FloatType mFloatType = YYFloatView.FloatType.Move;
        private View mView;
        private YYFloatView.OnMoveListener mOnMoveListener;
        private YYFloatView.OnViewClickListener mOnViewClickListener;

        Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setStartX(int startX) {
            mStartX = startX;
            return this;
        }

        public Builder setStartY(int startY) {
            mStartY = startY;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public Builder setFloatType(YYFloatView.FloatType floatType) {
            mFloatType = floatType;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setShowDuration(int showDuration) {
            return this;
        }

        public Builder setOnMoveListener(YYFloatView.OnMoveListener onMoveListener) {
            mOnMoveListener = onMoveListener;
            return this;
        }

        public Builder setOnViewClickListener(YYFloatView.OnViewClickListener onViewClickListener) {
            mOnViewClickListener = onViewClickListener;
            return this;
        }

        /**
         * 同 tag 的旧悬浮窗先移除；有悬浮窗权限时立即显示（设置页改大小、透明度后重建即可见）。
         */
        public YYFloatView build() {
            destroy(mTag);
            YYFloatView view = new YYFloatView(mContext, mTag, mStartX, mStartY, mWidth, mHeight, mFloatType, mView,
                    mOnMoveListener, mOnViewClickListener);
            mViews.put(mTag, view);
            if (Settings.canDrawOverlays(mContext)) {
                show(mTag);
            }
            return view;
        }
    }
}
