// Stand-in for the maker's floating-view library (not served): a real overlay view added through
// WindowManager that can be dragged and tapped.
package com.example.yyfloatviewlibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 悬浮窗：拖动时移动（Stop 不动，Slid 松手后贴到较近的屏幕边），点按回调 onClick。
 */
@SuppressLint("ViewConstructor")
public class YYFloatView extends FrameLayout {

    public enum FloatType {
        Move, Stop, Slid
    }

    public interface OnMoveListener {
        void onMove(int x, int y);
    }

    public interface OnViewClickListener {
        void onClick(String tag, View view);
    }

    final String mTag;
    final WindowManager.LayoutParams mParams;
    private final WindowManager mWindowManager;
    private final View mView;
    private final FloatType mType;
    private final OnMoveListener mOnMoveListener;
    private final OnViewClickListener mOnViewClickListener;
    private final int mSlop;
    private float mDownX, mDownY;
    private int mStartX, mStartY;
    private boolean mMoved;
    private boolean mShowing;

    YYFloatView(Context context, String tag, int x, int y, int width, int height, FloatType type, View view,
                OnMoveListener onMoveListener, OnViewClickListener onViewClickListener) {
        super(context);
        mTag = tag;
        mView = view;
        mType = type;
        mOnMoveListener = onMoveListener;
        mOnViewClickListener = onViewClickListener;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mParams = new WindowManager.LayoutParams(width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT,
                height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        mParams.gravity = Gravity.TOP | Gravity.START;
        mParams.x = x;
        mParams.y = y;
    }

    void show() {
        if (!mShowing) {
            mWindowManager.addView(this, mParams);
            mShowing = true;
        }
    }

    void hide() {
        if (mShowing) {
            mWindowManager.removeView(this);
            mShowing = false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartX = mParams.x;
                mStartY = mParams.y;
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - mDownX);
                int dy = (int) (event.getRawY() - mDownY);
                mMoved |= Math.abs(dx) > mSlop || Math.abs(dy) > mSlop;
                if (mMoved && mType != FloatType.Stop) {
                    moveTo(mStartX + dx, mStartY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    if (mOnViewClickListener != null) {
                        mOnViewClickListener.onClick(mTag, mView);
                    }
                } else if (mType != FloatType.Stop) {
                    if (mType == FloatType.Slid) {
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;
                        moveTo(mParams.x + getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - getWidth(), mParams.y);
                    }
                    if (mOnMoveListener != null) {
                        mOnMoveListener.onMove(mParams.x, mParams.y);
                    }
                }
                break;
        }
        return true;
    }

    private void moveTo(int x, int y) {
        mParams.x = x;
        mParams.y = y;
        if (mShowing) {
            mWindowManager.updateViewLayout(this, mParams);
        }
    }
}
