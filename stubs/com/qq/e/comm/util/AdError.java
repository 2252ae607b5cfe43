/*
 * Stand-in for the GDT ad SDK's AdError (code and message of a failed ad).
 */
package com.qq.e.comm.util;

public class AdError {
    /** No ad service exists here, so every load ends with this. */
    public static final int NO_AD_NETWORK = 3001;
    public static final String NO_AD_NETWORK_MSG = "没有可用的广告网络（no ad network available）";

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
