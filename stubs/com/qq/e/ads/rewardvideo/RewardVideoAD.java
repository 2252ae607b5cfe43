/*
 * Stand-in for the GDT ad SDK's reward video ad. No ad network here: loadAD reports
 * AdError.NO_AD_NETWORK through the listener on the main thread, and nothing is ever loaded.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    /**
     * The context and volumeOn are ignored here, unlike the GDT SDK.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new AdError(AdError.NO_AD_NETWORK, AdError.NO_AD_NETWORK_MSG + " posId=" + posId));
            }
        });
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void showAD() {
        listener.onError(new AdError(AdError.NO_AD_NETWORK, AdError.NO_AD_NETWORK_MSG));
    }
}
