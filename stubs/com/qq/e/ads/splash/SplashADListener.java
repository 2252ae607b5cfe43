/*
 * Stand-in for the GDT ad SDK's splash listener (the calls ActionGdtSplash handles).
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * The GDT SDK's listener has more calls, such as onADPresent and onADTick.
 */
public interface SplashADListener {
    /** The splash ad was closed (skipped or its time ran out). */
    void onADDismissed();

    /** No splash ad could be had. */
    void onNoAD(AdError adError);
}
