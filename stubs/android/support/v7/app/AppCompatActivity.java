// Stand-in for the support library's AppCompatActivity: the screens that extend it use only what
// the framework's Activity has, so it is a plain Activity.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
