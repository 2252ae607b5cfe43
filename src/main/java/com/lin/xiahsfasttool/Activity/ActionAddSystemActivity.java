/*
 * Shows a fixed grid of 15 system actions (toggles, sound modes and settings shortcuts) and saves
 * the one the user picks. showGridView fills mActionEnumList and attaches MyAdapter, which reads
 * that list for its count and cells. Tapping a cell passes the chosen ActionEnum to
 * ChoseActionSDK.choseActionType, and its callback hands back a DetailBean that saveData turns
 * into a stored ActionBean. saveData then shows a toast and closes the screen only if the
 * auto-back setting is on.
 */
package com.lin.xiahsfasttool.Activity;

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
import com.lin.xiahsfasttool.AD.OnDetailBeanListener;
import com.lin.xiahsfasttool.Action.ActionEnum;
import com.lin.xiahsfasttool.Action.ChoseActionSDK;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 增加系统操作
 */
public class ActionAddSystemActivity extends BaseActivity {
    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    /**
     * Grid contents in display order; filled once in showGridView before the adapter is set.
     */
    private List<ActionEnum> mActionEnumList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_addz_sys);
        initView();
        // Runs after initView because setPadding needs mIdTitleBar already looked up.
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);
        //设置监听
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                //返回按钮
                ActionAddSystemActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {
                //标题栏按钮
            }

            @Override
            public void onMenuClick(View v) {
                //菜单按钮
            }
        });
        //数据加载
        showGridView();
    }


    /**
     * 数据加载
     */
    private void showGridView() {
        // The order of the adds below is the order of the grid cells.
        mActionEnumList = new ArrayList<>();

        mActionEnumList.add(ActionEnum.SYSTEM_WIFI);
        mActionEnumList.add(ActionEnum.SYSTEM_BLUE);
        mActionEnumList.add(ActionEnum.SYSTEM_LIGHT);
        mActionEnumList.add(ActionEnum.SYSTEM_VOLUME_NUM);
        mActionEnumList.add(ActionEnum.SYSTEM_SCREEN_NUM);

        mActionEnumList.add(ActionEnum.SYSTEM_MODEL_QUEIT);
        mActionEnumList.add(ActionEnum.SYSTEM_MODEL_VIBRARY);
        mActionEnumList.add(ActionEnum.SYSTEM_MODEL_STANDER);

        mActionEnumList.add(ActionEnum.SYSTEM_GOTO_SETTING);
        mActionEnumList.add(ActionEnum.SYSTEM_GOTO_WIFI);
        mActionEnumList.add(ActionEnum.SYSTEM_GOTO_FLY);
        mActionEnumList.add(ActionEnum.SYSTEM_GOTO_DEV);
        mActionEnumList.add(ActionEnum.SYSTEM_GOTO_TF);
        mActionEnumList.add(ActionEnum.SYSTEM_GOTO_APP);
        mActionEnumList.add(ActionEnum.SYSTEM_GOTO_AS);

        // The adapter reads mActionEnumList directly, so the list must be filled before it is
        // attached.
        mIdGridview.setAdapter(new MyAdapter());

    }

    /**
     * 初始化控件
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mActionEnumList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new cell is inflated on every call; the passed-in view is not reused.
            view = View.inflate(ActionAddSystemActivity.this, R.layout.vv_add_sys, null);
            ImageView img = (ImageView) view.findViewById(R.id.id_img);
            TextView name = (TextView) view.findViewById(R.id.id_name);
            final ActionEnum actionEnum = mActionEnumList.get(i);
            //加载
            Glide.with(ActionAddSystemActivity.this).load(actionEnum.getActionImg()).into(img);
            name.setText(actionEnum.getActionName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No DetailBean is passed in; the callback's DetailBean goes straight to
                    // saveData, which also copes with null.
                    ChoseActionSDK.getInstance().choseActionType(ActionAddSystemActivity.this, actionEnum, null, new OnDetailBeanListener() {
                        @Override
                        public void result(boolean result, DetailBean detailBean) {
                            saveData(actionEnum, detailBean);
                        }
                    });

                }
            });
            return view;
        }
    }


    /**
     * 保存数据到数据库
     */
    private void saveData(ActionEnum actionEnum, DetailBean detailBean) {
        //保存
        String actionName = actionEnum.getActionName();
        // The enum's drawable id is both the grid icon and, decoded and scaled to width 100, the
        // stored thumbnail; the name becomes the DetailBean name only when one is given and
        // non-empty.
        int actionImg = actionEnum.getActionImg();
        //名称
        if (detailBean != null && !TextUtils.isEmpty(detailBean.getName()))
            actionName = detailBean.getName();
        //图片
        String s = ImgUtil.bitmapToString(ImgUtil.zoomImgWidth(BitmapFactory.decodeResource(MyApp.getContext().getResources(), actionImg), 100));
        //操作
        ActionBean actionBean = new ActionBean(null, TimeUtils.createID(), actionName, actionEnum.toString(), s, "", ActionBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), detailBean);
        // The bean built above gets a new id from TimeUtils.createID and, as its sort position,
        // the current number of saved actions, so with 3 stored it is saved at position 3.
        ActionBeanSqlUtil.getInstance().add(actionBean);
        ToastUtil.success("保存成功！");
        // With auto-back off the screen stays open so the user can add more actions.
        if (DataUtil.getAutoBack(MyApp.getContext()))
            ActionAddSystemActivity.this.finish();
    }
}
