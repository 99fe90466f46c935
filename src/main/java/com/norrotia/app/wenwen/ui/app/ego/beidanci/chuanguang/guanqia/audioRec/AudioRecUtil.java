/*
 * Records microphone audio as AMR narrowband to one fixed file in the app cache, overwriting it
 * each time, and plays that file back. startRecord begins recording and starts a handler loop that
 * reports level and elapsed time every 100 ms. stopRecord ends both and reports the path. The
 * Handler binds to the creating thread's Looper, so the object must be created on a thread that
 * has one.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.audioRec;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;

import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.base.util.LogUtil;

import java.io.File;

/**
 * 录音工具: 录到应用缓存目录下的一个文件(每次覆盖), 录音中定时回调分贝和时长, 结束后回调文件路径
 */
public class AudioRecUtil {

    private static final String TAG = "AudioRecUtil";
    // 刷新分贝的间隔(毫秒)
    private static final int SPACE = 100;

    private final String filePath;
    private final Handler mHandler = new Handler();
    /**
     * One Runnable instance is kept so removeCallbacks can cancel whichever update is pending.
     */
    private final Runnable mUpdateMicStatusTimer = this::updateMicStatus;
    private MediaRecorder mMediaRecorder;
    private MediaPlayer mMediaPlayer;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;

    public AudioRecUtil() {
        filePath = new File(WenWenApplication.getApplicationCtx().getCacheDir(), "audio_rec.amr").getAbsolutePath();
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    public void startRecord() {
        mMediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, then format, then encoder and output file,
            // then prepare before start; any other order throws.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            startTime = System.currentTimeMillis();
            // The first update runs immediately and schedules the next one, which starts the
            // polling loop.
            updateMicStatus();
        } catch (Exception e) {
            LogUtil.e(TAG, "startRecord: " + e.getMessage());
            // Removes any update posted before the failure, so the loop does not keep running.
            mHandler.removeCallbacks(mUpdateMicStatusTimer);
            mMediaRecorder.release();
            mMediaRecorder = null;
            // 录音没有启动, 丢弃文件并回调结束
            new File(filePath).delete();
            // onStop still fires so the caller can reset its state, even though the file at the
            // path has been deleted.
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onStop(filePath);
            }
        }
    }

    public void stopRecord() {
        // Returns with no onStop call when nothing is recording, including after a failed start.
        if (mMediaRecorder == null) {
            return;
        }
        // Polling stops first, so updateMicStatus never reads a recorder that is about to be
        // released.
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // 按下时间太短没有录到声音, 丢弃这个文件
            new File(filePath).delete();
        }
        // Release runs whether or not stop succeeded.
        mMediaRecorder.release();
        mMediaRecorder = null;
        // The path is passed even when the file was just deleted, so the listener must check that
        // it exists.
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onStop(filePath);
        }
    }

    /**
     * 播放最近一次的录音
     */
    public void playAudio() {
        // Nothing plays after a failed or very short recording, because both of those paths delete
        // the file.
        if (!new File(filePath).exists()) {
            return;
        }
        // Releasing the earlier player ends any playback still running before a new one starts.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            // The player releases itself on completion and clears the field, so a later playAudio
            // does not release it a second time.
            mMediaPlayer.setOnCompletionListener(mp -> {
                mp.release();
                mMediaPlayer = null;
            });
            mMediaPlayer.start();
        } catch (Exception e) {
            LogUtil.e(TAG, "playAudio: " + e.getMessage());
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 分贝 = 20 * log10(振幅), 录音期间每 SPACE 毫秒回调一次
     */
    private void updateMicStatus() {
        if (mMediaRecorder != null) {
            // getMaxAmplitude returns the peak since the previous call, so each reading covers one
            // interval.
            double ratio = mMediaRecorder.getMaxAmplitude();
            // Amplitudes of 1 or less map to 0 dB instead of a negative or infinite value;
            // amplitude 1000 gives 60 dB.
            double db = ratio > 1 ? 20 * Math.log10(ratio) : 0;
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
            }
            // The repost happens only while the recorder is non-null, so the loop ends once
            // stopRecord clears it.
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * 录音中
         *
         * @param db   当前声音分贝
         * @param time 录音时长
         */
        void onUpdate(double db, long time);

        /**
         * 停止录音
         *
         * @param filePath 保存路径
         */
        void onStop(String filePath);
    }
}
