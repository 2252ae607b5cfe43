/*
 * Hosts a single rewarded video ad. onCreate calls loadAD, which creates the ad with a randomly
 * chosen placement id and registers this activity as its listener. When the SDK calls onADLoad,
 * adLoaded is set and the ad is shown at once. Completion, close and error all lead to
 * finishWithResult, which reports to ADSDK.mOnADResultListener and closes the activity.
 */
package com.lin.xiahsfasttool.Base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.lin.xiahsfasttool.AD.ADSDK;
import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.LogUtil;
import com.lin.xiahsfasttool.Util.RandomUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;
import java.util.Map;

public class ActionGRewardAc extends Activity implements RewardVideoADListener {
    private static final String TAG = ActionGRewardAc.class.getSimpleName();

    private RewardVideoAD rewardVideoAD;
    /**
     * Set by onADLoad; showAD refuses to show the ad until it is true.
     */
    private boolean adLoaded;
    /**
     * Set by onVideoCached; loadAD resets it.
     */
    private boolean videoCached;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_ad_g_r);


        loadAD();

    }

    private void showAD() {
        if (adLoaded && rewardVideoAD != null) {
            rewardVideoAD.showAD();
        } else {
            Toast.makeText(this, "成功加载广告后再进行广告展示！", Toast.LENGTH_LONG).show();
        }
    }

    private void loadAD() {
        // 1. 初始化激励视频广告
        rewardVideoAD = new RewardVideoAD(this, getPosID(), this, false);
        // Both flags are reset so a load starts from the not-loaded state before any SDK callback
        // arrives.
        adLoaded = false;
        videoCached = false;
        // 2. 加载激励视频广告
        rewardVideoAD.loadAD();
    }

    /**
     * 随机得到一个广告id
     */
    private String getPosID() {
        // Draws a slot with RandomUtil.getRandomNum(1, 5). Values 1 to 4 select ids 1 to 4, and
        // any other value falls to the default, id 5, so every draw yields an id.
        int num = RandomUtil.getRandomNum(1, 5);
        switch (num) {
            case 1:
                LogUtil.d(TAG, "AD类型—————————Gdt激励1");
                return ADSDK.getG_REWARD_VIDEO_ID1(MyApp.getContext());

            case 2:
                LogUtil.d(TAG, "AD类型—————————Gdt激励2");
                return ADSDK.getG_REWARD_VIDEO_ID2(MyApp.getContext());
            case 3:
                LogUtil.d(TAG, "AD类型—————————Gdt激励3");
                return ADSDK.getG_REWARD_VIDEO_ID3(MyApp.getContext());

            case 4:
                LogUtil.d(TAG, "AD类型—————————Gdt激励4");
                return ADSDK.getG_REWARD_VIDEO_ID4(MyApp.getContext());
            default:
                LogUtil.d(TAG, "AD类型—————————Gdt激励5");
                return ADSDK.getG_REWARD_VIDEO_ID5(MyApp.getContext());
        }

    }

    @Override
    public void onADLoad() {
        adLoaded = true;
        // The ad is shown as soon as it loads, without waiting for onVideoCached.
        showAD();
    }

    @Override
    public void onVideoCached() {
        videoCached = true;
        Log.i(TAG, "onVideoCached");
    }

    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> map) {
    }

    @Override
    public void onADClick() {
        Log.i(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
        // Reaching the end of the video finishes the activity without waiting for the user to
        // close it.
        finishWithResult();
    }

    @Override
    public void onADClose() {
        Log.i(TAG, "onADClose");
        finishWithResult();
    }

    @Override
    public void onError(AdError adError) {
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        Toast.makeText(ActionGRewardAc.this, msg, Toast.LENGTH_LONG).show();
        Log.i(TAG, "onError, adError=" + msg);
        // An error still reports true with an empty message, just like success, so the caller
        // carries on after a failed ad.
        finishWithResult();
    }


    private void finishWithResult() {
        // The static listener is skipped when it is null; when set, it always receives true and an
        // empty string.
        if (ADSDK.mOnADResultListener != null) ADSDK.mOnADResultListener.result(true, "");
        finish();
    }
}
