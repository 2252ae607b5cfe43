/*
 * Lists every ModelEnum value in a grid, each cell tinted with that type's color resource, and a
 * tap opens the type's activity and closes this one. The APP type first asks for confirmation in a
 * dialog, because the next screen reads the app list; the user must confirm before the navigation
 * happens. showTip builds that dialog and reports the choice through OnBasicListener, with false
 * for cancel and true for confirm.
 */
package com.lin.xiahsfasttool.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lin.xiahsfasttool.AD.OnBasicListener;
import com.lin.xiahsfasttool.Action.ModelEnum;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.ActivityUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class ActionChoseTypeActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    /**
     * Filled by showGridView before the adapter is attached; the adapter's count and getView read
     * it.
     */
    private ModelEnum[] mTypeEnums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_chose_type);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        showGridView();

    }

    private void showGridView() {
        mTypeEnums = ModelEnum.values();
        mIdGridview.setAdapter(new MyAdapter());
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mTypeEnums.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh cell is inflated for each position without reusing convertView.
            View inflate = View.inflate(ActionChoseTypeActivity.this, R.layout.vv_chose_type, null);
            ImageView vImgBg = (ImageView) inflate.findViewById(R.id.v_img_bg);
            ImageView mIdImg = (ImageView) inflate.findViewById(R.id.id_img);
            TextView mIdName = (TextView) inflate.findViewById(R.id.id_name);

            final ModelEnum typeEnum = mTypeEnums[position];
            // If the color lookup throws, the error is only printed and the cell is still shown,
            // just without the tint.
            try {
                vImgBg.setColorFilter(getResources().getColor(typeEnum.getColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Glide.with(ActionChoseTypeActivity.this).load(typeEnum.getImg()).into(mIdImg);
            mIdName.setText(typeEnum.getName());

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only APP goes through the confirmation dialog; if the user cancels, the
                    // screen stays open and nothing is launched.
                    if (typeEnum.equals(ModelEnum.APP)) {
                        showTip(ActionChoseTypeActivity.this, "软件需要读取应用列表哦", new OnBasicListener() {
                            @Override
                            public void result(boolean state, String data) {
                                if (state) {
                                    ActivityUtil.skipActivity(ActionChoseTypeActivity.this, typeEnum.getCls());
                                    // finish runs after the new activity is started, so back from
                                    // that screen skips this chooser.
                                    finish();
                                }
                            }
                        });
                    } else {
                        ActivityUtil.skipActivity(ActionChoseTypeActivity.this, typeEnum.getCls());
                        finish();
                    }
                }
            });
            return inflate;
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    /**
     * The result string is always "" here, so callers can rely only on the boolean.
     */
    public void showTip(Context context, String message, final OnBasicListener onBasicListener) {
        AlertDialog.Builder builder;
        // The Material light alert theme is used only on Lollipop and later, where it exists;
        // older versions get the default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setTitle("温馨提示").setMessage(message).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // A null listener is allowed, and then either button just closes the dialog.
                if (onBasicListener != null) {
                    onBasicListener.result(false, "");
                }
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (onBasicListener != null) {
                    onBasicListener.result(true, "");
                }
            }
        }).create().show();
    }
}
