/*
 * Downloads a remote JSON ad configuration, stores its ad type and TT/GDT ad IDs in the
 * "DataUtil_1" SharedPreferences file, and starts the activity that shows a splash or reward-video
 * ad. showAD and freshAD both save the config to files/nt.xy, parse it with Gson and write every
 * value through the static setters. showAD then decides whether to launch an ad, while freshAD
 * only refreshes the stored values and the mIsGDT flag. Until a download has stored a value, the
 * static getters return the placeholder constants, so init uses whichever IDs were last saved.
 * adMethod picks the activity from the stored ad type and, for the mixed type, alternates
 * providers using two saved toggles.
 */
package com.lin.xiahsfasttool.AD;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lin.xiahsfasttool.Base.ActionGRewardAc;
import com.lin.xiahsfasttool.Base.ActionGdtSplash;
import com.lin.xiahsfasttool.Base.ActionTTAdManagerHolder;
import com.lin.xiahsfasttool.Base.ActionTouTiaoReward;
import com.lin.xiahsfasttool.Base.ActionTouTiaoSplash;
import com.lin.xiahsfasttool.Base.ActionXyNoticBean;
import com.lin.xiahsfasttool.Util.DataUtil;
import com.lin.xiahsfasttool.Util.DebugUtli;
import com.lin.xiahsfasttool.Util.LogUtil;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 广告SDK
 */
public class ADSDK {
    /**
     * 标识那个版本使用广点通广告
     */
    public static String nowCheckVersion="HW101";

    /**
     * Callers get false when no ad activity is started: no network, a failed download or parse, an
     * empty or matching upload version, or a debug build. They get true after freshAD has stored a
     * config, or when the listener that adMethod stored is invoked.
     */
    public interface OnADFinishListener{
        /**
         * 启动广告的点击或者关闭后的回调
         */
        void result(boolean result);
    }
    private static final String TAG="ADSDK00";//日志标识

    /**
     * Path segment in both download URLs. HOST is built from it only once, when the class loads,
     * so changing appFlag later changes freshAD's URL but not HOST.
     */
    public static String appFlag = "xiahsfasttool";
    /**域名*/
    public static String HOST = "https://www.downloads.example/download/" + appFlag;
    /**
     * 0--广点通
     * 1--头条
     * 2--头条和广点通
     */
    private static final int ADTYPE_GDT=0;
    /**
     * ADTYPE_TT is also what getADType returns before any config has stored a type.
     */
    private static final int ADTYPE_TT=1;
    private static final int ADTYPE_TTAndGDT=2;
    /**
     * 记录使用哪一个SDK
     */
    public static boolean mIsGDT=false;

    /**
     * 头条的adId、appId
     */
    public static String T_APPID="YOUR_TT_APP_ID";//appId
    /**
     * These values are only defaults. The matching getters return them until a setter has stored a
     * value, and they return them again if a null from the config removes the key.
     */
    public static String T_SPLASH_ID="YOUR_TT_SPLASH_ID";//开屏
    public static String T_REWARD_VIDEO_ID1="YOUR_TT_REWARD_VIDEO_ID1";//激励视频
    public static String T_REWARD_VIDEO_ID2="YOUR_TT_REWARD_VIDEO_ID2";//激励视频
    public static String T_REWARD_VIDEO_ID3="YOUR_TT_REWARD_VIDEO_ID3";//激励视频
    public static String T_REWARD_VIDEO_ID4="YOUR_TT_REWARD_VIDEO_ID4";//激励视频
    public static String T_REWARD_VIDEO_ID5="YOUR_TT_REWARD_VIDEO_ID5";//激励视频

