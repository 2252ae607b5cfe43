// Stand-in for the maker's VIP purchase screen (sign-in and billing services are not rebuilt): a plain screen
// saying so, with a back button.
package com.lin.xiahsfasttool.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * 开通会员：本版本没有对应服务。
 */
public class PayVIPActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YYPaySDK.showPage(this, "此版本没有支付服务，无法开通会员。");
    }
}
