/*
 * Shows or hides the soft keyboard for an EditText through InputMethodManager.
 */
package com.lin.xiahsfasttool.Util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class KeyBordUtils {
    public static void openKeybord(Context context, EditText editText) {
        // Focus comes first because showSoftInput acts only on the view that holds input focus.
        // SHOW_IMPLICIT is a request the system may ignore.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes through the field's window token, so it closes the keyboard for that window;
        // a detached view has a null token and nothing happens.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
