/*
 * Stand-in for the TT ad SDK's loaded splash ad (the stand-in never loads one).
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    /**
     * The TT SDK's listener also has onAdClicked and onAdShow, absent here.
     */
    interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }
}