    /**
     * 广点通的adId、appId
     */
    public static String G_APPID="YOUR_GDT_APP_ID";//appId
    /**
     * Defaults for the GDT getters, used the same way as the TT defaults.
     */
    public static String G_SPLASH_ID="YOUR_GDT_SPLASH_ID";//开屏
    public static String G_REWARD_VIDEO_ID1="YOUR_GDT_REWARD_VIDEO_ID1";//视频
    public static String G_REWARD_VIDEO_ID2="YOUR_GDT_REWARD_VIDEO_ID2";//视频
    public static String G_REWARD_VIDEO_ID3="YOUR_GDT_REWARD_VIDEO_ID3";//视频
    public static String G_REWARD_VIDEO_ID4="YOUR_GDT_REWARD_VIDEO_ID4";//视频
    public static String G_REWARD_VIDEO_ID5="YOUR_GDT_REWARD_VIDEO_ID5";//视频
    /**
     * Created eagerly when the class loads; getInstance always returns this single object.
     */
    private static final ADSDK ourInstance = new ADSDK();

    /**
     * adMethod reassigns this on every call just before startActivity; nothing else reads it.
     */
    private Intent mIntent;

    public static ADSDK getInstance() {
        return ourInstance;
    }

    /**
     * Private, so ourInstance is the only instance. All persisted state lives in SharedPreferences
     * and static fields.
     */
    private ADSDK() {

    }

