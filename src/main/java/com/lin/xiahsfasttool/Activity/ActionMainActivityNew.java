/*
 * Main screen of the app. It shows the saved ActionBean rows from ActionBeanSqlUtil in a
 * two-column grid that the search box can filter, and a side drawer for account, VIP, legal pages,
 * feedback, sharing and rating. onCreate binds the views and listeners, registers with EventBus,
 * and on non-debug builds exits unless the YYSDK signature check passes; it also seeds first-run
 * defaults on a background thread. onResume reloads the grid and then either hides the account
 * rows when ADSDK.mIsGDT is set or refreshes the user data. ChangeActionBean events reload the
 * grid, and freshView rebuilds the account panel from the stored session, login type and VIP
 * state.
 */
package com.lin.xiahsfasttool.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.lin.xiahsfasttool.AD.ADSDK;
import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.AD.OnBasicListener;
import com.lin.xiahsfasttool.Action.ActionAdapter;
import com.lin.xiahsfasttool.Bean.ChangeActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.ActivityUtil;
import com.lin.xiahsfasttool.Util.DataUtil;
import com.lin.xiahsfasttool.Util.DebugUtli;
import com.lin.xiahsfasttool.Util.DpUtil;
import com.lin.xiahsfasttool.Util.LayoutDialogUtil;
import com.lin.xiahsfasttool.Util.RandomUtil;
import com.lin.xiahsfasttool.Util.RawUtils;
import com.lin.xiahsfasttool.wxapi.AboutUsActivity;
import com.lin.xiahsfasttool.wxapi.DelUserActivity;
import com.lin.xiahsfasttool.wxapi.HttpUtilXYPro;
import com.lin.xiahsfasttool.wxapi.LoginActivity;
import com.lin.xiahsfasttool.wxapi.PayVIPActivity;
import com.lin.xiahsfasttool.wxapi.PhoneUtil;
import com.lin.xiahsfasttool.wxapi.YYPaySDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.brabevel.yycamerasdklibrary.YYCameraSDK;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.SignEnum;
import com.brabevel.yyviewsdklibrary.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.View.MySearchView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActionMainActivityNew extends BaseActivity implements View.OnClickListener {
    private SwipeMenuRecyclerView mRecyclerView;
    private ImageView mBtLeft;
    private ImageView mBtMore;
    private LinearLayout mIdEmpty;
    private MyNameDetailView mIdOpenLayout;
    private MySearchView mIdSearchView;
    private FloatingActionButton mBtAddAction;
    /**
     * Replaced as a whole on each showListView call; the adapter built there holds this same list.
     */
    private List<ActionBean> mActionBeanList;
    /**
     * Stays null until showListView finds at least one row, so search text typed before that
     * changes nothing.
     */
    private ActionAdapter mActionAdapter;
    private DrawerLayout mIdDrawlayout;
    private LinearLayout mIdLeft;
    private MyNameDetailView mBtShareList;
    private MyNameDetailView mBtShareSdk;
    /**
     * Shared by the privacy and service-agreement launchers; each click builds a fresh Intent into
     * it before starting it.
     */
    private Intent mIntent;
    private MyNameDetailView mIdBtQuetion;
    private TextView mIdUserName;
    private TextView mIdUserId;
    private MyNameDetailView mIdLoginOut;
    private RoundedImageView mImgUserLogo;
    private TextView mIdOfftime;
    private LinearLayout mIdLoginLayout;
    private RelativeLayout mIdVipLayout;
    private TextView mIdBtExit;
    private MyNameDetailView mIdBtShare;
    private MyNameDetailView mIdBtUpdate;
    private LinearLayout mIdUserIdLayout;
    private ImageView mIdUserIdCopy;
    private MyNameDetailView mIdPrivate;
    private ScrollView mIdScrollvewi;
    private MyNameDetailView mIdDelUser;
    private MyNameDetailView mIdAboutUs;
    private MyNameDetailView mIdServer;
    private ImageView mIdVipYes;
    private LinearLayout mIdGdtLayout;
    private View mIdServerLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because every findViewById there needs this layout inflated.
        setContentView(R.layout.atv_main_new);
        // initView fills the fields that initSetting then attaches listeners to, so the two calls
        // must stay in this order.
        initView();
        initSetting();
        // EventBus throws if the same subscriber registers twice, so the check protects a second
        // onCreate on a live instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Debug builds skip the signature check, so locally signed builds keep running; release
        // builds whose signature does not match SignEnum.haifei exit at once.
        if(!DebugUtli.isDebugVersion(MyApp.getContext())){
            if (!YYSDK.getInstance().isRightSign(SignEnum.haifei)) {
                MyApp.getInstance().exit();
            }
        }
        // Returns at once; the first-run defaults are written on a background thread and may land
        // after the rest of onCreate has run.
        initFirstData();
        // Transparent divider with 10 dp spacing in both directions between grid cells.
        DefaultItemDecoration decoration = new DefaultItemDecoration(this.getResources().getColor(R.color.transparent),
                DpUtil.dip2px(MyApp.getContext(), 10), DpUtil.dip2px(MyApp.getContext(), 10), 0x63);
        mRecyclerView.addItemDecoration(decoration);//设置分隔线
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        setSearchView();
        mRecyclerView.setNestedScrollingEnabled(false);
        // This long-press shortcut is wired only in debug builds. It starts the camera ID-card
        // flow and opens the icon list screen; the camera results are ignored.
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            mBtLeft.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    YYCameraSDK.getInstance().IDCard(ActionMainActivityNew.this, true, new YYCameraSDK.OnBitmapResult() {

                        @Override
                        public void result(Bitmap bitmap) {
                        }

                        @Override
                        public void error(String err) {
                        }
                    });
                    ActivityUtil.skipActivity(ActionMainActivityNew.this, hsqucikappBaseSetActivity007.class);
                    return true;
                }
            });
        }
        // The floating ball appears only when both hold: the overlay permission is granted and the
        // stored preference is on.
        if (YYPerUtils.hasOp()) {
            if (DataUtil.getShowBall(MyApp.getContext())) {
                MyApp.getInstance().showFloatView();
                YYFloatViewSDK.getInstance().show("locationMove");
            }
        }
        mIdOpenLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onChecked(boolean isChecked) {
                // Turning the switch on without overlay permission shows a warning and opens the
                // permission screen. It then forces the switch back off and returns, so the
                // preference is not saved as on.
                if (isChecked) {
                    if (!YYPerUtils.hasOp()) {
                        ToastUtil.warning("请先打开悬浮权限！");
                        YYPerUtils.openOp();
                        mIdOpenLayout.setChecked(false);
                        return;
                    }
                }
                // Only the stored preference changes here; onResume reads it back into the switch
                // on each return to this screen.
                DataUtil.setShowBall(MyApp.getContext(), isChecked);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed activity no longer receives
        // ChangeActionBean events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads a raw resource as text through the application context. try-with-resources closes the
     * stream, and any failure, such as a missing id, is printed and gives null.
     */
    public static String readFromRaw(int id) {
        try (InputStream inputStream = MyApp.getContext().getResources().openRawResource(id)) {
            return readText(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads line by line and appends "\n" after every line. Line endings are normalized and
     * non-empty output always ends with a newline: "a\r\nb" becomes "a\nb\n", and an empty stream
     * gives "". Decoding uses the platform default charset.
     */
    private static String readText(InputStream is) throws Exception {
        InputStreamReader reader = new InputStreamReader(is);
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuffer buffer = new StringBuffer("");
        String str;
        while ((str = bufferedReader.readLine()) != null) {
            buffer.append(str);
            buffer.append("\n");
        }
        return buffer.toString();
    }

    /**
     * 调起邮件应用发送问题反馈（附带手机信息）
     *
     */
    private void sendMail() {
        // ACTION_SENDTO with a mailto URI limits the choice to mail apps. The body lists brand,
        // model, Android version and the device ID from PhoneUtil, and the subject carries the app
        // version.
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            String data = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n"
                    + getString(R.string.pdn) + PhoneUtil.getModel() + "\n" + "【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n"
                    + "【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" + getString(R.string.qsn);
            intent.setData(Uri.parse("mailto:feedback@mail.example"));//邮箱
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + PhoneUtil.getAPPVersion());//主题
            intent.putExtra(Intent.EXTRA_TEXT, data);//内容
            // When no mail app can handle the intent, startActivity throws; the catch turns that
            // into a warning toast instead of a crash.
            startActivity(intent);
        } catch (Exception e) {
            YYSDK.toast(YYSDK.YToastEnum.warn,getString(R.string.pnsp));
            e.printStackTrace();
        }
    }


    private void initFirstData() {
        // Runs off the main thread because it writes preferences and calls
        // RawUtils.getAllRawFile().
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean first = DataUtil.getFirstData(ActionMainActivityNew.this);
                // Only on the first run: ball position X and Y are set to 300, size to 150 and
                // alpha to 1000.
                if (first) {
                    DataUtil.setlocation(ActionMainActivityNew.this, 300, "X");
                    DataUtil.setlocation(ActionMainActivityNew.this, 300, "Y");
                    DataUtil.setSize(ActionMainActivityNew.this, 150);
                    DataUtil.setAlpha(ActionMainActivityNew.this, 1000);
                    RawUtils.getAllRawFile();
                    // The first-run flag is cleared last, so if the process dies earlier, the
                    // whole block runs again on the next launch.
                    DataUtil.setFirstData(ActionMainActivityNew.this, false);
                }
            }
        });
    }

    private void setSearchView() {
        mIdSearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void onclick(String text) {
            }

            @Override
            public void change(String text) {
                // Empty text reloads every row with an empty highlight. Any other text runs a name
                // search and passes the text to the adapter as the second argument. Both query the
                // database on each change.
                if (TextUtils.isEmpty(text)) {
                    if (mActionAdapter != null)
                        mActionAdapter.setData(ActionBeanSqlUtil.getInstance().searchAll(), "");
                } else {
                    if (mActionAdapter != null)
                        mActionAdapter.setData(ActionBeanSqlUtil.getInstance().searchByNameList(text), text);
                }
            }
        });
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, whatever thread posted it, so
     * showListView can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeActionBean changeActionBean) {
        showListView();
    }

    /**
     * Queries every row and ignores the current search text, so after an event or onResume the
     * grid shows all rows even if the search box is filled.
     */
    private void showListView() {
        try {
            mActionBeanList = ActionBeanSqlUtil.getInstance().searchAll();
            // An empty table swaps the grid for the empty-state layout. Otherwise a new adapter is
            // built over the fresh list and set on the grid.
            if (mActionBeanList.size() == 0) {
                mIdEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mIdEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mActionAdapter = new ActionAdapter(this, mRecyclerView, mActionBeanList);
                mRecyclerView.setAdapter(mActionAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mBtLeft = findViewById(R.id.bt_left);
        mBtMore = findViewById(R.id.bt_more);
        mIdOpenLayout = findViewById(R.id.id_open_layout);
        mIdEmpty = findViewById(R.id.id_empty);
        mIdSearchView = findViewById(R.id.id_search_view);
        mRecyclerView = findViewById(R.id.recycler_view);
        mBtAddAction = findViewById(R.id.bt_add_action);
        mIdLeft = findViewById(R.id.id_left);
        mIdDrawlayout = findViewById(R.id.id_drawlayout);
        // Only these three buttons and the two share rows below send clicks to this activity's
        // onClick; the other drawer rows get their own listeners in initSetting.
        mBtLeft.setOnClickListener(this);
        mBtMore.setOnClickListener(this);
        mBtAddAction.setOnClickListener(this);
        mBtShareList = findViewById(R.id.bt_share_list);
        mBtShareSdk = findViewById(R.id.bt_share_sdk);
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);
        mIdGdtLayout = findViewById(R.id.id_gdt_layout);
        mImgUserLogo = findViewById(R.id.img_user_logo);
        mIdUserName = findViewById(R.id.id_user_name);
        mIdUserId = findViewById(R.id.id_user_id);
        mIdUserIdCopy = findViewById(R.id.id_user_id_copy);
        mIdUserIdLayout = findViewById(R.id.id_user_id_layout);
        mIdOfftime = findViewById(R.id.id_offtime);
        mIdVipYes = findViewById(R.id.id_vip_yes);
        mIdLoginLayout = findViewById(R.id.id_login_layout);
        mIdVipLayout = findViewById(R.id.id_vip_layout);
        mIdBtQuetion = findViewById(R.id.id_bt_quetion);
        mIdBtUpdate = findViewById(R.id.id_bt_update);
        mIdBtShare = findViewById(R.id.id_bt_share);
        mIdServer = findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = findViewById(R.id.id_private);
        mIdAboutUs = findViewById(R.id.id_about_us);
        mIdDelUser = findViewById(R.id.id_del_user);
        mIdLoginOut = findViewById(R.id.id_login_out);
        mIdBtExit = findViewById(R.id.id_bt_exit);
        mIdScrollvewi = findViewById(R.id.id_scrollvewi);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id.
        switch (v.getId()) {
            case R.id.bt_add_action://添加新项目
                // Gate for adding an action: after more than 24*60 = 1440 install minutes (one
                // day), non-VIP users get the VIP prompt and stop here. At exactly 1440 minutes
                // they still pass.
                if (ADSDK.getInstance().getInstallMin(MyApp.getContext()) > 24 * 60) {
                    //首次试用超过一天提示
                    if (!YYPaySDK.getVip(MyApp.getContext())) {
                        //没有充值
                        YYPaySDK.checkVIP(this, "您好，请开通会员后再继续使用哦！");
                        return;
                    }
                }
                // When mIsGDT is false and the user is not VIP, an ad is shown first only when
                // RandomUtil returns 2 for the range 1 to 4. Every other path goes straight to
                // ActionChoseTypeActivity.
                if (!ADSDK.mIsGDT) {
                    if (!YYPaySDK.getVip(MyApp.getContext())) {
                        //没有充值,随机看广告
                        int randomNum = RandomUtil.getRandomNum(1, 4);
                        if (randomNum == 2) {
                            ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean result) {
                                    // Navigation happens in the ad callback whatever result
                                    // reports, so a failed or skipped ad still leads to the type
                                    // chooser.
                                    ActivityUtil.skipActivity(ActionMainActivityNew.this, ActionChoseTypeActivity.class);
                                }
                            });
                        } else {
                            ActivityUtil.skipActivity(this, ActionChoseTypeActivity.class);
                        }
                    } else {
                        ActivityUtil.skipActivity(this, ActionChoseTypeActivity.class);
                    }
                } else {
                    ActivityUtil.skipActivity(this, ActionChoseTypeActivity.class);
                }
                break;
            case R.id.bt_left://左菜单
                // Opens the side drawer from the start edge.
                mIdDrawlayout.openDrawer(Gravity.START);
                break;
            case R.id.bt_more://点击设置详情
                ActivityUtil.skipActivity(this, ActionSettingActivity.class);
                break;
            case R.id.bt_share_list:
                YYSDK.getInstance().jumpShareList(this);
                break;
            case R.id.bt_share_sdk:
                YYSDK.getInstance().jumpShareSDK(this);
                break;
            case R.id.id_bt_exit:
                LayoutDialogUtil.showSureDialog(this, true, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean result) {
                        if (result) {
                            MyApp.getInstance().exit();
                        }
                    }
                });
                break;
            case R.id.id_bt_quetion://问题反馈
                LayoutDialogUtil.showSureDialog(this, true, "问题反馈", "如果您在使用中遇到任何问题，可以通过发邮件到以下邮箱：\nfeedback@mail.example" +
                        "\n反馈问题或提出好的建议", true, true, "取消", "现在发邮件", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean result) {
                        if (result) {
                            sendMail();
                        }
                    }
                });
                break;
            case R.id.id_bt_update://去好评
                // When YYPerUtils.isXiaoMi() is true, the store is searched by app name; otherwise
                // the store's details page for this package opens. If no app handles the market
                // URI, the exception is caught and an error toast appears.
                if (YYPerUtils.isXiaoMi()) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + getString(R.string.app_name)));
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.err("搜索失败");
                    }
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.err("搜索失败");
                    }
                }
                break;
            // Builds the page URL from ADSDK.HOST plus a fixed path and sends it, with a title, as
            // extras to WebViewActivity.
            case R.id.id_private: {
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }
            break;
            case R.id.id_server: {
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }
            break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Syncs the switch with the stored preference, which onChecked above may have left off.
        mIdOpenLayout.setChecked(DataUtil.getShowBall(MyApp.getContext()));
        showListView();
            // With mIsGDT set, the whole login, logout and delete-account section is hidden and no
            // user data is fetched.
            if (ADSDK.mIsGDT) {
                mIdGdtLayout.setVisibility(View.VISIBLE);
                mIdLoginLayout.setVisibility(View.GONE);
                mIdLoginOut.setVisibility(View.GONE);
                mIdDelUser.setVisibility(View.GONE);
            } else {
                mIdGdtLayout.setVisibility(View.GONE);
                mIdLoginLayout.setVisibility(View.VISIBLE);
                mIdLoginOut.setVisibility(View.VISIBLE);
                mIdDelUser.setVisibility(View.VISIBLE);
                // In this branch, freshView later hides logout and delete-account again when there
                // is no session.
                getUserData();
            }
    }

    private void initSetting() {
        mIdVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the payment screen only when checkLogin returns false; when it returns
                // true, nothing more happens here.
                if (!YYPaySDK.getInstance().checkLogin(ActionMainActivityNew.this)) {
                    ActivityUtil.skipActivity(ActionMainActivityNew.this, PayVIPActivity.class);
                }
            }
        });
        mIdLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result of checkLogin is ignored; this row only triggers whatever checkLogin
                // does itself.
                YYPaySDK.getInstance().checkLogin(ActionMainActivityNew.this);
            }
        });
        mIdBtUpdate.setDetail("当前版本" + PhoneUtil.getVersion());
        // This listener exits without the confirmation dialog.
        mIdBtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.getInstance().exit();
            }
        });

        mIdUserIdCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the same device ID that freshView shows in mIdUserId. The success toast
                // appears even if setCopyText caught a failure, because that method swallows
                // exceptions.
                setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(MyApp.getContext()));
                ToastUtil.success("ID复制成功！");
            }
        });
        mIdDelUser.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(ActionMainActivityNew.this, DelUserActivity.class);
            }

            @Override
            public void onChecked(boolean isCheck) {
            }
        });
        mIdAboutUs.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(ActionMainActivityNew.this, AboutUsActivity.class);
            }

            @Override
            public void onChecked(boolean isCheck) {
            }
        });
        mIdLoginOut.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // After confirmation, logout runs first and then freshView, which rereads the
                // stored session so the panel reflects what loginOut left.
                LayoutDialogUtil.showSureDialog(ActionMainActivityNew.this, true, "温馨提示", "您是否要退出登录么？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean result) {
                        if (result) {
                            YYPaySDK.getInstance().loginOut();
                            freshView();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean isCheck) {
            }
        });
        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(ActionMainActivityNew.this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isCheck) {
            }
        });
        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(ActionMainActivityNew.this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isCheck) {
            }
        });
        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // No version check is made; tapping this row always shows the "latest version"
                // toast.
                ToastUtil.info("已经是最新版本！");
            }

            @Override
            public void onChecked(boolean isCheck) {
            }
        });
        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Unlike the dialog path in onClick, this row opens the mail app directly.
                sendMail();
            }

            @Override
            public void onChecked(boolean isCheck) {
            }
        });
        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                shareApk();
            }

            @Override
            public void onChecked(boolean isCheck) {
            }
        });
    }


    /**
     * A remote refresh happens only when a network is available and a session ID is stored. In
     * every other case the panel is built from locally stored values alone.
     */
    private void getUserData() {
        if (isNetworkConnected(MyApp.getContext())) {
            String sessionID = YYPaySDK.getSessionID(MyApp.getContext());
            if (!TextUtils.isEmpty(sessionID)) {
                findUserBean();
            } else {
                freshView();
            }
        } else {
            freshView();
        }
    }

    /**
     * Returns true only for a non-null context with an active network that reports itself
     * available; no active network gives false.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    void findUserBean() {
        // Paints the cached state first so the panel is filled while the request is in flight,
        // then repaints in the callback whether or not the request succeeded.
        freshView();
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String message) {
                freshView();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean isOffLine) {
                // An offline result means the session has expired. After repainting, the dialog
                // offers either the login screen or an app exit.
                if (isOffLine) {
                    freshView();
                    YYPaySDK.getInstance().showSureDialog(ActionMainActivityNew.this, true, "温馨提示", "您的登录信息已过期，请重新登录！", true, true, "退出系统", "重新登录", new YYPaySDK.OnResultClickListener() {
                        @Override
                        public void result(boolean isClickSure) {
                            if (isClickSure) {
                                Intent intent = new Intent(MyApp.getContext(), LoginActivity.class);
                                // NEW_TASK is needed because the activity is started from the
                                // application context rather than from an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(intent);
                            } else {
                                MyApp.getInstance().exit();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds one of three panel states. With no session, it shows the login prompt and hides
     * logout and delete. With a session and getLoginByWx true, it shows the stored nickname and
     * avatar URL. With a session otherwise, it shows brand and model and the app icon.
     */
    private void freshView() {
        try {
            String sessionID = YYPaySDK.getSessionID(MyApp.getContext());
            if (!TextUtils.isEmpty(sessionID)) {
                mIdUserIdLayout.setVisibility(View.VISIBLE);
                mIdUserId.setText(PhoneUtil.getIMEI(MyApp.getContext()));
                boolean isLoginByWx = YYPaySDK.getLoginByWx(MyApp.getContext());
                if (isLoginByWx) {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(YYPaySDK.getWxNickName(MyApp.getContext()));
                    Glide.with(ActionMainActivityNew.this).load(YYPaySDK.getWxImg(MyApp.getContext())).into(mImgUserLogo);
                } else {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    // Brand and model are joined by a carriage return, for example brand, "\r",
                    // model.
                    mIdUserName.setText(PhoneUtil.getBrand() + "\r" + PhoneUtil.getModel());
                    Glide.with(ActionMainActivityNew.this).load(R.drawable.icon).into(mImgUserLogo);
                }
                boolean isVip = YYPaySDK.getVip(MyApp.getContext());

                // For VIP users, mIsGDT alone decides whether the expiry line stays visible; the
                // buy-VIP entry is hidden and the VIP badge shown.
                if (isVip) {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    if (ADSDK.mIsGDT) {
                        mIdOfftime.setVisibility(View.GONE);
                    } else {
                        mIdOfftime.setVisibility(View.VISIBLE);
                    }
                    String endTime = YYPaySDK.getOffTime(MyApp.getContext());
                    // An expiry string that begins with "21" is shown as permanent membership; any
                    // other value is printed after the label.
                    if (endTime.startsWith("21")) {
                        mIdOfftime.setText("到期时间：永久会员");
                    } else {
                        mIdOfftime.setText("到期时间：" + endTime);
                    }
                    mIdVipYes.setVisibility(View.VISIBLE);
                    mIdVipLayout.setVisibility(View.GONE);
                } else {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    mIdOfftime.setText("普通用户");
                    mIdVipYes.setVisibility(View.GONE);
                    mIdVipLayout.setVisibility(View.VISIBLE);
                }
            } else {
                mIdUserIdLayout.setVisibility(View.GONE);
                mIdOfftime.setVisibility(View.VISIBLE);
                mIdUserName.setText("登录账号");
                Glide.with(ActionMainActivityNew.this).load(R.drawable.http_login_bg).into(mImgUserLogo);
                mIdOfftime.setText("登录账号，畅享专属权益");
                mIdVipYes.setVisibility(View.GONE);
                mIdVipLayout.setVisibility(View.GONE);
                mIdLoginOut.setVisibility(View.GONE);
                mIdDelUser.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the store details page for any package name; failures are printed and nothing is shown
     * to the user.
     */
    public void openByMarket(Context context, String pkg) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调起系统分享，分享应用下载链接
     *
     */
    private void shareApk() {
        // Sends a plain-text store link built from this app's package name. createChooser shows
        // the system chooser every time rather than reusing a default app.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName());
        intent.setType("text/plain"); //设置分享内容的类型
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * Puts the text on the clipboard as a plain-text clip labelled "Label"; any failure is printed
     * and ignored.
     */
    public void setCopyText(Context context, String text) {
        try {
            ClipboardManager manager;
            manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", text);
            //设置clipData对象
            manager.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
