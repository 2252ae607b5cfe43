/*
 * Application singleton that holds app-wide state and setup. onCreate stores the instance and
 * application context in statics, initializes the payment SDK and subscribes to EventBus. Through
 * that subscription the main-thread handlers here run incoming ActionBean commands and reopen the
 * main page. init does the heavier setup: the view and permission SDKs once, then the database
 * helper, screen size and HTTP client, and the splash calls it only after the agreement is
 * accepted. Other code reaches this shared state through getInstance and getContext, and uses the
 * class to track activities, share images and show the floating ball.
 */
package com.lin.xiahsfasttool.AD;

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
import com.lin.xiahsfasttool.wxapi.PhoneUtil;
import com.lin.xiahsfasttool.wxapi.YYPaySDK;
import com.brabevel.yyhttplibrary.Core.YYHttpSDK;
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

public class MyApp extends Application {
    private static final String TAG = MyApp.class.getSimpleName();
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static MyApp instance;
    private boolean mHasSet;
    /**
     * Set by every init call; it is public so other code can check whether init has run.
     */
    public boolean mHasInit;

    /**
     * Screen size in pixels, filled by init through setWidthAndHeight; both stay zero until then.
     */
    public static int mHeight;
    public static int mWidth;

    private Intent mIntent;
    private static Context mContext;

    //各种开关标志
    public static boolean isOpenWifi=false;
    public static boolean isOpenBlue=false;
    public static boolean isOpenLight=false;

    /**
     * Activities registered through addActivity; exit calls finish on the activities in this list.
     */
    private List<Activity> activityList = new LinkedList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        this.instance = this;

        mContext=getApplicationContext();

        //初始化微信SDK
        YYPaySDK.getInstance().init(getContext());

        // Registering here keeps the @Subscribe handlers below active for the whole process.
        EventBus.getDefault().register(this);
    }

    //初始化正常内容
    public void init() {
        // mHasSet guards the one-time SDK setup, so repeated init calls skip it while the steps
        // below still run on every call.
        if (!mHasSet) {
            mHasSet=true;
            YYSDK.getInstance().init(this);
            //内部权限机制初始化
            YYPerUtils.initContext(getContext());
        }
        mHasInit=true;
        ActionBeanSqlUtil.getInstance().initDbHelp(this.getApplicationContext());
        resolveProviderFile();
        setWidthAndHeight();
        //初始化网络框架
        YYHttpSDK.getInstance().init(getContext(), ADSDK.nowCheckVersion, PhoneUtil.getIMEI(getContext()));
    }

    //初始化广告
    public void initAD(){
        // Any exception from ad setup is printed and swallowed, so it cannot crash the caller.
        try {
            ADSDK.getInstance().init(getContext());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static Context getContext() {
        return mContext;
    }

    private void setWidthAndHeight() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mHeight = display.getHeight();
        mWidth = display.getWidth();
    }

    public static MyApp getInstance() {
        return instance;
    }

    // Add the Activity to the queue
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

    // Close every Activity in the queue
    public void exit() {
        try {
            for (Activity activity : activityList) {
                activity.finish();
            }

            for (Activity activity : activityList) {
                activity.finish();
            }
            // Ends the process after the activities have been asked to finish.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //解决provider兼容问题，关闭文件uri暴漏检测
    private void resolveProviderFile() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }


    public void shareImg(Context context, String path) {
        try {
            // An empty or null path only shows an error toast.
            if (TextUtils.isEmpty(path)) {
                ToastUtil.err("分享失败！");
            } else {
                Uri uriForFile = Uri.fromFile(new File(path));
                // From Android N a plain file URI in an intent raises FileUriExposedException, so
                // the file is wrapped by the FileProvider registered under the package name plus
                // ".fileprovider"; earlier versions keep the file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
                }
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                shareIntent.setType("image/*");
                // Starting an activity from the Application context needs FLAG_ACTIVITY_NEW_TASK.
                // The flag is set again on the chooser because the chooser intent is the one
                // actually started.
                if (context instanceof MyApp) {
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                shareIntent = Intent.createChooser(shareIntent, "分享到");
                if (context instanceof MyApp) {
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(shareIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //接收指令
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionBean actionBean) {
        // Runs on the main thread; DoActionSDK executes each posted ActionBean with the
        // application context.
        DoActionSDK.getInstance().doAction(getContext(), actionBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowMainActivity event) {
        Intent intent = new Intent(getContext(), ActionMainActivityNew.class);
        // NEW_TASK is required because the start comes from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    //展示水球
    public void showFloatView(){
        try {
            // The ball with the same tag is removed first so that two are not stacked; the finally
            // block still builds the new one if removal throws.
            YYFloatViewSDK.getInstance().destroy("locationMove");
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            int startX = DataUtil.getlocation(getContext(), "X");
            int startY = DataUtil.getlocation(getContext(), "Y");

            int size =DataUtil.getSize(getContext());
            int alpha =DataUtil.getAlpha(getContext());

            //view
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.icc_floaticon);
            // Scales the stored alpha by 255/1000 with integer division, so a stored 500 gives
            // 127500 / 1000 = 127.
            imageView.setAlpha(alpha * 255 / 1000);

            YYFloatView.FloatType type= YYFloatView.FloatType.Move;

            int ballType = DataUtil.getBallType(getContext());
            // Stored values 0, 1 and 2 map to Move, Stop and Slid; any other value keeps the Move
            // default.
            switch (ballType) {
                case 0:
                    type = YYFloatView.FloatType.Move;
                    break;
                case 1:
                    type = YYFloatView.FloatType.Stop;
                    break;
                case 2:
                    type = YYFloatView.FloatType.Slid;
                    break;
            }

            // While getFirstData is true, the ball is forced to Stop whatever type is stored.
            if (DataUtil.getFirstData(getContext())) {
                type = YYFloatView.FloatType.Stop;
            }

            YYFloatViewSDK.getInstance().getBulider(getContext())
                    .setTag("locationMove")
                    //默认位置和大小
                    .setStartX(startX)
                    .setStartY(startY)
                    .setWidth(size)
                    .setHeight(size)
                    .setFloatType(type)
                    .setView(imageView)
                    .setShowDuration(-1)
                    .setOnMoveListener(new YYFloatView.OnMoveListener() {
                        @Override
                        public void onMove(int x, int y) {
                            // Each move saves the new position, so the next showFloatView restores
                            // the ball where it was left.
                            DataUtil.setlocation(MyApp.getContext(), x, "X");
                            DataUtil.setlocation(MyApp.getContext(), y, "Y");
                        }
                    }).setOnViewClickListener(new YYFloatView.OnViewClickListener() {
                        @Override public void onClick(String tag, View view) {
                            // Tapping the ball opens the auto-list dialog with the application
                            // context.
                            LayoutDialogUtil.getInstance().showAutoList(MyApp.getContext());
                        }
                    })
                    .build();
        }

    }

    //获取尺寸
    private int getFloatPointWidth() {

        // Maps the stored point value to dp as 20 plus 30 percent of it with integer division, so
        // 50 gives 20 + 1500 / 100 = 35 dp, which is then converted to pixels.
        int point = 20 + DataUtil.getFloatPoint(getContext()) * 30 / 100;

        return DpUtil.dip2px(MyApp.getContext(), point);
    }

}
