/*
 * Shows every SDKWxUrlScheme value as a tappable grid cell, and a tap saves it as a new ActionBean
 * row through ActionBeanSqlUtil. Schemes that report a detail go through saveData with a
 * DetailBean holding the scheme's URL and name. The rest go through addAction, which stores no
 * DetailBean. Both paths shrink an icon to width 100, store it as a string, show a success toast,
 * and close the screen only when the auto-back setting is on.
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
import com.lin.xiahsfasttool.Action.Core.SDKWxUrlScheme;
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

public class ActionAddWxActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    /**
     * Filled by showGridView before the adapter is attached, because the adapter reads it for both
     * the count and each position's lookup.
     */
    private SDKWxUrlScheme[] mWxUrlSchemes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_add_wx);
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
        // Must run after initView so that mIdGridview has been looked up.
        showGridView();
    }

    private void showGridView() {
        mWxUrlSchemes = SDKWxUrlScheme.values();
        mIdGridview.setAdapter(new MyAdapter());
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mWxUrlSchemes.length;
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
            // A new cell is inflated on every call and convertView is never reused, so each bind
            // also attaches a new click listener.
            View inflate = View.inflate(ActionAddWxActivity.this, R.layout.vv_add_wx, null);
            ImageView mIdImg = (ImageView) inflate.findViewById(R.id.id_img);
            TextView mIdName = (TextView) inflate.findViewById(R.id.id_name);

            final SDKWxUrlScheme wxUrlScheme = mWxUrlSchemes[position];
            Glide.with(ActionAddWxActivity.this).load(wxUrlScheme.getImg()).into(mIdImg);
            mIdName.setText(wxUrlScheme.getName());

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A detail scheme becomes a DetailBean whose name overrides the enum's action
                    // name in saveData; otherwise the scheme's own name is used directly.
                    if (wxUrlScheme.isHasDetail()) {
                        DetailBean detailBean = new DetailBean();
                        detailBean.setText(wxUrlScheme.getUrlScheme());
                        detailBean.setName(wxUrlScheme.getName());
                        saveData(wxUrlScheme.getActionEnum(), detailBean);
                    } else {
                        addAction(wxUrlScheme);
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

    private void addAction(SDKWxUrlScheme value) {
        ActionEnum actionEnum = value.getActionEnum();
        int img = value.getImg();
        // Decodes the scheme's own image resource, not the ActionEnum's image that saveData uses.
        Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getContext().getResources(), img);
        bitmap = ImgUtil.zoomImgWidth(bitmap, 100);
        String s = ImgUtil.bitmapToString(bitmap);

        // The seventh argument is the number of rows already stored, so with 3 saved rows the new
        // row gets 3; the last argument is null because this path has no detail.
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
        // When auto-back is off the screen stays open, so several actions can be added in a row.
        if (DataUtil.getAutoBack(MyApp.getContext())) {
            finish();
        }
    }

    private void saveData(final ActionEnum actionEnum, DetailBean detailBean) {
        // The enum's action name is the default and is replaced only by a non-empty detail name,
        // so a null or "" name keeps the default.
        String actionName = actionEnum.getActionName();
        if (detailBean != null
                && !TextUtils.isEmpty(detailBean.getName())) {
            actionName = detailBean.getName();
        }

        // The icon always comes from the ActionEnum here, even when the tapped scheme has its own
        // image.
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
