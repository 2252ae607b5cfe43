/*
 * Lists the installed apps in a searchable grid, and saves an action record for opening an app
 * when its cell is tapped. onCreate binds the views, then loads the app list on a background
 * executor. Back on the UI thread it hides the empty view and creates MyAdapter. Each text change
 * filters the loaded list by name and passes the subset and the term to the adapter, which
 * highlights matches. mSearchName is shared by the activity's filter and the adapter's getView.
 */
package com.lin.xiahsfasttool.Action.Dev;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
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
import com.lin.xiahsfasttool.Action.ActionEnum;
import com.lin.xiahsfasttool.Activity.BaseActivity;
import com.lin.xiahsfasttool.AD.MyApp;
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

import java.util.ArrayList;
import java.util.List;

public class ActonDev004 extends BaseActivity {
    TitleBarView mIdTitleBar;
    LinearLayout mIdEmpty;
    MyEditView mEditView;
    GridView mIdGridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_add004);
        // initView has to run after setContentView, because its findViewById lookups read the
        // aatv_add004 layout that every later step relies on.
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onBackClick(View view) {
                ActonDev004.this.finish();
            }
        });
        // getAllApp loads a label and an icon for every installed package, so it runs on the
        // background executor instead of inside onCreate.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mAppBeanArrayList = getAllApp(MyApp.getContext());
                // The adapter and views must be touched on the UI thread. This runnable is posted
                // after mAppBeanArrayList is assigned, so it sees the loaded list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIdEmpty.setVisibility(View.GONE);
                        showGridView(mAppBeanArrayList);
                    }
                });
            }
        });

        mEditView.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            @Override
            public void onclick(String message) {

            }

            @Override
            public void change(String s) {
                // The term is stored even before the list is loaded, so getView can use it for
                // highlighting later.
                mSearchName = s;
                // Until the load finishes there is no adapter and nothing to filter, so nothing
                // else happens.
                if(mMyAdapter == null){
                    return;
                }
                // An empty term restores the full list instead of filtering.
                if(TextUtils.isEmpty(mSearchName)){
                    mMyAdapter.setData(mAppBeanArrayList, mSearchName);
                }else{
                    List<AppBean> mTemp = new ArrayList<>();
                    // This is a case-sensitive substring match on the app name: with the term
                    // "Cal", "Calculator" is kept and "calendar" is dropped. Each change builds a
                    // new list, so mAppBeanArrayList always stays the full set.
                    for(AppBean bean:mAppBeanArrayList){
                        if(bean.appName.contains(mSearchName) || bean.getAppName().equals(mSearchName)){
                            mTemp.add(bean);
                        }
                    }
                    mMyAdapter.setData(mTemp, mSearchName);
                }
            }
        });
    }

    /**
     * Stays null until showGridView runs on the UI thread, which is why the search listener checks
     * it.
     */
    private MyAdapter mMyAdapter;
    /**
     * Holds the full list returned by getAllApp. It is written on the background thread and read
     * by the filter.
     */
    private List<AppBean> mAppBeanArrayList;
    private String mSearchName; //搜索关键字
    /**
     * The new adapter keeps a reference to the given list rather than a copy.
     */
    private void showGridView(List<AppBean> mAppBeanArrayList) {
        mMyAdapter = new MyAdapter(mAppBeanArrayList);
        mIdGridview.setAdapter(mMyAdapter);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdEmpty = (LinearLayout) findViewById(R.id.id_empty);
        mEditView = (MyEditView) findViewById(R.id.edit_view);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    /**
     * Builds one AppBean per installed package (label, package name, version name, version code,
     * icon), in the order the package manager returns them.
     */
    public static ArrayList<AppBean> getAllApp(Context context){
        ArrayList<AppBean> mList = new ArrayList<>();
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++){
            PackageInfo packageInfo = installedPackages.get(i);
            mList.add(new AppBean(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString(), packageInfo.packageName, packageInfo.versionName, packageInfo.versionCode, packageInfo.applicationInfo.loadIcon(context.getPackageManager())));
        }
        return mList;
    }

    /**
     * Feeds the current list, full or filtered, to the grid. setData swaps the list and the term,
     * then triggers a redraw.
     */
    private class MyAdapter extends BaseAdapter{
        private List<AppBean> mList;

        public MyAdapter(List<AppBean> mAppBeans){
            mList = mAppBeans;
        }

        @Override
        public int getCount() {
            return mList.size();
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
            //内容布局
            View view = View.inflate(ActonDev004.this, R.layout.vv_add_app, null);
            // Each call inflates a new cell from vv_add_app and fills in its icon and name.
            ImageView mImageView = (ImageView) view.findViewById(R.id.id_img);
            TextView mName = (TextView) view.findViewById(R.id.id_name);

            AppBean appBean = mList.get(position);
            //图片
            Glide.with(ActonDev004.this).load(appBean.getAppIcon()).into(mImageView);
            //文字
            String name = appBean.getAppName();
            // The term is read from the activity, so the highlighting matches what the filter
            // used.
            if(TextUtils.isEmpty(mSearchName)){
                //无需高亮显示
                mName.setText(name);
            }else{
                //需要高亮显示
                CharSequence s = HtmlUtil.highlight(name, mSearchName);
                mName.setText(s);
            }

            // The listener captures this cell's appBean, so a tap saves the app shown in that cell
            // even when the list is filtered.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //保存数据
                    DetailBean mDetailBean = new DetailBean();
                    mDetailBean.setPackName(appBean.getPackageName());

                    //图标部分
                    String PackName = appBean.getPackageName();
                    // The icon is looked up again by package name, turned into a Bitmap, scaled
                    // with zoomImgWidth(…, 100) and encoded as a String for storage.
                    Bitmap b = ImgUtil.drawableToBitmap(ApplicationInfoUtil.findAppIcon(MyApp.getContext(), PackName));
                    Bitmap mBitmap = ImgUtil.zoomImgWidth(b, 100);
                    String mImg = ImgUtil.bitmapToString(mBitmap);

                    //数据
                    ActionBean mActionBean = new ActionBean(null,
                            PackName,
                            "打开：" + appBean.getAppName(),
                            ActionEnum.APP_OPEN_NEW.toString(),
                            mImg,
                            "",
                            ActionBeanSqlUtil.getInstance().searchAll().size(),
                            TimeUtils.getCurrentTime(),
                            mDetailBean);
                    // The record carries the current searchAll() count, so with 5 stored records
                    // the new one gets 5. Its title is "打开：" plus the app name.
                    ActionBeanSqlUtil.getInstance().add(mActionBean);

                    // The screen closes only when the DataUtil auto-back setting is on. Otherwise
                    // more apps can be saved.
                    ToastUtil.success("保存成功！");
                    //自动返回
                    if(DataUtil.getAutoBack(MyApp.getContext())) finish();
                }
            });
            return view;
        }

        /**
         * The list and the activity's term are replaced together before the redraw, so the cells
         * highlight with the same term the list was filtered by.
         */
        public void setData(List<AppBean> mArrayList, String mSearchName) {
            mList = mArrayList;
            ActonDev004.this.mSearchName = mSearchName;
            notifyDataSetChanged();
        }
    }
}
