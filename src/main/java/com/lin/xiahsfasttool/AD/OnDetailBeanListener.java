/*
 * Callback reporting a success flag together with a DetailBean result.
 */
package com.lin.xiahsfasttool.AD;

import com.lin.xiahsfasttool.Bean.SQL.DetailBean;

public interface OnDetailBeanListener {
    void result(boolean result, DetailBean detailBean);
}
