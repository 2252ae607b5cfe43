// Stand-in for the support library's AlertDialog: its Builder is the framework's
// android.app.AlertDialog.Builder, with the theme given to it.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
        }
    }
}
