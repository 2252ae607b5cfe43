/*
 * Stand-in for the TT ad SDK's loaded reward video ad (the stand-in never loads one).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    /**
     * Only onAdClose is declared here; the TT SDK's listener has more callbacks, such as
     * onRewardVerify.
     */
    interface RewardAdInteractionListener {
        void onAdClose();
    }
}
