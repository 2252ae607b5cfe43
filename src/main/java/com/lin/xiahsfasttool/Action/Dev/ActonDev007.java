/*
 * Lists the installed packages in a searchable grid, and when one is tapped, saves it as a stored
 * open-app action. onCreate binds the views and starts a background task that builds the list with
 * getAllApp. That task posts back to the UI thread, which hides the empty view and creates the
 * adapter. The text listener filters that list by a substring of each app label and passes the
 * result and the query to the adapter. The query lives in the activity field mSearchName, which
 * getView reads to decide how to draw each label.
 */
package com.lin.xiahsfasttool.Action.Dev;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

public class ActonDev007 extends BaseActivity {


    TitleBarView mIdTitleBar;
    LinearLayout mIdEmpty;
    MyEditView mEditView;
    GridView mIdGridview;
    /**
     * Holds the full list from getAllApp and is null until the background load posts back.
     * Filtering never replaces it, so clearing the search brings back every app.
     */
    private List<AppBean> mAppBeanArrayList;
    private MyAdapter mMyAdapter;
    /**
     * Holds the current search text. Both the text listener and MyAdapter.setData write it, and
     * getView reads it to choose between a plain label and a highlighted one.
     */
    private String mSearchName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_add007);

        initView();

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {


            }
        });
        // Querying the package manager and loading every label and icon runs off the main thread.
        // Only the view changes are posted back through runOnUiThread.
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

        // Until the background load finishes, mMyAdapter and mAppBeanArrayList are null, so
        // typing before then filters nothing.
        mEditView.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            @Override
            public void change(String newText) {
                mSearchName = newText;
                if (mMyAdapter == null) {
                    return;
                }
                // Empty text shows the whole list. Any other text builds a new list, so
                // mAppBeanArrayList keeps every entry for later searches.
                if (TextUtils.isEmpty(mSearchName)) {
                    mMyAdapter.setData(mAppBeanArrayList, mSearchName);
                } else {
                    List<AppBean> foundList = new ArrayList<>();
                    for (AppBean appBean : mAppBeanArrayList) {
                        // contains is case-sensitive: searching "ma" keeps "Format" but not
                        // "Maps".
                        if (appBean.getAppName().contains(mSearchName) || appBean.getAppName().equals(mSearchName)) {
                            foundList.add(appBean);
                        }
                    }
                    mMyAdapter.setData(foundList, mSearchName);
                }
            }

            @Override
            public void onclick(String key) {

            }
        });

    }

    /**
     * Runs once on the UI thread after the load. The adapter keeps the list it is given until
     * setData swaps it.
     */
    private void showGridView(List<AppBean> list) {
        mMyAdapter = new MyAdapter(list);
        mIdGridview.setAdapter(mMyAdapter);

    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdEmpty = (LinearLayout) findViewById(R.id.id_empty);
        mEditView = (MyEditView) findViewById(R.id.edit_view);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    /**
     * Adapts the current list, full or filtered, to the grid. getItem and getItemId return fixed
     * placeholders, so only getCount and getView use the data.
     */
    private class MyAdapter extends BaseAdapter {

        private List<AppBean> mList;

        public MyAdapter(List<AppBean> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            // The recycled view argument is not reused; each call inflates a new row and attaches
            // a new click listener.
            View inflate = View.inflate(ActonDev007.this, R.layout.vv_add_app, null);
            ImageView mIdImg = inflate.findViewById(R.id.id_img);
            TextView mIdName = inflate.findViewById(R.id.id_name);
            AppBean appBean = mList.get(position);
            Glide.with(ActonDev007.this).load(appBean.getAppIcon()).into(mIdImg);
            String appName = appBean.getAppName();
            if (TextUtils.isEmpty(mSearchName)) {
                mIdName.setText(appName);
            } else {
                // With a non-empty query, the label passes through HtmlUtil.highlight together
                // with the query.
                mIdName.setText(HtmlUtil.highlight(appName, mSearchName));
            }
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailBean detailBean = new DetailBean();
                    detailBean.setPackName(appBean.getPackageName());
                    String packageName = appBean.getPackageName();
                    // The saved icon is read again from the package manager by package name. It
                    // becomes a bitmap, goes through ImgUtil.zoomImgWidth with 100, and is turned
                    // into a string so it fits in the database row.
                    Drawable drawable = ApplicationInfoUtil.findAppIcon(MyApp.getContext(), packageName);
                    Bitmap bitmap = ImgUtil.drawableToBitmap(drawable);
                    Bitmap scaledBitmap = ImgUtil.zoomImgWidth(bitmap, 100);
                    String icon = ImgUtil.bitmapToString(scaledBitmap);
                    // The seventh argument is the number of rows searchAll returns right now; for
                    // example, it is 4 when four actions are already stored.
                    ActionBean actionBean = new ActionBean(null, packageName, "打开："+appBean.getAppName(), ActionEnum.APP_OPEN_NEW.toString(), icon, "", ActionBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), detailBean);
                    ActionBeanSqlUtil.getInstance().add(actionBean);
                    ToastUtil.success("保存成功！");
                    // DataUtil.getAutoBack decides whether the screen closes after a save.
                    // Otherwise the user stays here and can add more apps.
                    if (DataUtil.getAutoBack(MyApp.getContext())) {
                        finish();
                    }
                }
            });
            return inflate;
        }

        /**
         * Swaps the backing list and writes the query into the activity field, so getView
         * highlights against the same text. It then refreshes the grid.
         */
        public void setData(List<AppBean> mList, String mSearchName) {
            this.mList = mList;
            ActonDev007.this.mSearchName = mSearchName;
            notifyDataSetChanged();
        }
    }

    /**
     * Builds one AppBean per package from getInstalledPackages(0), using its label, package name,
     * version name, version code and icon. onCreate calls it on a background thread because it
     * loads a label and an icon for every package.
     */
    public static ArrayList<AppBean> getAllApp(Context context) {
        ArrayList<AppBean> list = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo packageInfo = installedPackages.get(i);
            AppBean app = new AppBean(
                    packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString(),
                    packageInfo.packageName,
                    packageInfo.versionName,
                    packageInfo.versionCode,
                    packageInfo.applicationInfo.loadIcon(context.getPackageManager()));
            list.add(app);
        }
        return list;
    }
}
