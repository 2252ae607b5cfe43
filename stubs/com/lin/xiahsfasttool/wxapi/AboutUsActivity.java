// Stand-in for the maker's "about us" screen of its sign-in library: the app's name and version.
package com.lin.xiahsfasttool.wxapi;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lin.xiahsfasttool.R;

/**
 * 关于我们：应用名称和版本号。
 */
public class AboutUsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        YYPaySDK.showPage(this, getString(R.string.app_name) + "\n版本 " + version);
    }
}
