/*
 * Callback reporting a success flag together with a string result.
 */
package com.lin.xiahsfasttool.AD;

public interface OnBasicListener {
    void result(boolean result, String str);
}
