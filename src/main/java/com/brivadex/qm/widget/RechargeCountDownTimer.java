/*
 * Counts down and writes the remaining time to a TextView as hours:minutes:seconds on each tick,
 * then notifies an optional finish handler when the timer ends.
 */
package com.brivadex.qm.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

public class RechargeCountDownTimer extends CountDownTimer {
    TextView tvTime;//显示时间的文本区
    /**
     * 时差及单位
     * msl
     */
    public static final long SpaceTime = 1 * 1000;// 时差  1000 == 1s
    public static final long Minute = SpaceTime * 60;//分
    public static final long Hour = Minute * 60;//时

    public RechargeCountDownTimer(TextView tvTime, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tvTime = tvTime;
    }

    // 按 时:分:秒 显示剩余时间
    @Override
    public void onTick(long millisUntilFinished) {
        // Each part is zero-padded to two digits. For example, 3725000 ms gives hour 1, the
        // remainder 125000 ms gives minute 2, and 5000 ms gives second 5, shown as 01:02:05. Hours
        // above 99 print with more digits, and partial seconds are dropped.
        int hour = (int) (millisUntilFinished / Hour);
        String hourStr;
        if (hour >= 10) {
            hourStr = hour + "";
        } else {
            hourStr = "0" + hour;
        }

        long leftMinute = millisUntilFinished % Hour;
        int minute = (int) (leftMinute / Minute);
        String minuteStr;
        if (minute >= 10) {
            minuteStr = minute + "";
        } else {
            minuteStr = "0" + minute;
        }

        long leftSecond = leftMinute % Minute;
        int second = (int) (leftSecond / SpaceTime);
        String secondStr;
        if (second >= 10) {
            secondStr = second + "";
        } else {
            secondStr = "0" + second;
        }
        String str = hourStr + ":" + minuteStr + ":" + secondStr;
        tvTime.setText(str);
    }

    //倒计时完毕发生的操作
    @Override
    public void onFinish() {
        // The text is not updated here, so it keeps the last tick's value; without a registered
        // handler, finishing does nothing else.
        if (mHandler != null) {
            mHandler.onFinish();
        }
    }

    //倒计时结束的回调
    OnRechargeCountDownTimeFinishHandler mHandler;

    public void setOnRechargeCountDownTimeFinishListener(OnRechargeCountDownTimeFinishHandler handler) {
        mHandler = handler;
    }

    public interface OnRechargeCountDownTimeFinishHandler {
        void onFinish();
    }
}
