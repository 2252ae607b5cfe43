/*
 * Keeps MyApp's list of open screens in step with the activity lifecycle: each screen is added
 * after super.onCreate and removed before super.onDestroy.
 */
package com.lin.xiahsfasttool.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lin.xiahsfasttool.AD.MyApp;

/**
 * 界面基类：登记到 MyApp 的界面列表（exit() 依次关闭）；进程未经启动页时先完成 MyApp.init()
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp app = MyApp.getInstance();
        // Skips init once MyApp reports it done, whichever screen is created first.
        if (!app.mHasInit) {
            app.init();
        }
        app.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        MyApp.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
