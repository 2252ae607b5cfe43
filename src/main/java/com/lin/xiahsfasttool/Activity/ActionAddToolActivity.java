/*
 * Shows a fixed grid of 18 tool actions (shortcuts, web, calls, intents, scanning and payment-app
 * shortcuts) and saves the one the user picks. showGridView fills mActionEnumList and attaches
 * MyAdapter, which reads that list for its count and cells. Tapping a cell passes the ActionEnum
 * to ChoseActionSDK.choseActionType, whose callback DetailBean goes to saveData. saveData stores
 * an ActionBean, shows a toast and always closes the screen.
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
import com.lin.xiahsfasttool.Util.ImgUtil;
import com.lin.xiahsfasttool.Util.StateBarUtil;
import com.lin.xiahsfasttool.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class ActionAddToolActivity extends BaseActivity {
    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    /**
     * Grid contents in display order; filled once in showGridView before the adapter is set.
     */
    private List<ActionEnum> mActionEnumList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_addz_tool);
        initView();
        // Runs after initView because setPadding needs mIdTitleBar already looked up.
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);
        //设置监听
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                //返回按钮
                ActionAddToolActivity.this.finish();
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
        showGridView();
    }

    private void showGridView() {
        // The order of the adds below is the order of the grid cells.
        mActionEnumList = new ArrayList<>();

        mActionEnumList.add(ActionEnum.TOOL_SHORTCUT_APP_SHARE);
        mActionEnumList.add(ActionEnum.TOOL_SHORTCUT_RECT_SHARE);
        mActionEnumList.add(ActionEnum.TOOL_WEB);
        mActionEnumList.add(ActionEnum.TOOL_QQ);
        mActionEnumList.add(ActionEnum.TOOL_CALL);
        mActionEnumList.add(ActionEnum.TOOL_SYS_INTENT);
        mActionEnumList.add(ActionEnum.TOOL_URL_SCHEME);

        mActionEnumList.add(ActionEnum.TOOL_ZXING_RESLOVE);

        mActionEnumList.add(ActionEnum.TOOL_WX_SAO);
        mActionEnumList.add(ActionEnum.TOOL_WX_FU);
        mActionEnumList.add(ActionEnum.TOOL_WX_SEARCH);
        mActionEnumList.add(ActionEnum.TOOL_WX_CODE);
        mActionEnumList.add(ActionEnum.TOOL_WX_VIDEO);
        mActionEnumList.add(ActionEnum.TOOL_WX_AUDIO);

        mActionEnumList.add(ActionEnum.TOOL_ZFB_XIAO);
        mActionEnumList.add(ActionEnum.TOOL_ZFB_SAO);
        mActionEnumList.add(ActionEnum.TOOL_ZFB_SHOU);
        mActionEnumList.add(ActionEnum.TOOL_ZFB_FU);

        // The adapter reads mActionEnumList directly, so the list must be filled before it is
        // attached.
        mIdGridview.setAdapter(new MyAdapter());

    }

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
            view = View.inflate(ActionAddToolActivity.this, R.layout.vv_add_tool, null);
            ImageView img = (ImageView) view.findViewById(R.id.id_img);
            TextView name = (TextView) view.findViewById(R.id.id_name);
            final ActionEnum actionEnum = mActionEnumList.get(i);
            //加载
            Glide.with(ActionAddToolActivity.this).load(actionEnum.getActionImg()).into(img);
            name.setText(actionEnum.getActionName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No DetailBean is passed in; the callback's DetailBean goes straight to
                    // saveData, which also copes with null.
                    ChoseActionSDK.getInstance().choseActionType(ActionAddToolActivity.this, actionEnum, null, new OnDetailBeanListener() {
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
        // This screen closes after every save, with no check of the auto-back setting.
        ActionAddToolActivity.this.finish();
    }
}
