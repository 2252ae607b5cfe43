// Stand-in for the view library's MyButtomView: the title (android:text) over a row of the two
// buttons "取消" and "确定", reported to onCancelClick / onSureClick.
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyButtomView extends LinearLayout {

    public interface onItemClickListener {
        void onCancelClick(View v);

        void onSureClick(View v);
    }

    private final TextView mTitle;
    private final Button mCancel;
    private final Button mSure;

    public MyButtomView(Context context) {
        this(context, null);
    }

    public MyButtomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mTitle = new TextView(context);
        mTitle.setTextSize(17);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(pad, pad, pad, pad);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mTitle.setText(a.getText(0));
        a.recycle();
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        mCancel = new Button(context);
        mCancel.setText("取消");
        row.addView(mCancel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSure = new Button(context);
        mSure.setText("确定");
        row.addView(mSure, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnItemClickListener(final onItemClickListener listener) {
        mCancel.setOnClickListener(listener == null ? null : listener::onCancelClick);
        mSure.setOnClickListener(listener == null ? null : listener::onSureClick);
    }
}
