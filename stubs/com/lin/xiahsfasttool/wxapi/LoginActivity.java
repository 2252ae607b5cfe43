// Stand-in for the maker's WeChat sign-in screen (sign-in and billing services are not rebuilt): a plain screen
// saying so, with a back button.
package com.lin.xiahsfasttool.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * 登录：本版本没有对应服务。
 */
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YYPaySDK.showPage(this, "此版本没有登录服务，无法登录。");
    }
}
