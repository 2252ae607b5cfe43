// Stand-in for the view library's MyNameDetailView: a row with the label (android:text), a detail
// text (android:hint) and, with android:checkable="true", a Switch. A tap on the row goes to
// onItemClick, a change of the switch by the user to onChecked (setChecked reports nothing).
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class MyNameDetailView extends LinearLayout {

    public interface onItemClickListener {
        void onItemClick(View view);

        default void onChecked(boolean isChecked) {
        }
    }

    private final TextView mDetail;
    private Switch mSwitch;
    private onItemClickListener mListener;
    private boolean mSetting;

    public MyNameDetailView(Context context) {
        this(context, null);
    }

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.text, android.R.attr.hint, android.R.attr.checkable});
        TextView name = new TextView(context);
        name.setText(a.getText(0));
        name.setTextSize(16);
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mDetail = new TextView(context);
        mDetail.setText(a.getText(1));
        mDetail.setTextColor(Color.GRAY);
        addView(mDetail);
        if (a.getBoolean(2, false)) {
            mSwitch = new Switch(context);
            mSwitch.setOnCheckedChangeListener((button, checked) -> {
                if (!mSetting && mListener != null) {
                    mListener.onChecked(checked);
                }
            });
            addView(mSwitch);
        }
        a.recycle();
        setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v);
            }
        });
    }

    public void setDetail(String detail) {
        mDetail.setText(detail);
    }

    public void setChecked(boolean checked) {
        if (mSwitch != null) {
            mSetting = true;
            mSwitch.setChecked(checked);
            mSetting = false;
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }
}
