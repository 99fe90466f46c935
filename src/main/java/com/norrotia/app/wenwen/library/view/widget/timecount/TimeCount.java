/*
 * Countdown timer that forwards each tick and the finish event to optional listeners set with
 * setOnTick and setOnFinsh. An event with no listener set is dropped.
 */
package com.norrotia.app.wenwen.library.view.widget.timecount;

import android.os.CountDownTimer;

/**
 * 验证码重发倒计时：每秒回调一次剩余毫秒数（调用方据此显示"重新发送N秒"并禁用按钮），
 * 结束时回调 onFinish（调用方恢复"重新发送"并启用按钮）。
 */
public class TimeCount extends CountDownTimer {

    public interface OnTickListener {
        void onTick(long millisUntilFinished);
    }

    public interface OnFinishListener {
        void onFinish();
    }

    private OnTickListener mOnTick;
    private OnFinishListener mOnFinish;

    /**
     * @param seconds 倒计时总秒数
     */
    public TimeCount(float seconds) {
        // Ticks come every 1000 ms. The total is converted to milliseconds before truncation, so
        // 1.5 seconds gives 1500 ms.
        super((long) (seconds * 1000), 1000);
    }

    public void setOnTick(OnTickListener onTick) {
        mOnTick = onTick;
    }

    public void setOnFinsh(OnFinishListener onFinish) {
        mOnFinish = onFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mOnTick != null) mOnTick.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        if (mOnFinish != null) mOnFinish.onFinish();
    }
}
