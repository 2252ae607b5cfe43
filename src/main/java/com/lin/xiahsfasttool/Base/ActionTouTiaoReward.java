/*
 * Loads and plays one reward video ad, then closes itself and reports through the static
 * ADSDK.mOnADResultListener. onCreate picks one of five ad slot ids at random and asks the shared
 * TTAdManager from ActionTTAdManagerHolder to load that slot. The SDK answers with onError or
 * onRewardVideoAdLoad, and closing the played video reports success.
 */
package com.lin.xiahsfasttool.Base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lin.xiahsfasttool.AD.ADSDK;
import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.LogUtil;
import com.lin.xiahsfasttool.Util.RandomUtil;

import java.util.Locale;

/**
 * 头条激励视频：关闭或失败后通过ADSDK.mOnADResultListener回调并关闭页面
 */
public class ActionTouTiaoReward extends Activity implements TTAdNative.RewardVideoAdListener {
    private static final String TAG = ActionTouTiaoReward.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_ad_g_r);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(getCodeID()).build();
        ActionTTAdManagerHolder.get().createAdNative(this).loadRewardVideoAd(adSlot, this);
    }

    /**
     * 随机得到一个广告id
     */
    private String getCodeID() {
        // Values 1 to 4 select the matching id; any other value, 5 included, falls to the fifth
        // id.
        switch (RandomUtil.getRandomNum(1, 5)) {
            case 1:
                LogUtil.d(TAG, "AD类型—————————TT激励1");
                return ADSDK.getT_REWARD_VIDEO_ID1(MyApp.getContext());
            case 2:
                LogUtil.d(TAG, "AD类型—————————TT激励2");
                return ADSDK.getT_REWARD_VIDEO_ID2(MyApp.getContext());
            case 3:
                LogUtil.d(TAG, "AD类型—————————TT激励3");
                return ADSDK.getT_REWARD_VIDEO_ID3(MyApp.getContext());
            case 4:
                LogUtil.d(TAG, "AD类型—————————TT激励4");
                return ADSDK.getT_REWARD_VIDEO_ID4(MyApp.getContext());
            default:
                LogUtil.d(TAG, "AD类型—————————TT激励5");
                return ADSDK.getT_REWARD_VIDEO_ID5(MyApp.getContext());
        }
    }

    @Override
    public void onError(int code, String message) {
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", code, message);
        Log.i(TAG, msg);
        // A load failure reports false with the SDK's code and message, and the screen closes
        // without showing anything.
        finishWithResult(false, msg);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // Success is reported only when the viewer closes the video.
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClose() {
                finishWithResult(true, "");
            }
        });
        // The video plays over this Activity, which stays open underneath until onAdClose finishes
        // it.
        ad.showRewardVideoAd(this);
    }

    private void finishWithResult(boolean result, String error) {
        // The static listener is also the one ActionGdtSplash notifies; with no listener set, the
        // screen just closes.
        if (ADSDK.mOnADResultListener != null) ADSDK.mOnADResultListener.result(result, error);
        finish();
    }
}
