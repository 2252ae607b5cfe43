// Stand-in for the view library's ToastUtil: a short Toast with the message, on the context
// YYSDK.init was given. Callable from any thread: the Toast is shown on the main thread.
package com.brabevel.yyviewsdklibrary.Dialog.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.brabevel.yyviewsdklibrary.YYSDK;

public class ToastUtil {

    public static void err(String msg) {
        show(msg);
    }

    public static void success(String msg) {
        show(msg);
    }

    public static void warning(String msg) {
        show(msg);
    }

    public static void info(String msg) {
        show(msg);
    }

    private static void show(final String msg) {
        final Context context = YYSDK.getInstance().getContext();
        if (context == null) {
            return;
        }
        Runnable toast = () -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
