/*
 * Shows every SDKZfbUrlScheme value in a grid, and each tap stores a new ActionBean row through
 * ActionBeanSqlUtil. A detail scheme goes to saveData with a DetailBean holding the URL, name,
 * package name and app name. Any other scheme goes to addAction, which also stores a DetailBean,
 * but one without a name. A separate add layout opens ChoseActionSDK for a TOOL_ZFB_XIAO action,
 * then stamps a fixed package and app name on the result before saving it. Every save shrinks an
 * icon to width 100, stores it as a string, shows a toast, and closes the screen only when
 * auto-back is on.
 */
package com.lin.xiahsfasttool.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.AD.OnDetailBeanListener;
import com.lin.xiahsfasttool.Action.ActionEnum;
import com.lin.xiahsfasttool.Action.ChoseActionSDK;
import com.lin.xiahsfasttool.Action.Core.SDKZfbUrlScheme;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.Bean.SQL.DetailBean;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.DataUtil;
import com.lin.xiahsfasttool.Util.ImgUtil;
import com.lin.xiahsfasttool.Util.StateBarUtil;
import com.lin.xiahsfasttool.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class ActionAddZfbActivity extends BaseActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    /**
     * Click target for the custom-entry path; the activity itself is its listener and dispatches
     * on the view id in onClick.
     */
    LinearLayout mLayoutAdd;

    /**
     * Set in showGridView before the adapter is attached, because the adapter's count and getView
     * both read it.
     */
    private SDKZfbUrlScheme[] mZfbUrlSchemes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_addz_zfb);
        initView();

        // The activity goes immersive before the title bar gets its padding, so the title bar is
        // padded for the status bar it now sits under.
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);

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
        mZfbUrlSchemes = SDKZfbUrlScheme.values();
        mIdGridview.setAdapter(new MyAdapter());
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mZfbUrlSchemes.length;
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
            // A new cell is inflated per call without reusing convertView, so every bind also
            // creates a new click listener.
            View inflate = View.inflate(ActionAddZfbActivity.this, R.layout.vv_add_zfb, null);
            ImageView mIdImg = (ImageView) inflate.findViewById(R.id.id_img);
            TextView mIdName = (TextView) inflate.findViewById(R.id.id_name);

            final SDKZfbUrlScheme zfbUrlScheme = mZfbUrlSchemes[position];
            Glide.with(ActionAddZfbActivity.this).load(zfbUrlScheme.getImg()).into(mIdImg);
            mIdName.setText(zfbUrlScheme.getName());

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike addAction, this path also sets the name, so saveData labels the row
                    // with the scheme's name.
                    if (zfbUrlScheme.isHasDetail()) {
                        DetailBean detailBean = new DetailBean();
                        detailBean.setText(zfbUrlScheme.getUrlScheme());
                        detailBean.setName(zfbUrlScheme.getName());
                        detailBean.setPackName(zfbUrlScheme.getApkName());
                        detailBean.setAppName(zfbUrlScheme.getAppName());
                        saveData(zfbUrlScheme.getActionEnum(), detailBean);
                    } else {
                        addAction(zfbUrlScheme);
                    }
                }
            });
            return inflate;
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);

        mLayoutAdd = (LinearLayout) findViewById(R.id.layout_add);
        mLayoutAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_add:
                // The current DetailBean argument is null, so the chooser starts without any prior
                // detail.
                ChoseActionSDK.getInstance().choseActionType(
                        ActionAddZfbActivity.this,
                        ActionEnum.TOOL_ZFB_XIAO, null,
                        new OnDetailBeanListener() {
                            @Override
                            public void result(boolean state, DetailBean detailBean) {
                                // If the chooser reports failure or cancel, nothing is saved and
                                // the screen stays open.
                                if (state) {
                                    // The package and app name are fixed here and overwrite
                                    // whatever the chooser put in the bean before it is saved.
                                    detailBean.setPackName("com.eg.android.AlipayGphone");
                                    detailBean.setAppName("支付宝！");
                                    saveData(ActionEnum.TOOL_ZFB_XIAO, detailBean);
                                }
                            }
                        });
                break;
        }
    }

    private void addAction(SDKZfbUrlScheme value) {
        // No name is set on this bean, so the row's label comes from value.getName() in the
        // constructor below.
        DetailBean detailBean = new DetailBean();
        detailBean.setText(value.getUrlScheme());
        detailBean.setPackName(value.getApkName());
        detailBean.setAppName(value.getAppName());


        ActionEnum actionEnum = value.getActionEnum();
        int img = value.getImg();
        // Decodes the scheme's own image resource, while saveData uses the ActionEnum's image.
        Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getContext().getResources(), img);
        bitmap = ImgUtil.zoomImgWidth(bitmap, 100);
        String s = ImgUtil.bitmapToString(bitmap);

        // The seventh argument is the current stored row count, so with 5 saved rows the new row
        // gets 5.
        ActionBean actionBean = new ActionBean(
                null,
                TimeUtils.createID(),
                value.getName(),
                actionEnum.toString(),
                s,
                "",
                ActionBeanSqlUtil.getInstance().searchAll().size(),
                TimeUtils.getCurrentTime(),
                detailBean);
        ActionBeanSqlUtil.getInstance().add(actionBean);

        ToastUtil.success("保存成功！");
        // When auto-back is off the screen stays open, so several actions can be added one after
        // another.
        if (DataUtil.getAutoBack(MyApp.getContext())) {
            finish();
        }
    }

    private void saveData(final ActionEnum actionEnum, DetailBean detailBean) {
        // The enum's name is the default and is replaced only by a non-empty detail name; a null
        // bean or an empty name keeps the default.
        String actionName = actionEnum.getActionName();
        if (detailBean != null
                && !TextUtils.isEmpty(detailBean.getName())) {
            actionName = detailBean.getName();
        }

        // The icon always comes from the ActionEnum here, so two schemes that share an enum get
        // the same stored icon.
        int img = actionEnum.getActionImg();
        Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getContext().getResources(), img);
        bitmap = ImgUtil.zoomImgWidth(bitmap, 100);
        String s = ImgUtil.bitmapToString(bitmap);

        ActionBean actionBean = new ActionBean(
                null,
                TimeUtils.createID(),
                actionName,
                actionEnum.toString(),
                s,
                "",
                ActionBeanSqlUtil.getInstance().searchAll().size(),
                TimeUtils.getCurrentTime(),
                detailBean);
        ActionBeanSqlUtil.getInstance().add(actionBean);

        ToastUtil.success("保存成功！");
        if (DataUtil.getAutoBack(MyApp.getContext())) {
            finish();
        }
    }
}
