/*
 * Draws a three-segment password strength bar with a label under each segment, highlighting the
 * one that matches curStatus. Sizes come from the pwdstatus styled attributes, while colours,
 * label strings and text size are resolved once in init. setStatus or setInited change curStatus
 * and request a redraw. onDraw then lays out three equal rounded segments from the configured
 * width.
 */
package com.brivadex.qm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brivadex.qm.R;
import com.brivadex.qm.util.DisplayUtil;
import com.brivadex.qm.util.Logs;

public class PwdStatusView extends View {
    public PwdStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }
    public PwdStatusView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        init(context,attrs);
    }
    Paint mPaint;
    int width;
    /**
     * These defaults are replaced in init. spaceWidth comes from the attributes, and spaceHeight
     * is converted from dp to pixels to become the gap between the bar bottom and the text
     * baseline.
     */
    int spaceWidth=3;
    int spaceHeight=12;
    int height;
    int txtWidth;
    int viewHeight=18;
    int textSize=9;

    //第几个item状态
    public static final int Status_Red =1;
    public static final int Status_Yellow =2;
    public static final int Status_Green=3;
    //当前item状态
    int curStatus=0;
    private String redTxt;
    private String yellowTxt;
    private String greedTxt;
    private int redBg;
    private int redHgih;
    private int yellowBg;
    private int yellowHigh;
    private int greedBg;
    private int greedHgih;
    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pwdstatus);
        // Width, gap and height are read by styleable index with 0 as the default, so a missing
        // attribute gives a zero size. width is this attribute value, not the measured width of
        // the view.
        width = a.getDimensionPixelOffset(2,0);
        spaceWidth = a.getDimensionPixelOffset(1,0);
        viewHeight = a.getDimensionPixelOffset(0,0);

         redTxt = context.getString(R.string.weak);
         yellowTxt =  context.getString(R.string.middle);
         greedTxt =  context.getString(R.string.strong);
        textSize=DisplayUtil.dp2Pix(context,textSize);
        spaceHeight=DisplayUtil.dp2Pix(context,spaceHeight);

        redBg=context.getResources().getColor(R.color.red_f9b49e);
        redHgih=context.getResources().getColor(R.color.red_f84b14);
        yellowBg=context.getResources().getColor(R.color.yellow_fad1aa);
        yellowHigh=context.getResources().getColor(R.color.yellow_f99333);
        greedBg=context.getResources().getColor(R.color.greed_bae2a6);
        greedHgih=context.getResources().getColor(R.color.greed_5bbf29);

        mPaint = new Paint();
        mPaint.setTextSize(textSize);
        // Only the red label is measured, and its width is used to center all three labels.
        txtWidth=getTextWidth(redTxt,mPaint);
        Logs.i("====控件的width="+width+"  txtWidth="+txtWidth+"   viewHeight="+viewHeight+"   spaceHeight="+spaceHeight);

    }

    /**
     * 设置状态
     * @param status 1,2,3
     */
    public void setStatus(int status){
        curStatus=status;
        invalidate();
    }

    /**
     * 初始化
     */
    public void setInited(){
        curStatus=0;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each segment takes a third of the width left after two gaps. For example, width 300 and
        // gap 3 give 98 px segments spanning 0–98, 101–199 and 202–300.
        int item1Width= (width-spaceWidth*2)/3;
        if(curStatus==Status_Red){
            mPaint.setColor(redHgih);
        }else{
            mPaint.setColor(redBg);
        }
        RectF myRectF = new RectF(0,0, item1Width, viewHeight);
        // The corner radius is half the height, so each segment has fully rounded ends.
        canvas. drawRoundRect(myRectF, viewHeight/2,viewHeight/2, mPaint);


        if(curStatus==Status_Yellow){
            mPaint.setColor(yellowHigh);
        }else{
            mPaint.setColor(yellowBg);
        }
        myRectF = new RectF(spaceWidth+item1Width,0,spaceWidth+item1Width*2, viewHeight);
        canvas. drawRoundRect(myRectF, viewHeight/2,viewHeight/2,mPaint);

        if(curStatus==Status_Green){
            mPaint.setColor(greedHgih);
        }else{
            mPaint.setColor(greedBg);
        }
        myRectF = new RectF((spaceWidth+item1Width)*2,0,(spaceWidth+item1Width)*2+item1Width, viewHeight);
        canvas. drawRoundRect(myRectF, viewHeight/2,viewHeight/2, mPaint);

        int centerX1;//text绘制起始点x
        int centerX2;//text绘制起始点x
        int centerX3;//text绘制起始点x

        // A label wider than a segment starts at the segment's left edge instead of being
        // centered.
        if(txtWidth>item1Width){
            centerX1=0;
        }else{
            centerX1=(item1Width-txtWidth)/2;
        }

        centerX3=centerX2=centerX1;
        //文字
        int txtY=viewHeight+spaceHeight;
        drawText(canvas,redTxt,centerX1,txtY,mPaint,Status_Red);
        drawText(canvas,yellowTxt,centerX2+item1Width+spaceWidth,txtY,mPaint,Status_Yellow);
        drawText(canvas,greedTxt,centerX3+(item1Width+spaceWidth)*2,txtY,mPaint,Status_Green);

    }

    private void drawText(Canvas canvas, String txt, int x, int y, Paint mPaint, int which) {
        // The highlighted segment's label is drawn dark and the others gray.
        if(curStatus==which){
            mPaint.setColor(getContext().getResources().getColor(R.color.black_07090d));
        }else{
            mPaint.setColor(getContext().getResources().getColor(R.color.gray_acacb3));
        }

        canvas.drawText(txt,x,y,mPaint);
    }

    private int getTextWidth(String txt,Paint mPaint){
        Rect textRect = new Rect();
        mPaint.getTextBounds(txt, 0, txt.length(), textRect);
        return textRect.width();
    }

}