    /**
     * 初始化SDK
     * @param context
     */
    public void init(Context context){
        // Each SDK is initialized in its own try, so a failure in the TT holder does not stop GDT
        // initialization.
        try{
            // Reads the app ID from SharedPreferences, so it reflects the last downloaded config,
            // or the placeholder on a first run.
            ActionTTAdManagerHolder.init(context,getT_APPID(MyApp.getContext()));
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            GDTAdSdk.init(context,getG_APPID(MyApp.getContext()));
            // Sets all three device-identifier flags to false. Because this is in the same try as
            // GDTAdSdk.init, it is skipped if that init throws.
            Map<String,Boolean> status=new HashMap<>();
            status.put("mac_address",false);//收集mac地址
            status.put("android_id",false);//收集android_id
            status.put("device_id",false);//获取设备号
            GlobalSetting.setAgreeReadPrivacyInfo(status);//配置是否允许收取手机信息
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showAD(Context context,boolean isSplash,OnADFinishListener onADFinishListener){
        // Checked before any request, so an offline device gets false at once, without a download.
        if(!isNetworkConnected(MyApp.getContext())){
            LogUtil.d(TAG,"网络不通");
            onADFinishListener.result(false);
            return;
        }
        //获取广告展示的配置信息
        String destDir=context.getFilesDir().getAbsolutePath();
        String url=HOST + "/noticText.txt";
        LogUtil.d(TAG,"url:" + url);
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(destDir,"nt.xy") {
            @Override
            public void inProgress(float progress, long total) {
            }

            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG,"远程文件不存在");
                if(onADFinishListener!=null){
                    onADFinishListener.result(false);
                }
            }

            @Override
            public void onResponse(File response) {
                if(response!=null){
                    // Returns null for a missing file. Gson.fromJson returns null for null or
                    // empty input, so both cases end in the false branch below.
                    String json= readFileToString(response);
                    LogUtil.d(TAG,"readFileToString:" + json);
                    ActionXyNoticBean bean=null;
                    try {
                        // A malformed config throws JsonParseException. It is caught and printed,
                        // and bean stays null.
                        bean=new Gson().fromJson(json,ActionXyNoticBean.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    if(bean!=null){
                        // Keeps the whole parsed config in a static field on DataUtil, apart from
                        // the individual values saved below.
                        DataUtil.nowNoticBean=bean;
                        // The ad type is saved first, so adMethod's switch later reads the value
                        // from this download.
                        ADSDK.setADType(MyApp.getContext(),bean.getAdType());

                        // A config field that is absent arrives as null. putString with null
                        // removes the key, so the getter falls back to the placeholder default.
                        ADSDK.setT_APPID(MyApp.getContext(),bean.getT_APPID());
                        ADSDK.setT_SPLASH_ID(MyApp.getContext(),bean.getT_SPLASH_ID());
                        ADSDK.setT_REWARD_VIDEO_ID1(MyApp.getContext(),bean.getT_REWARD_VIDEO_ID1());
                        ADSDK.setT_REWARD_VIDEO_ID2(MyApp.getContext(),bean.getT_REWARD_VIDEO_ID2());
                        ADSDK.setT_REWARD_VIDEO_ID3(MyApp.getContext(),bean.getT_REWARD_VIDEO_ID3());
                        ADSDK.setT_REWARD_VIDEO_ID4(MyApp.getContext(),bean.getT_REWARD_VIDEO_ID4());
                        ADSDK.setT_REWARD_VIDEO_ID5(MyApp.getContext(),bean.getT_REWARD_VIDEO_ID5());

                        ADSDK.setG_APPID(MyApp.getContext(),bean.getG_APPID());
                        ADSDK.setG_SPLASH_ID(MyApp.getContext(),bean.getG_SPLASH_ID());
                        ADSDK.setG_REWARD_VIDEO_ID1(MyApp.getContext(),bean.getG_REWARD_VIDEO_ID1());
                        ADSDK.setG_REWARD_VIDEO_ID2(MyApp.getContext(),bean.getG_REWARD_VIDEO_ID2());
                        ADSDK.setG_REWARD_VIDEO_ID3(MyApp.getContext(),bean.getG_REWARD_VIDEO_ID3());
                        ADSDK.setG_REWARD_VIDEO_ID4(MyApp.getContext(),bean.getG_REWARD_VIDEO_ID4());
                        ADSDK.setG_REWARD_VIDEO_ID5(MyApp.getContext(),bean.getG_REWARD_VIDEO_ID5());
                        String uploadVersion=bean.getUploadVersion();
                        // initAD runs only on the splash path, and only after all IDs above have
                        // been committed.
                        if(isSplash){
                            MyApp.getInstance().initAD();
                        }
                        // An exception thrown while launching the ad is caught and printed here;
                        // the listener is then not called.
                        try {
                            if(TextUtils.isEmpty(uploadVersion)){
                                if(onADFinishListener!=null){
                                    onADFinishListener.result(false);//跳过启动页
                                }
                            }else{
                                // This is a substring test. For example, uploadVersion
                                // "HW101,HW102" contains nowCheckVersion "HW101", so no ad is
                                // shown. Note that the listener runs before mIsGDT becomes true,
                                // so code inside it still sees the previous flag value.
                                if(uploadVersion.contains(nowCheckVersion)){
                                    onADFinishListener.result(false);//跳过启动页，总是走广点通广告
                                    mIsGDT=true;
                                }else{
                                    mIsGDT=false;
                                    // When the version does not match, the ad is shown through the
                                    // debug check in showADUnlessDebug.
                                    showADUnlessDebug(context,isSplash,onADFinishListener);//走测试
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        if(onADFinishListener!=null){
                            onADFinishListener.result(false);//跳过启动页
                        }
                    }
                }else{
                    if(onADFinishListener!=null){
                        onADFinishListener.result(false);//跳过启动页
                    }
                }
            }
        });
    }

    /**
     * 仅仅刷新广告id
     * @param context
     */
    public void freshAD(Context context,OnADFinishListener onADFinishListener){
        // Same download, parse and persistence as showAD, but it never launches an ad. It reports
        // true once a parsed config has been stored.
        if(!isNetworkConnected(MyApp.getContext())){
            onADFinishListener.result(false);
            return;
        }
        //获取广告展示的配置信息
        String destDir=context.getFilesDir().getAbsolutePath();
        // Built from appFlag directly rather than from HOST, so reassigning HOST affects only
        // showAD.
        String url="https://www.downloads.example/download/" + appFlag +"/noticText.txt";
        LogUtil.d(TAG,"url:" + url);
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(destDir,"nt.xy") {
            @Override
            public void inProgress(float progress, long total) {
            }

            @Override
            public void onError(Call call, Exception e) {
                if(onADFinishListener!=null){
                    onADFinishListener.result(false);//跳过启动页
                }
            }

            @Override
            public void onResponse(File response) {
                if(response!=null){
                    String json= readFileToString(response);
                    ActionXyNoticBean bean=null;
                    try {
                        bean=new Gson().fromJson(json,ActionXyNoticBean.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    if(bean!=null){
                        DataUtil.nowNoticBean=bean;
                        ADSDK.setADType(MyApp.getContext(),bean.getAdType());

                        ADSDK.setT_APPID(MyApp.getContext(),bean.getT_APPID());
                        ADSDK.setT_SPLASH_ID(MyApp.getContext(),bean.getT_SPLASH_ID());
                        ADSDK.setT_REWARD_VIDEO_ID1(MyApp.getContext(),bean.getT_REWARD_VIDEO_ID1());
                        ADSDK.setT_REWARD_VIDEO_ID2(MyApp.getContext(),bean.getT_REWARD_VIDEO_ID2());
                        ADSDK.setT_REWARD_VIDEO_ID3(MyApp.getContext(),bean.getT_REWARD_VIDEO_ID3());
                        ADSDK.setT_REWARD_VIDEO_ID4(MyApp.getContext(),bean.getT_REWARD_VIDEO_ID4());
                        ADSDK.setT_REWARD_VIDEO_ID5(MyApp.getContext(),bean.getT_REWARD_VIDEO_ID5());

                        ADSDK.setG_APPID(MyApp.getContext(),bean.getG_APPID());
                        ADSDK.setG_SPLASH_ID(MyApp.getContext(),bean.getG_SPLASH_ID());
                        ADSDK.setG_REWARD_VIDEO_ID1(MyApp.getContext(),bean.getG_REWARD_VIDEO_ID1());
                        ADSDK.setG_REWARD_VIDEO_ID2(MyApp.getContext(),bean.getG_REWARD_VIDEO_ID2());
                        ADSDK.setG_REWARD_VIDEO_ID3(MyApp.getContext(),bean.getG_REWARD_VIDEO_ID3());
                        ADSDK.setG_REWARD_VIDEO_ID4(MyApp.getContext(),bean.getG_REWARD_VIDEO_ID4());
                        ADSDK.setG_REWARD_VIDEO_ID5(MyApp.getContext(),bean.getG_REWARD_VIDEO_ID5());

                        // Same substring rule as showAD. Unlike showAD, mIsGDT is set here before
                        // the listener runs.
                        if(!TextUtils.isEmpty(bean.getUploadVersion()) && bean.getUploadVersion().contains(ADSDK.nowCheckVersion)){
                            mIsGDT=true;
                        }else{
                            mIsGDT=false;
                        }
                        if(onADFinishListener!=null){
                            onADFinishListener.result(true);
                        }
                    }else{
                        if(onADFinishListener!=null){
                            onADFinishListener.result(false);//跳过启动页
                        }
                    }
                }else{
                    if(onADFinishListener!=null){
                        onADFinishListener.result(false);//跳过启动页
                    }
                }
            }
        });
    }

    /**
     * 安装后的分钟数（PackageInfo.firstInstallTime起算）；读不到安装时间时按已过期计
     */
    public long getInstallMin(Context context) {
        // Integer division truncates. For example, 150,000 ms since first install gives (150000 /
        // 60000) = 2 minutes.
        try {
            long installTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return (System.currentTimeMillis() - installTime) / 60000;
        } catch (Exception e) {
            e.printStackTrace();
            // Long.MAX_VALUE makes any "installed at least N minutes" comparison pass when the
            // install time cannot be read.
            return Long.MAX_VALUE;
        }
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise returns
     * NetworkInfo.isAvailable().
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
               return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 调取广告
     * @param context
     * @param isSplash
     */
    private void showADUnlessDebug(Context context,boolean isSplash,OnADFinishListener onADFinishListener){
        // Debug builds never start an ad activity; the caller gets false.
        if(DebugUtli.isDebugVersion(MyApp.getContext())){//如果是调试版本
            LogUtil.d(TAG,"测试结果：调试版本，不展示广告");
            if(onADFinishListener!=null){
                onADFinishListener.result(false);//跳过启动页
            }
            return;
        }else{
            // This wrapper reports true to the caller whatever result and error it receives. It
            // reaches the caller only when the stored listener is invoked.
            adMethod(context,isSplash, new OnADResultListener() {
                @Override
                public void result(boolean result,String error) {
                    LogUtil.d(TAG,"测试结果：" + result+"："+error);
                    if(onADFinishListener!=null){
                        onADFinishListener.result(true);
                    }
                }
            });
        }
    }

    /**
     * Static and overwritten on each adMethod call, so only the most recent caller's listener is
     * kept.
     */
    public static OnADResultListener mOnADResultListener;
    public interface OnADResultListener{
        /**
         * 广告的最终结果，false表示广告可能展示未到或者未加载出来的展示
         */
        void result(boolean result,String error);
    }
    private void adMethod(Context context,boolean isSplash,OnADResultListener onADResultListener){
        // Stored before startActivity, because the Intent carries no listener and this field is
        // the only reference this class exposes.
        ADSDK.mOnADResultListener=onADResultListener;
        LogUtil.d(TAG,"AD类型ADSDK.adShowType:" + getADType(MyApp.getContext()));
        // Switches on the saved type, which is ADTYPE_TT (1) if no config has ever been stored.
        switch (getADType(MyApp.getContext())){
            case ADTYPE_GDT:{
                if(isSplash){
                    LogUtil.d(TAG,"AD类型：GDT开屏");
                    mIntent=new Intent(context, ActionGdtSplash.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity, such as an application context.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    LogUtil.d(TAG,"AD类型：GDT激励视频");
                    mIntent=new Intent(context, ActionGRewardAc.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }
            break;
            case ADTYPE_TT:{
                if(isSplash){
                    LogUtil.d(TAG,"AD类型：TT开屏");
                    mIntent=new Intent(context, ActionTouTiaoSplash.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    mIntent=new Intent(context, ActionTouTiaoReward.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }
            break;
            case ADTYPE_TTAndGDT:{
                if(isSplash){
                    // Alternation example: the toggle defaults to true, so the first mixed splash
                    // shows TT and stores false. The second shows GDT and stores true, and the
                    // third shows TT again. Because the toggle is persisted, the alternation
                    // continues across restarts.
                    if(getShowGDT(MyApp.getContext())){
                        setShowGDT(MyApp.getContext(),false);
                        LogUtil.d(TAG,"AD类型：TT开屏");
                        mIntent=new Intent(context, ActionTouTiaoSplash.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }else{
                        setShowGDT(MyApp.getContext(),true);
                        LogUtil.d(TAG,"AD类型：GDT开屏");
                        mIntent=new Intent(context, ActionGdtSplash.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }else{
                    // Reward videos use their own toggle, so splash and reward alternation run
                    // independently, each starting with TT.
                    if(getShowGDTReword(MyApp.getContext())){
                        setShowGDTReword(MyApp.getContext(),false);
                        LogUtil.d(TAG,"AD类型：TT激励视频");
                        mIntent=new Intent(context, ActionTouTiaoReward.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }else{
                        setShowGDTReword(MyApp.getContext(),true);
                        LogUtil.d(TAG,"AD类型：GDT激励视频");
                        mIntent=new Intent(context, ActionGRewardAc.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
            }
            break;
        }
        // Starts whichever Intent the matching case built above.
        context.startActivity(mIntent);
    }

    //头条界面和广点通界面切换开关
    public static void setShowGDT(Context context,boolean value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putBoolean("setShowGDT",value).commit();
    }
    public static boolean getShowGDT(Context context){
        // Defaults to true, which makes the first mixed-type splash choose TT.
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getBoolean("setShowGDT",true);
    }
    //头条界面和广点通界面切换开关
    public static void setShowGDTReword(Context context,boolean value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putBoolean("setShowGDTReword",value).commit();
    }
    public static boolean getShowGDTReword(Context context){
        // Defaults to true, which makes the first mixed-type reward video choose TT.
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getBoolean("setShowGDTReword",true);
    }

    /**
     * Every setter and getter pair below stores its value under the key "set" plus the field name,
     * in the same "DataUtil_1" file. Each getter's default is the matching static placeholder.
     */
    public static void setT_APPID(Context context,String value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putString("setT_APPID",value).commit();
    }
    public static String getT_APPID(Context context){
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getString("setT_APPID",T_APPID);
    }

    public static void setT_SPLASH_ID(Context context,String value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putString("setT_SPLASH_ID",value).commit();
    }
    public static String getT_SPLASH_ID(Context context){
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getString("setT_SPLASH_ID",T_SPLASH_ID);
    }

    public static void setT_REWARD_VIDEO_ID1(Context context,String value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID1",value).commit();
    }
    public static String getT_REWARD_VIDEO_ID1(Context context){
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID1",T_REWARD_VIDEO_ID1);
    }

    public static void setT_REWARD_VIDEO_ID2(Context context,String value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID2",value).commit();
    }
    public static String getT_REWARD_VIDEO_ID2(Context context){
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID2",T_REWARD_VIDEO_ID2);
    }

    public static void setT_REWARD_VIDEO_ID3(Context context,String value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID3",value).commit();
    }
    public static String getT_REWARD_VIDEO_ID3(Context context){
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID3",T_REWARD_VIDEO_ID3);
    }

    public static void setT_REWARD_VIDEO_ID4(Context context,String value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID4",value).commit();
    }
    public static String getT_REWARD_VIDEO_ID4(Context context){
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID4",T_REWARD_VIDEO_ID4);
    }

    public static void setT_REWARD_VIDEO_ID5(Context context,String value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID5",value).commit();
    }
    public static String getT_REWARD_VIDEO_ID5(Context context){
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID5",T_REWARD_VIDEO_ID5);
    }

    /**
     * GDT IDs follow the same key and default pattern. init reads getG_APPID when it initializes
     * GDTAdSdk.
     */
    public static void setG_APPID(Context context,String value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putString("setG_APPID",value).commit();
    }
    public static String getG_APPID(Context context){
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getString("setG_APPID",G_APPID);
    }

    public static void setG_SPLASH_ID(Context context,String value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putString("setG_SPLASH_ID",value).commit();
    }
    public static String getG_SPLASH_ID(Context context){
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getString("setG_SPLASH_ID",G_SPLASH_ID);
    }

    public static void setG_REWARD_VIDEO_ID1(Context context,String value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID1",value).commit();
    }
    public static String getG_REWARD_VIDEO_ID1(Context context){
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID1",G_REWARD_VIDEO_ID1);
    }

    public static void setG_REWARD_VIDEO_ID2(Context context,String value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID2",value).commit();
    }
    public static String getG_REWARD_VIDEO_ID2(Context context){
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID2",G_REWARD_VIDEO_ID2);
    }

    public static void setG_REWARD_VIDEO_ID3(Context context,String value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID3",value).commit();
    }
    public static String getG_REWARD_VIDEO_ID3(Context context){
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID3",G_REWARD_VIDEO_ID3);
    }

    public static void setG_REWARD_VIDEO_ID4(Context context,String value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID4",value).commit();
    }
    public static String getG_REWARD_VIDEO_ID4(Context context){
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID4",G_REWARD_VIDEO_ID4);
    }

    public static void setG_REWARD_VIDEO_ID5(Context context,String value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID5",value).commit();
    }
    public static String getG_REWARD_VIDEO_ID5(Context context){
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID5",G_REWARD_VIDEO_ID5);
    }

    /**
     * Read by adMethod's switch: 0, 1 and 2 select GDT, TT or alternating.
     */
    public static void setADType(Context context,int value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putInt("setADType",value).commit();
    }
    public static int getADType(Context context){
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getInt("setADType",ADTYPE_TT);
    }

    /**
     * Returns null when the file does not exist. It returns whatever was read so far, possibly "",
     * if reading throws.
     */
    public static String readFileToString(final File file) {
        if (file.exists()) {
            InputStream inputStream = null;
            BufferedReader bufferedReader = null;
            String data = "";
            try {
                inputStream = new FileInputStream(file);

                // Decodes with the platform default charset.
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    // Line terminators are dropped. For example, a file holding "{", "\"a\":1" and
                    // "}" on three lines becomes {"a":1}.
                    data += line;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // The reader is closed first, then the underlying stream. Any exception while
                    // closing is printed, and the collected data is still returned.
                    bufferedReader.close();
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return data;
        } else {
            return null;
        }
    }
}
