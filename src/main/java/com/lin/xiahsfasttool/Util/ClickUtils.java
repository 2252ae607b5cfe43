/*
 * Wraps the vibrator and a single shared MediaPlayer for user feedback. All vibration goes through
 * vibrate, which fires one pulse at default amplitude: Click and onlyVibrate give 30 ms, and
 * vibrary converts seconds to milliseconds. Playback keeps at most one player in the static field.
 * playMusic stops the previous player first, and stopPlayMusic releases the player and clears the
 * field.
 */
package com.lin.xiahsfasttool.Util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * 点击震动、定时震动、音乐播放
 */
public class ClickUtils {
    private static MediaPlayer mMediaPlayer;

    /**
     * 执行动作时的点击反馈
     */
    public static void Click(Context context) {
        onlyVibrate(context);
    }

    /**
     * 短震一下
     */
    public static void onlyVibrate(Context context) {
        vibrate(context, 30);
    }

    /**
     * 震动指定秒数
     */
    public static void vibrary(Context context, int seconds) {
        // The multiplication by 1000L runs in long, so large second counts do not overflow int.
        // Zero or negative seconds produce no vibration.
        vibrate(context, seconds * 1000L);
    }

    private static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Non-positive durations are skipped because createOneShot throws IllegalArgumentException
        // for them.
        if (vibrator != null && millis > 0) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /**
     * 播放本地音乐（先停掉正在播放的）
     */
    public static void playMusic(Context context, String path) {
        stopPlayMusic();
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(path);
            // prepare is synchronous, so a slow or missing file blocks or throws here, and the
            // catch then releases the half-built player.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            stopPlayMusic();
        }
    }

    public static void stopPlayMusic() {
        if (mMediaPlayer != null) {
            try {
                // stop throws IllegalStateException if the player never reached a prepared state;
                // it is caught so that release and clearing the field still run.
                mMediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
