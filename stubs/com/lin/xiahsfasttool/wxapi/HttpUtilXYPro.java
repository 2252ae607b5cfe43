// Stand-in for the maker's user-account service client (not served; the service is not rebuilt):
// there is no user service here, so the lookup fails and the session is not reported offline.
package com.lin.xiahsfasttool.wxapi;

import com.lin.xiahsfasttool.AD.OnBasicListener;

/**
 * 用户信息查询。
 */
public class HttpUtilXYPro {
    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();

    public interface OnOffLine {
        void result(boolean isOffLine);
    }

    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    private HttpUtilXYPro() {
    }

    public void findUserBean(OnBasicListener onBasicListener, OnOffLine onOffLine) {
        onBasicListener.result(false, "没有可用的用户服务");
        onOffLine.result(false);
    }
}
