/*
 * Lets the user pick an installed app and save an "open this app" action to the action database.
 * onCreate loads every installed app on a background thread into mAppBeanArrayList, then on the UI
 * thread hides the empty placeholder and creates mMyAdapter over that list. The search box filters
 * the full list into a new list and passes it, with the search text, to MyAdapter.setData.
 * mSearchName is shared: the listener and setData write it, and getView reads it to decide whether
 * to highlight. Tapping a cell builds and stores an ActionBean for that package, then shows a
 * toast and may close the screen.
 */
package com.lin.xiahsfasttool.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.lin.xiahsfasttool.Action.ActionEnum;
import com.lin.xiahsfasttool.Bean.AppBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.Bean.SQL.DetailBean;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.ApplicationInfoUtil;
import com.lin.xiahsfasttool.Util.DataUtil;
import com.lin.xiahsfasttool.Util.HtmlUtil;
import com.lin.xiahsfasttool.Util.ImgUtil;
import com.lin.xiahsfasttool.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.MyEditView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加本地App界面
 */
public class ActionAddAppActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    LinearLayout mIdEmpty;
    GridView mIdGridview;
    MyEditView mEditView;

    /**
     * Full, unfiltered app list, filled on the background thread and read by the search listener
     * as the source for every filter.
     */
    private List<AppBean> mAppBeanArrayList;
    private MyAdapter mMyAdapter;
    /**
     * Current search text, read by MyAdapter.getView to decide between plain and highlighted
     * names.
     */
    private String mSearchName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_addz_app);
        initView();
        //设置监听
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                //返回按钮
                ActionAddAppActivity.this.finish();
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
        //耗时操作
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                //查询所有应用信息
                mAppBeanArrayList = new ArrayList<>();
                List<com.brabevel.yyviewsdklibrary.Bean.AppBean> allApp = YYSDK.getAllApp(MyApp.getContext());
                for (com.brabevel.yyviewsdklibrary.Bean.AppBean appBean : allApp) {
                    // Each SDK app entry is copied field by field into this app's own AppBean
                    // type, keeping name, package, version name, version code and icon.
                    mAppBeanArrayList.add(new AppBean(appBean.getAppName(), appBean.getPackageName(), appBean.getVersionName(), appBean.getVersionCode(), appBean.getAppIcon()));
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The empty placeholder is hidden only after loading finishes, so it stays
                        // visible while the background query runs.
                        mIdEmpty.setVisibility(View.GONE);
                        // The adapter wraps the same list object that the search listener later
                        // filters from.
                        showGridView(mAppBeanArrayList);
                    }
                });
            }
        });
        //搜索框监听
        mEditView.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            @Override
            public void change(String input) {
                // The text is stored before the adapter check, so input typed during loading is
                // still in mSearchName when the grid first draws.
                mSearchName = input;
                // mMyAdapter exists only once the background load has finished the list.
                if (mMyAdapter == null)
                    return;
                // An empty query puts the full list back rather than filtering against an empty
                // string.
                if (TextUtils.isEmpty(mSearchName))
                    mMyAdapter.setData(mAppBeanArrayList, mSearchName);
                else {
                    // Filtering builds a new list and leaves the full list untouched;
                    // String.contains is case-sensitive, so "Ma" keeps "Maps" and "Mail" but not
                    // "maps".
                    ArrayList<AppBean> list = new ArrayList<>();
                    for (AppBean appBean : mAppBeanArrayList)
                        if (appBean.appName.contains(mSearchName) || appBean.getAppName().equals(mSearchName))
                            list.add(appBean);
                    mMyAdapter.setData(list, mSearchName);
                }
            }

            @Override
            public void onclick(String result) {
            }
        });
    }

    /**
     * 显示网格列表
     */
    private void showGridView(List<AppBean> appBeanList) {
        // The adapter is only created here, so the search listener does nothing until this has
        // run.
        mMyAdapter = new MyAdapter(appBeanList);
        mIdGridview.setAdapter(mMyAdapter);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdEmpty = (LinearLayout) findViewById(R.id.id_empty);
        mEditView = (MyEditView) findViewById(R.id.edit_view);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    //数据适配器
    private class MyAdapter extends BaseAdapter {

        /**
         * The list currently on screen: either the full list or the last filtered copy.
         */
        private List<AppBean> mList;

        public MyAdapter(List<AppBean> data) {
            this.mList = data;
        }


        @Override
        public int getCount() {
            // After a search with no matches this is 0, so the grid shows no cells.
            return mList.size();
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
            view = View.inflate(ActionAddAppActivity.this, R.layout.vv_add_app, null);
            ImageView img = (ImageView) view.findViewById(R.id.id_img);
            TextView name = (TextView) view.findViewById(R.id.id_name);
            final AppBean appBean = mList.get(i);
            Glide.with(ActionAddAppActivity.this).load(appBean.getAppIcon()).into(img);
            String appName = appBean.getAppName();
            // Names are highlighted with the search text only while a search is active.
            if (TextUtils.isEmpty(mSearchName))
                name.setText(appName);
            else
                name.setText(HtmlUtil.highlight(appName, mSearchName));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //打开应用
                    DetailBean mDetailBean = new DetailBean();
                    // The DetailBean carries the package name that the saved action will open.
                    mDetailBean.setPackName(appBean.getPackageName());
                    //保存
                    String packageName = appBean.getPackageName();
                    // The icon is looked up again by package name, then turned into a bitmap,
                    // scaled to width 100 and encoded as a string for storage.
                    Drawable drawable = ApplicationInfoUtil.findAppIcon(MyApp.getContext(), packageName);
                    Bitmap bitmap = ImgUtil.drawableToBitmap(drawable);
                    String s = ImgUtil.bitmapToString(ImgUtil.zoomImgWidth(bitmap, 100));
                    // The sort position is the number of saved actions, so with 5 already stored
                    // the new one gets 5 and goes last; the package name is the second argument
                    // and the label is prefixed with "打开：".
                    ActionBean actionBean = new ActionBean(null, packageName, "打开：" + appBean.getAppName(), ActionEnum.APP_OPEN_NEW.toString(), s, "", ActionBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), mDetailBean);
                    ActionBeanSqlUtil.getInstance().add(actionBean);
                    ToastUtil.success("保存成功！");
                    // The screen closes after saving only when the auto-back setting is on;
                    // otherwise the user can add more apps.
                    if (DataUtil.getAutoBack(MyApp.getContext()))
                        ActionAddAppActivity.this.finish();
                }
            });
            return view;
        }

        /**
         * Replaces the list reference and the activity's shared search text together, then redraws
         * so cells and highlighting match.
         */
        public void setData(List<AppBean> list, String searchName) {
            mList = list;
            mSearchName = searchName;
            notifyDataSetChanged();
        }
    }
}
