/*
 * Holds the process-wide application instance and context, and sets up the SDKs, database,
 * analytics and screen size once init() is called. It tracks open activities so exit() can finish
 * them and end the process, shares image files through a system chooser, and places a configurable
 * floating ball. onCreate stores the instance and context and subscribes to the default EventBus,
 * so ActionBean events are handed to DoActionSDK and ShowMainActivity events open the main screen,
 * both on the main thread. getContext() and getInstance() return null until onCreate has run.
 */
package com.lin.xiahsfasttool.Base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.example.yyfloatviewlibrary.YYFloatView;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.lin.xiahsfasttool.Action.DoActionSDK;
import com.lin.xiahsfasttool.Activity.ActionMainActivityNew;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.DataUtil;
import com.lin.xiahsfasttool.Util.DpUtil;
import com.lin.xiahsfasttool.Util.LayoutDialogUtil;
import com.lin.xiahsfasttool.Util.PhoneUtil;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyscreencutlibrary.ShowMainActivity;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActionMyApp extends Application {
    private static final String TAG = "ActionMyApp";

    /**
     * Set in onCreate and read through getInstance().
     */
    private static ActionMyApp instance;
    /**
     * Filled by addActivity and shrunk by removeActivity; exit() finishes only the activities that
     * registered themselves here.
     */
    private List<Activity> activityList = new LinkedList<Activity>();
    private static Context mContext;

    /**
     * Default display size in pixels, written by setWidthAndHeight during init(); both stay 0
     * until init() runs.
     */
    public static int mHeight;
    public static int mWidth;
    /**
     * Guards YYSDK setup so repeated init() calls run it once; the other steps in init() run again
     * on every call.
     */
    private boolean mHasSet;//是否初始化
    public boolean mHasInit;//是否初始化


    public static boolean isOpenWifi;//打开了wifi
    public static boolean isOpenBlue;//打开了蓝牙
    public static boolean isOpenLight;//打开了手电筒

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        mContext = getApplicationContext();

        // Registering here lets the two @Subscribe methods below receive events posted to the
        // default bus for the life of the process.
        EventBus.getDefault().register(this);
    }

    public void init() {
        if (!mHasSet) {
            mHasSet = true;
            YYSDK.getInstance().init(this);
        }
        mHasInit = true;
        // init() must run after onCreate, because the database helper and YYPerUtils take the
        // application context set there.
        ActionBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        resolveProviderFile();
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        setWidthAndHeight();
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", PhoneUtil.getBrand(), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
        resolveProviderFile();
        YYPerUtils.initContext(getContext());
    }

    public void initAD() {
        try {
            // Exceptions from ad SDK setup are caught and printed so the caller continues.
            ActionADSDK.getInstance().init(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getContext() {
        return mContext;
    }

    private void setWidthAndHeight() {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        mHeight = display.getHeight();
        mWidth = display.getWidth();
    }

    public static ActionMyApp getInstance() {
        return instance;
    }

    //添加Activity到容器中
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        try {
            activityList.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //遍历所有Activity并finish，然后退出进程
    public void exit() {
        try {
            for (Activity activity : activityList) {
                activity.finish();
            }
            for (Activity activity : activityList) {
                activity.finish();
            }
            // The analytics sign-off comes before System.exit(0), since nothing after exit runs.
            MobclickAgent.onProfileSignOff();
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resolveProviderFile() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    private int getFloatPointWidth() {
        // Stored percentage scales the size from 20 to 50 dp with integer division, e.g. 50 gives
        // 20 + 1500/100 = 35 dp, then it is converted to pixels.
        int p = 20 + 30 * DataUtil.getFloatPoint(getContext()) / 100;
        return DpUtil.dip2px(getContext(), p);
    }

    public void shareImg(Context context, String path) {
        try {
            Uri imageUri;
            // 由文件得到uri
            if (TextUtils.isEmpty(path)) {
                // A null or empty path only shows an error toast; no intent is started.
                ToastUtil.err("分享失败！");
            } else {
                imageUri = Uri.fromFile(new File(path));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
                }
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("*/*");
                // Starting an activity from the application context rather than an Activity needs
                // FLAG_ACTIVITY_NEW_TASK; the chooser intent is the one actually started, so it
                // gets the flag too.
                if (context instanceof ActionMyApp) {
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                Intent chosenIntent = Intent.createChooser(shareIntent, "分享到");
                if (context instanceof ActionMyApp) {
                    chosenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(chosenIntent);
            }
        } catch (Exception e) {
            // Failures such as FileProvider rejecting a path outside its configured roots are
            // printed and swallowed.
            e.printStackTrace();
        }
    }


    /**
     * 接收执行任务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionBean event) {

        // Each ActionBean posted on the default bus is handed to DoActionSDK on the main thread.
        DoActionSDK.getInstance().doAction(event);
    }

    /**
     * 接收开启app指令
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowMainActivity event) {
        Intent intent = new Intent(getContext(), ActionMainActivityNew.class);
        // The application context has no task of its own, so the new activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }


    public void showFloatView() {
        try {
            // Removes any ball already shown under the "locationMove" tag so only one exists; the
            // finally block builds the new one even if destroy throws.
            YYFloatViewSDK.getInstance().destroy("locationMove");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            int startX = DataUtil.getlocation(getContext(), "X");
            int startY = DataUtil.getlocation(getContext(), "Y");
            int width = DataUtil.getSize(getContext());
            // The ball is square, with both sides taken from the stored size.
            int height = width;
            int alpha = DataUtil.getAlpha(getContext());
            ImageView view = new ImageView(getContext());
            view.setImageResource(R.drawable.icc_floaticon);
            // ImageView.setAlpha(int) takes 0 to 255, so the stored alpha is used in that range.
            view.setAlpha(alpha);
            //弹窗类型：Move移动不变最下层，Stop置固定不变最上层，Slid移动靠边最上层悬浮
            YYFloatView.FloatType type;

            // Stored types 0, 1 and 2 map to Move, Stop and Slid; any other value falls back to
            // Move.
            switch (DataUtil.getBallType(getContext())) {
                case 0:
                    type = YYFloatView.FloatType.Move;
                    break;
                case 1:
                    type = YYFloatView.FloatType.Stop;
                    break;
                case 2:
                    type = YYFloatView.FloatType.Slid;
                    break;
                default:
                    type = YYFloatView.FloatType.Move;
                    break;
            }
            // When DataUtil.getFirstData returns true, Stop replaces whatever type was stored.
            if (DataUtil.getFirstData(getContext())) {
                type = YYFloatView.FloatType.Stop;
            }
            YYFloatViewSDK.getInstance().getBulider(getContext())
                    .setTag("locationMove")
                    .setStartX(startX)
                    .setStartY(startY)
                    .setWidth(width)
                    .setHeight(height)
                    .setFloatType(type)
                    .setView(view)
                    .setShowDuration(-1)//显示时长，小于0表示一直显示
                    .setOnMoveListener(new YYFloatView.OnMoveListener() {
                        @Override
                        public void onMove(int x, int y) {
                            // Every move saves the new coordinates, so the next showFloatView call
                            // starts the ball where it was left.
                            DataUtil.setlocation(getContext(), x, "X");
                            DataUtil.setlocation(getContext(), y, "Y");
                        }
                    })
                    .setOnViewClickListener(new YYFloatView.OnViewClickListener() {
                        @Override
                        public void onClick(String tag, View view) {
                            // A tap opens LayoutDialogUtil's showAutoList with the application
                            // context.
                            LayoutDialogUtil.getInstance().showAutoList(getContext());
                        }
                    })
                    .build();
        }
    }


}
