/*
 * Acts as a short-lived, full-screen dispatch screen: it reads the "flag" extra and either opens
 * another app's screen or looks up a stored ActionBean and posts it on EventBus, then finishes.
 * The four "bt" flags each open an external target and turn a launch failure into a warning toast.
 * "executeAuto" instead fetches the row named by the "autoID" extra.
 */
package com.lin.xiahsfasttool.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.ClickUtils;
import com.lin.xiahsfasttool.Util.LogUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ActionIntentActivity extends BaseActivity {

    private Intent mIntent;

    private String mImgPath;
    private boolean mFlag = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //请求无标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置为全面屏
        setContentView(R.layout.aatv_intent);


        final String flag = getIntent().getStringExtra("flag");
        // A missing or empty flag returns here, before the finish call at the end of onCreate.
        if (TextUtils.isEmpty(flag)) {
            return;
        }
        LogUtil.d("IntentActivity00", flag);
        switch (flag) {
            case "bt01":
                openWxZxing();
                break;
            case "bt02":
                openZfbZxing();
                break;
            case "bt03":
                openZfbShou();
                break;
            case "bt04":
                openZfbCode();
                break;
            case "executeAuto":
                //打开自动执行
                ClickUtils.Click(this);
                String autoId = getIntent().getStringExtra("autoID");
                // A null result only shows a warning; a found bean is posted to EventBus
                // subscribers.
                ActionBean autoBean = ActionBeanSqlUtil.getInstance().searchByID(autoId);
                if (autoBean != null) {
                    EventBus.getDefault().post(autoBean);
                } else {
                    ToastUtil.warning(getString(R.string.ff10));
                }
                break;
        }
        // Reached for every non-empty flag, including unknown ones, so the screen closes after
        // dispatching.
        finish();

    }

    private void openWxZxing() {
        Intent intent;
        try {
            // getLaunchIntentForPackage returns null when the package is not installed; putExtra
            // then throws and the catch below shows the not-installed warning.
            intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            // NEW_TASK lets the target start in its own task, and CLEAR_TOP clears activities
            // above it if it is already running.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_wx));
            finish();
        }
    }

    private void openZfbShou() {
        try {
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000123");
            // startActivity throws ActivityNotFoundException when no app handles this URI scheme,
            // which the catch turns into a warning; openZfbCode and openZfbZxing follow the same
            // pattern with a different saId.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));
            finish();
        }
    }

    private void openZfbCode() {
        try {
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000056");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));
            finish();
        }
    }

    private void openZfbZxing() {
        try {
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));
            finish();
        }
    }


}
