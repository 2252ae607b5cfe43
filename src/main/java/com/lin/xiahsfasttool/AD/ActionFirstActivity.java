/*
 * Splash screen that holds back first use until the user accepts the service agreement and the
 * privacy policy. On launch it checks a stored first-tip flag. If the flag is set, it shows an
 * agreement dialog whose two links open WebViewActivity; otherwise it carries on at once. Both
 * paths call MyApp.init, then ask ADSDK to refresh ads, and when that listener fires it opens
 * ActionMainActivityNew and finishes itself.
 */
package com.lin.xiahsfasttool.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.lin.xiahsfasttool.Activity.ActionMainActivityNew;
import com.lin.xiahsfasttool.Activity.WebViewActivity;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.DataUtil;
import com.lin.xiahsfasttool.Util.LayoutDialogUtil;

public class ActionFirstActivity extends Activity {
    private static final String TAG = "SplashActivity00";

    private Intent mIntent;
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature has to be requested before setContentView, or Android throws;
        // together with the fullscreen flag this gives a title-less, full-screen splash.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.aatv_splash);

        showTip();
    }

    //显示首次提示框
    private void showTip() {
        // The flag is only cleared when the user accepts, so declining shows the dialog again on
        // the next launch.
        if (DataUtil.getFirstTip(ActionFirstActivity.this)) {
            // Dismisses an earlier dialog first so a repeated call does not stack a second one.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = LayoutDialogUtil.createDialog(ActionFirstActivity.this, R.layout.aadg_xy_agreement);
            // Not cancelable, so Back or an outside tap cannot skip the choice; only the cancel or
            // confirm buttons close it.
            mDialog.setCancelable(false);
            TextView id_content = (TextView) mDialog.findViewById(R.id.id_content);
            TextView tv_server = (TextView) mDialog.findViewById(R.id.tv_server);
            TextView tv_private = (TextView) mDialog.findViewById(R.id.tv_private);

            TextView tv_cancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
            TextView tv_sure = (TextView) mDialog.findViewById(R.id.tv_sure);
            CheckBox checkBox = (CheckBox) mDialog.findViewById(R.id.id_checkbox);
            id_content.setText("感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。");
            tv_server.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(ActionFirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《服务协议》");
                    // Both document pages are ADSDK.HOST plus a fixed path, with the link text
                    // passed as the "title" extra.
                    mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                    startActivity(mIntent);
                }
            });
            tv_private.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(ActionFirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《隐私政策》");
                    mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                    startActivity(mIntent);
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    // Declining closes the splash before any init, so no SDK setup happens.
                    finish();
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkBox.isChecked()) {
                        Toast.makeText(ActionFirstActivity.this, "请先勾选同意按钮才可继续！", Toast.LENGTH_SHORT).show();
                    } else {
                        // The flag is saved first so later launches skip the dialog, and app init
                        // runs before the ad refresh that firstLoad starts.
                        DataUtil.setFirstTip(ActionFirstActivity.this, false);
                        MyApp.getInstance().init();
                        mDialog.dismiss();
                        firstLoad();
                    }
                }
            });
        } else {
            MyApp.getInstance().init();
            firstLoad();
        }
    }

    //首次加载配制
    private void firstLoad() {
        ADSDK.getInstance().freshAD(this, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean startFirst) {

                // The startFirst value is ignored; the main page opens whatever ADSDK reports.
                jumpMain();
            }
        });
    }

    //启动主页面
    private void jumpMain() {
        startActivity(new Intent(this, ActionMainActivityNew.class));
        // Finishing takes the splash off the back stack, so Back from the main page does not
        // return here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes these keys so the user cannot leave while the dialog or the ad refresh is
        // pending.
        if (keyCode == KeyEvent.KEYCODE_BACK|| keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
