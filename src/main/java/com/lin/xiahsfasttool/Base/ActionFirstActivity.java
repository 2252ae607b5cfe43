/*
 * Runs a splash screen that holds startup behind a first-run agreement. showTip checks
 * DataUtil.getFirstTip; when it is set, a non-cancelable dialog offers links to the service and
 * privacy pages, a checkbox, and cancel and confirm buttons. When it is not set, startup goes
 * straight on. Both paths call MyApp.getInstance().init() and then firstLoad, which shows an ad
 * through ADSDK and afterwards opens ActionMainActivityNew and closes this screen. Back key
 * presses are consumed here.
 */
package com.lin.xiahsfasttool.Base;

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

import com.lin.xiahsfasttool.AD.ADSDK;
import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.Activity.ActionH5Activity;
import com.lin.xiahsfasttool.Activity.ActionMainActivityNew;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.DataUtil;
import com.lin.xiahsfasttool.Util.LayoutDialogUtil;

public class ActionFirstActivity extends Activity {
    private static final String TAG = "SplashActivity00";
    private Dialog mDialog;
    /**
     * Both link handlers reuse this field for the intent that opens ActionH5Activity.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.aatv_splash);
        showTip();

    }


    private void showTip() {
        if (DataUtil.getFirstTip(ActionFirstActivity.this)) {
            // Any earlier dialog is dismissed before a new one replaces the field.
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
            mDialog = LayoutDialogUtil.createDialog(ActionFirstActivity.this, R.layout.aadg_xy_agreement);
            // The dialog is non-cancelable, so only its own buttons can close it.
            mDialog.setCancelable(false);
            TextView id_content = (TextView) mDialog.findViewById(R.id.id_content);
            TextView tv_server = (TextView) mDialog.findViewById(R.id.tv_server);
            TextView tv_private = (TextView) mDialog.findViewById(R.id.tv_private);
            TextView tv_cancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
            TextView tv_sure = (TextView) mDialog.findViewById(R.id.tv_sure);
            CheckBox id_checkbox = (CheckBox) mDialog.findViewById(R.id.id_checkbox);

            id_content.setText("感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。");
            tv_server.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(ActionFirstActivity.this, ActionH5Activity.class);
                    mIntent.putExtra("title", "《服务协议》");
                    // ADSDK.nowCheckVersion picks the page: a value starting with "VV" selects
                    // serverv.html, and any other value selects server.html, both under
                    // ADSDK.HOST.
                    if (ADSDK.nowCheckVersion.startsWith("VV")) {
                        mIntent.putExtra("url", ADSDK.HOST + "/serverv.html");
                    } else {
                        mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                    }
                    startActivity(mIntent);

                }
            });
            tv_private.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(ActionFirstActivity.this, ActionH5Activity.class);
                    mIntent.putExtra("title", "《隐私政策》");
                    // The privacy link follows the same rule: a "VV" prefix selects privatev.html,
                    // otherwise private.html.
                    if (ADSDK.nowCheckVersion.startsWith("VV")) {
                        mIntent.putExtra("url", ADSDK.HOST + "/privatev.html");
                    } else {
                        mIntent.putExtra("url", ADSDK.HOST + "/private.html");

                    }
                    startActivity(mIntent);

                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Declining closes the dialog and the activity without clearing the flag, so
                    // the dialog appears again on the next launch.
                    mDialog.dismiss();
                    finish();
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until the checkbox is ticked, confirm only shows a toast.
                    if (!id_checkbox.isChecked()) {
                        Toast.makeText(ActionFirstActivity.this, "请先勾选同意按钮才可继续！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The flag is cleared so later launches skip the dialog. On a first run, app
                    // initialization happens only after this consent.
                    DataUtil.setFirstTip(ActionFirstActivity.this, false);
                    MyApp.getInstance().init();
                    mDialog.dismiss();
                    firstLoad();
                }
            });

        } else {
            MyApp.getInstance().init();
            firstLoad();
        }
    }


    private void firstLoad() {
        // The listener ignores isShow, so the main screen opens whether or not an ad was shown.
        ADSDK.getInstance().showAD(ActionFirstActivity.this, true, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean isShow) {
                jumpMain();
            }
        });
    }

    private void jumpMain() {
        Intent i = new Intent(ActionFirstActivity.this,ActionMainActivityNew.class);
        startActivity(i);
        // Calling finish removes the splash from the back stack, so Back from the main screen does
        // not return here.
        finish();
    }






    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, and Home if it reaches the activity, so the user cannot
        // leave through these keys while the splash or the dialog is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
