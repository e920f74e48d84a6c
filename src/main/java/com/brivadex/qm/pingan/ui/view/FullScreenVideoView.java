package com.brivadex.qm.pingan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that fills whatever size its parent offers instead of keeping the video's aspect
 * ratio.
 */
public class FullScreenVideoView extends VideoView {

    /**
     * 两个参数的构造函数
     *
     * @param context
     * @param attrs
     */
    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 一个参数的构造函数
     *
     * @param context
     */
    public FullScreenVideoView(Context context) {
        super(context);
    }

    /**
     * 全屏控制
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 利用getDefaultSize（）取得了系统为我们计算好的屏幕的大小
        int width = getDefaultSize(0, widthMeasureSpec);
        // With a default of 0, EXACTLY and AT_MOST give the spec size and UNSPECIFIED gives 0.
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height); // 将我们获得宽高设置进去
    }

    /**
     * 三个参数的构造函数
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
