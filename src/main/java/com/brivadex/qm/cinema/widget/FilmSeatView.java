/*
 * Draws the fixed top of a cinema seat picker: a screen bitmap centered at the top, a hall caption
 * beneath it, and a translucent rounded column down the left whose height grows with the number of
 * rows in seatInfoList. initData loads the bitmaps, seat sizes and spacing once, from the
 * three-argument constructor, so onDraw can use them right away. The fields are package-visible
 * state that a subclass fills and reads. mScale and lMatrix scale the whole canvas before anything
 * is drawn, while mMatrix, mSelectStickCount, mLeft and mTop hold the zoom, the ticket count and
 * the last seat position.
 */
package com.brivadex.qm.cinema.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brivadex.qm.R;
import com.brivadex.qm.cinema.bean.SeatInfoBean;
import com.brivadex.qm.util.Logs;

import java.util.ArrayList;
import java.util.List;

//描述：选择座位自定义view
public class FilmSeatView extends View {
    /**
     * Shared by every draw step; each step sets its own color or text size first because earlier
     * steps leave their settings on it.
     */
    protected Paint mPaint = new Paint();
    /**
     * Each entry is one row; the left column's height and, in a subclass, the seat grid are
     * computed from its size.
     */
    List<SeatInfoBean> seatInfoList = new ArrayList<>();
    Bitmap mTopPicBtm;//顶部屏幕图片
    int mTop;
    int mLeft;
    /**
     * Ticket limit for a selection; a lovers seat counts as two tickets against it.
     */
    public static final int Max_Sticker_Count = 4;

    Bitmap mUnOccupiedSeatBm;
    Bitmap mSeatSelBtm;
    Bitmap mOccupiedSeatBm;
    Bitmap mQlUnOccupiedSeatBm;
    Bitmap mQlSeatSelBtm;
    Bitmap mQlOccupiedSeatBm;

    int mSeatHeight;//座位的高度
    int mSeatRadiusSize;//座位边的圆角弧度
    int mSeatQLWidth;//情路座的宽度
    int mSeatSpace;//座位的间隔

    int mWidth;
    int mHeight;
    boolean isScale;
    Context mContext;

    /**
     * Zero until a scale gesture sets it; onDraw skips the lMatrix scaling while it is not
     * positive.
     */
    float mScale;
    /**
     * Zoom matrix built up by scale gestures; this class never changes it, so it stays identity
     * unless a subclass does.
     */
    Matrix mMatrix = new Matrix();

    /**
     * Counts tickets rather than seats, so one lovers seat adds two.
     */
    int mSelectStickCount;//已选择的票数

    int mLeftQueueWidth;//左侧队列的长度
    int mLeftQueSpace;//左侧第一排的padding值

    public FilmSeatView(Context context) {
        this(context, null);
    }


    /**
     * Rebuilt from mScale on every onDraw and applied to the canvas before anything is drawn,
     * scaling around the top-left corner.
     */
    Matrix lMatrix = new Matrix();

    public FilmSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    String mTip;

