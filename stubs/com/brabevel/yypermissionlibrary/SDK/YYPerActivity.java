// Stand-in for the maker's permission library (not served): an invisible screen that asks Android
// for the permissions and hands the user's choice to YYPerUtils' listener.
package com.brabevel.yypermissionlibrary.SDK;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 透明的权限申请界面，结果交给 YYPerUtils。
 */
public class YYPerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String why = getIntent().getStringExtra("why");
            if (!TextUtils.isEmpty(why)) {
                Toast.makeText(this, why, Toast.LENGTH_LONG).show();
            }
            requestPermissions(getIntent().getStringArrayExtra("perms"), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        finish();
        YYPerUtils.answer(this, grantResults);
    }
}
