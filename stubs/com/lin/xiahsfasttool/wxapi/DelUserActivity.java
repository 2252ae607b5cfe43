// Stand-in for the maker's account deletion screen (sign-in and billing services are not rebuilt): a plain screen
// saying so, with a back button.
package com.lin.xiahsfasttool.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * 注销账号：本版本没有对应服务。
 */
public class DelUserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YYPaySDK.showPage(this, "此版本没有账号服务，没有可注销的账号。");
    }
}