    public FilmSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        initData();
    }

    //初始化数据
    public void initData() {
        mPaint.setColor(getResources().getColor(R.color.gray_cb));
        mTopPicBtm = ((BitmapDrawable) getResources().getDrawable(R.mipmap.nav_film_screen_bg)).getBitmap();

        //1.普通座位
        mUnOccupiedSeatBm = ((BitmapDrawable) getResources().getDrawable(R.mipmap.nav_film_unoccupied_seat)).getBitmap();
        mSeatSelBtm = ((BitmapDrawable) getResources().getDrawable(R.mipmap.nav_film_sel_seat)).getBitmap();
        mOccupiedSeatBm = ((BitmapDrawable) getResources().getDrawable(R.mipmap.nav_film_occupied_seat)).getBitmap();

        //2.情侣座位
        mQlUnOccupiedSeatBm = ((BitmapDrawable) getResources().getDrawable(R.mipmap.nav_film_seat_ql_unoccupied)).getBitmap();
        mQlSeatSelBtm = ((BitmapDrawable) getResources().getDrawable(R.mipmap.nav_film_seat_ql_sel)).getBitmap();
        mQlOccupiedSeatBm = ((BitmapDrawable) getResources().getDrawable(R.mipmap.nav_film_seat_ql_occupied)).getBitmap();

        mTip = "1号激光厅(免费停车3小时)";

        //座位的弧形，宽度，间隔大小
        mSeatRadiusSize = getResources().getDimensionPixelSize(R.dimen.film_seat_radius_size);
        mSeatHeight = getResources().getDimensionPixelOffset(R.dimen.film_seat_height);
        mSeatSpace = getResources().getDimensionPixelOffset(R.dimen.film_seat_space_seat);
        // A lovers seat spans two seats plus the gap between them, e.g. height 30 and space 6 give
        // 66 pixels.
        mSeatQLWidth = mSeatHeight * 2 + mSeatSpace;
        Logs.i("座位是宽高：" + mSeatHeight + "   座位间的间距=" + mSeatSpace + "   情路座的宽：" + mSeatQLWidth);

        mLeftQueueWidth = getResources().getDimensionPixelOffset(R.dimen.film_seat_left_rate_width);
        mLeftQueSpace = getResources().getDimensionPixelOffset(R.dimen.film_seat_left_space);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mScale > 0) {
            lMatrix.setScale(mScale, mScale, 0, 0);
            canvas.concat(lMatrix);
        }

        mWidth = getWidth();
        mHeight = getHeight();
        int bitMapWidth = mTopPicBtm.getWidth();
        int bitMapHeight = mTopPicBtm.getHeight();

        // Centers the bitmap horizontally; a bitmap wider than the view gives a negative left and
        // is cropped evenly on both sides.
        int left = (mWidth - bitMapWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(left, 0);
        mPaint.setColor(getResources().getColor(R.color.gray_cb));
        canvas.drawBitmap(mTopPicBtm, matrix, mPaint);
        //画提示语
        mPaint.setColor(getResources().getColor(R.color.gray_7c));
        mPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.film_choose_seat_size));

        int textWidth = getTextWidth(mTip, mPaint);
        int textHeight = getTextHeight(mTip, mPaint);
        int seatLeft = (mWidth - textWidth) / 2;

        // The y value is the text baseline, so the caption sits right at the bottom edge of the
        // screen bitmap.
        canvas.drawText(mTip, seatLeft, bitMapHeight, mPaint);

        // The first seat row starts below the bitmap, the caption's height and a fixed gap; a
        // subclass repeats this sum to place its seats.
        int seatTop = bitMapHeight + textHeight + getResources().getDimensionPixelOffset(R.dimen.film_seat_space_to_txt);

        mPaint.setColor(getResources().getColor(R.color.black_transparent_30));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        //画座位队列
        // 根据这些数据计算出这个柱形队列，并且根据队列情况来动态画出所需要的长度
        float rx1_cl = mLeftQueSpace;

        float ry1_cl = seatTop;
        float rx2_cl = mLeftQueSpace + mLeftQueueWidth;

        // The column is one seat taller than the rows and adds one padding per row, e.g. 4 rows,
        // seat height 30 and padding 10 give seatTop + 150 + 40.
        float ry2_cl = seatTop + mSeatHeight * (seatInfoList.size() + 1) + mLeftQueSpace * seatInfoList.size();

        RectF rectF = new RectF(rx1_cl, ry1_cl, rx2_cl, ry2_cl);
        canvas.drawRoundRect(rectF, mSeatRadiusSize, mSeatRadiusSize, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Uses the tight bounding box from getTextBounds; getTextHeight below measures the same box
     * and returns its height.
     */
    private int getTextWidth(String str, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);
        return bounds.width();
    }

    private int getTextHeight(String str, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);
        return bounds.height();
    }

}
