/*
 * Builds a Spanned for display with a search term shown in red.
 */
package com.lin.xiahsfasttool.Util;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 搜索高亮
 */
public class HtmlUtil {

    /**
     * 把文字中每处关键字标成红色；两者先转义，尖括号等字符按原样显示
     */
    public static Spanned highlight(String text, String keyword) {
        String encodedKeyword = TextUtils.htmlEncode(keyword);
        // The keyword is escaped the same way as the text so it can match inside it: searching for
        // a<b looks for a&lt;b. Matching is case-sensitive.
        return Html.fromHtml(TextUtils.htmlEncode(text).replace(encodedKeyword, "<font color='#FF0000'>" + encodedKeyword + "</font>"));
    }
}
