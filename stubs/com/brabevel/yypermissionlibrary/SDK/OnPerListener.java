// Stand-in for the maker's permission library (not served): the answer of a permission request.
package com.brabevel.yypermissionlibrary.SDK;

/**
 * 权限申请结果：allow 为用户是否允许。
 */
public interface OnPerListener {
    void result(boolean allow, String message);
}
