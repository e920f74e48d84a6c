/*
 * Shows a countdown on a TextView and keeps the view unclickable while the countdown runs. When it
 * ends, the view shows a custom tip or a default "request again" string, becomes clickable again,
 * and an optional listener is notified. The listener must be set before the countdown finishes to
 * receive the callback.
 */
package com.brivadex.qm.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.brivadex.qm.R;
import com.brivadex.qm.util.Logs;

public class CountDownTimerUtils extends CountDownTimer {


    private TextView mTextView;
    Context mContext;
    String mTip;
    OnCountDownTimerHandler mHandler;

    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mContext = context;
        mTextView = textView;
    }

    /**
     * 自定义提示信息
     * @param context
     * @param textView
     * @param millisInFuture
     * @param countDownInterval
     * @param tip
     */
    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval,String tip) {
        super(millisInFuture, countDownInterval);
        mContext = context;
        mTip = tip;
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mTextView != null) {
            mTextView.setClickable(false); //设置不可点击
            // Above one minute, the text is shown as minutes:seconds, or as hours:minutes:seconds
            // once past 60 minutes. Fields are not zero-padded: 125000 ms shows "2:5s", and
            // 3725000 ms gives 3725 s and 62 min, which shows "1:2:5s".
            if(millisUntilFinished>1000*60){
                String time = "";
                long min,second;
                int out;
                second = millisUntilFinished/1000;//秒
                min= second/60;//总分钟
                // At exactly 60 minutes this test is false, so the minutes branch shows "60:ss".
                if(min>60){//大于一小时
                    second = second%60;
                    out = (int)(min/60);
                    min = min%60;
                    Logs.i("----倒计时--小时："+out+"  分钟："+min+"   秒"+second);
                    time = out+":"+min+":"+second;
                }else{
                    second = second%60;
                    Logs.i("----倒计时-- 分钟："+min+"  秒："+second);
                    time = min+":"+second;
                }
                mTextView.setText(time+"s");
            }else{
                // At one minute or less, only whole seconds are shown, rounded down.
                mTextView.setText(millisUntilFinished / 1000+"s");
            }
        }
    }

    @Override
    public void onFinish() {
        if (mTextView != null) {
            // A null or empty tip falls back to the default string resource.
            if(mTip!=null&&!"".equals(mTip)){
                mTextView.setText(mTip);
            }else{
                mTextView.setText(mContext.getString(R.string.request_code_again));
            }
            mTextView.setClickable(true);//重新获得点击
        }
        // The listener runs after the TextView has been reset.
        if (mHandler != null) {
            mHandler.onFinish();
        }
    }

    public void setOnCountDownTimerListener(OnCountDownTimerHandler handler) {
        mHandler = handler;
    }

    /**
     * 倒计时结束的回调
     */
    public interface OnCountDownTimerHandler {
        void onFinish();
    }

}
