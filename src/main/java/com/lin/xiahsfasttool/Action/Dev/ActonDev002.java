/*
 * Lists the installed apps in a searchable grid and stores the tapped app as an open-app action,
 * using the aatv_add002 layout. onCreate binds the views and loads every package through getAllApp
 * on BackgroundExecutor, then switches to the UI thread to hide the empty view and attach
 * MyAdapter. Search changes filter that full list into a new list handed to MyAdapter.setData,
 * which also records the search text that getView highlights. A cell tap encodes the app icon,
 * builds an ActionBean, adds it via ActionBeanSqlUtil and may finish the activity depending on the
 * auto-back setting.
 */
package com.lin.xiahsfasttool.Action.Dev;

import android.content.Context;
import android.content.pm.PackageInfo;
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

public class ActonDev002 extends BaseActivity {

    TitleBarView   mIdTitleBar;
    LinearLayout   mIdEmpty;
    MyEditView     mEditView;
    GridView       mIdGridview;

    /**
     * The full list of installed apps, assigned once by the background load and null before that.
     * Filtering always builds a separate list and leaves this one intact.
     */
    private List<AppBean> mAppBeanArrayList;
    /**
     * Built only after the full list exists, so a null value also signals that mAppBeanArrayList
     * is still unset.
     */
    private MyAdapter     mMyAdapter;
    /**
     * Holds the search text read by getView. MyAdapter.setData writes this same activity field,
     * because the adapter declares none of its own.
     */
    private String mSearchName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_add002);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });

        // Loading labels and icons for all packages happens off the main thread. The grid is
        // attached inside runOnUiThread only after the list field is set.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mAppBeanArrayList = getAllApp(MyApp.getContext());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIdEmpty.setVisibility(View.GONE);
                        showGridView(mAppBeanArrayList);
                    }
                });

            }
        });
        // Every text change rebuilds the shown list from the full list in mAppBeanArrayList,
        // which is never filtered itself, so clearing the box restores all apps.
        mEditView.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            @Override
            public void change(String searchname) {
                mSearchName = searchname;
                // Text entered before the load completes is kept in mSearchName and highlights
                // names once the grid shows. The list stays unfiltered until the next change.
                if (mMyAdapter == null) {
                    return;
                }
                if (TextUtils.isEmpty(mSearchName)) {
                    mMyAdapter.setData(mAppBeanArrayList,mSearchName);
                } else {
                    List<AppBean> list = new ArrayList<>();
                    for (AppBean appBean : mAppBeanArrayList) {

                        // Case-sensitive substring test on the app label. Searching "Ma" keeps
                        // "Maps" and drops "Gmail", and an equal label always passes the substring
                        // test too.
                        if (appBean.appName.contains(mSearchName) || appBean.getAppName()
                                .equals(mSearchName)) {
                            list.add(appBean);
                        }
                    }
                    mMyAdapter.setData(list,mSearchName);
                }

            }

            @Override
            public void onclick(String s) {

            }
        });



    }


    private void showGridView(List<AppBean> list) {
        // Reached only from the loader's UI callback, so a single adapter wraps the full list.
        // Searches then replace its data through setData.
        mMyAdapter = new MyAdapter(list);
        mIdGridview.setAdapter(mMyAdapter);
    }

    private void initView() {

        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdEmpty = (LinearLayout) findViewById(R.id.id_empty);
        mEditView = (MyEditView) findViewById(R.id.edit_view);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);


    }

    private class MyAdapter extends BaseAdapter {

        private List<AppBean> mList;

        public MyAdapter(List<AppBean> list) {

            this.mList = list;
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
            View inflate = View.inflate(ActonDev002.this, R.layout.vv_add_app, null);

            ImageView id_img = (ImageView) inflate.findViewById(R.id.id_img);
            TextView    id_name = (TextView) inflate.findViewById(R.id.id_name);
            final AppBean appBean = mList.get(position);
            Glide.with(ActonDev002.this).load(appBean.getAppIcon()).into(id_img);
            String name = appBean.getAppName();
            // Without search text the label is shown as is. With search text, HtmlUtil.highlight
            // receives both the label and the search.
            if (TextUtils.isEmpty(mSearchName)){
                id_name.setText(name);
            }else {
                id_name.setText(HtmlUtil.highlight(name, mSearchName));

            }

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DetailBean detailBean = new DetailBean();
                    detailBean.setPackName(appBean.getPackageName());
                    String packageName = appBean.getPackageName();
                    // The icon is fetched again by package name, then turned into a Bitmap, scaled
                    // to width 100 and encoded to a String for the stored action.
                    Drawable appIcon = ApplicationInfoUtil.findAppIcon(MyApp.getContext(), packageName);
                    Bitmap iconBitmap = ImgUtil.drawableToBitmap(appIcon);
                    Bitmap bitmap = ImgUtil.zoomImgWidth(iconBitmap, 100);
                    String s = ImgUtil.bitmapToString(bitmap);
                    // The arguments are a null first value, the package name, a prefixed title,
                    // the APP_OPEN_NEW type, the encoded icon, an empty string, the number of
                    // actions already stored, the current time and the DetailBean. With five
                    // stored, this one gets 5.
                    ActionBean actionBean = new ActionBean(null, packageName, "打开：" + appBean.getAppName(), ActionEnum.APP_OPEN_NEW.toString(), s, "", ActionBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), detailBean);
                    ActionBeanSqlUtil.getInstance().add(actionBean);
                    ToastUtil.success("保存成功！");
                    // finish runs only when DataUtil.getAutoBack returns true. Otherwise the user
                    // stays on the grid.
                    if (DataUtil.getAutoBack(MyApp.getContext())){
                        finish();
                    }
                }
            });

            return inflate;
        }
        /**
         * Replaces the list shown and updates the shared search text. notifyDataSetChanged then
         * prompts the GridView to rebuild its cells through getCount and getView.
         */
        public void setData(List<AppBean> list, String searchname) {
            mList = list;
            mSearchName=searchname;
            notifyDataSetChanged();
        }
    }

    /**
     * Static helper needing only a Context. It queries installed packages with flags 0 and creates
     * one AppBean per package from its label, package name, version name, version code and icon.
     * No packages yields an empty list.
     */
    public static ArrayList<AppBean> getAllApp(Context ctx) {
        ArrayList<AppBean> arrayList = new ArrayList<>();

        List<PackageInfo> installedPackages = ctx.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo packageInfo = installedPackages.get(i);
            arrayList.add(new AppBean(packageInfo.applicationInfo.loadLabel(ctx.getPackageManager()).toString(), packageInfo.packageName
                    , packageInfo.versionName, packageInfo.versionCode, packageInfo.applicationInfo.loadIcon(ctx.getPackageManager())));

        }
        return arrayList;
    }
}
