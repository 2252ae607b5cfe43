/*
 * Stand-in for the GDT ad SDK's splash ad. No ad network here: fetchAndShowIn reports
 * AdError.NO_AD_NETWORK through onNoAD on the main thread and adds nothing to the container.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;

    /**
     * fetchDelay is ignored here; the GDT SDK uses it as the fetch timeout.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(AdError.NO_AD_NETWORK, AdError.NO_AD_NETWORK_MSG + " posId=" + posId));
            }
        });
    }
}
