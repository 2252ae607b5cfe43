/*
 * Shows every SDKZxingUrlScheme value as a grid cell, and a tap saves it as a new ActionBean row.
 * Detail schemes go through saveData with a DetailBean holding the URL and name. Other schemes go
 * through addAction with no DetailBean. Both paths store the ActionEnum's icon, shrunk to width
 * 100, as a string. addAction closes the screen only when auto-back is on, but saveData always
 * closes it.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.Action.ActionEnum;
import com.lin.xiahsfasttool.Action.Core.SDKZxingUrlScheme;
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

public class ActionAddZxingActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    /**
     * Assigned in showGridView before setAdapter, because the adapter's count and lookups depend
     * on it.
     */
    private SDKZxingUrlScheme[] mZxingUrlSchemes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_addz_zxing);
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
        mZxingUrlSchemes = SDKZxingUrlScheme.values();
        mIdGridview.setAdapter(new MyAdapter());
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mZxingUrlSchemes.length;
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
            // A new cell is inflated for every position and convertView is ignored, so each bind
            // also attaches a new listener.
            View inflate = View.inflate(ActionAddZxingActivity.this, R.layout.vv_add_zxing, null);
            ImageView mIdImg = (ImageView) inflate.findViewById(R.id.id_img);
            TextView mIdName = (TextView) inflate.findViewById(R.id.id_name);

            final SDKZxingUrlScheme zxingUrlScheme = mZxingUrlSchemes[position];
            Glide.with(ActionAddZxingActivity.this).load(zxingUrlScheme.getImg()).into(mIdImg);
            mIdName.setText(zxingUrlScheme.getName());

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail path passes the scheme's name inside the DetailBean, where
                    // saveData prefers it over the enum's action name.
                    if (zxingUrlScheme.isHasDetail()) {
                        DetailBean detailBean = new DetailBean();
                        detailBean.setText(zxingUrlScheme.getUrlScheme());
                        detailBean.setName(zxingUrlScheme.getName());
                        saveData(zxingUrlScheme.getActionEnum(), detailBean);
                    } else {
                        addAction(zxingUrlScheme);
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

    private void addAction(SDKZxingUrlScheme value) {
        ActionEnum actionEnum = value.getActionEnum();
        // Unlike the other add screens, addAction here uses the ActionEnum's image rather than the
        // scheme's own image, which is used only for the grid cell.
        int actionImg = actionEnum.getActionImg();
        Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getContext().getResources(), actionImg);
        bitmap = ImgUtil.zoomImgWidth(bitmap, 100);
        String s = ImgUtil.bitmapToString(bitmap);

        // The seventh argument is the number of rows already stored, so with 2 saved rows the new
        // row gets 2; the detail is null on this path.
        ActionBean actionBean = new ActionBean(
                null,
                TimeUtils.createID(),
                value.getName(),
                actionEnum.toString(),
                s,
                "",
                ActionBeanSqlUtil.getInstance().searchAll().size(),
                TimeUtils.getCurrentTime(),
                null);
        ActionBeanSqlUtil.getInstance().add(actionBean);

        ToastUtil.success("保存成功！");
        if (DataUtil.getAutoBack(MyApp.getContext())) {
            finish();
        }
    }

    private void saveData(final ActionEnum actionEnum, DetailBean detailBean) {
        // The enum's name stays unless the detail has a non-empty name; a null detail also keeps
        // the enum's name.
        String actionName = actionEnum.getActionName();
        if (detailBean != null
                && !TextUtils.isEmpty(detailBean.getName())) {
            actionName = detailBean.getName();
        }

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
        // No auto-back check here, so this screen closes after every detail save.
        finish();
    }
}
