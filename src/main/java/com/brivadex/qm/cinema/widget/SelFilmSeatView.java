/*
 * Turns the seat picker into an interactive grid: it draws each seat bitmap by type and state,
 * stores each drawn seat's hit box on its SeatBean, and lets the user pan with one finger, pinch
 * to zoom and tap to toggle seats. onDraw runs the parent's drawing, then adds the pan and zoom
 * matrices before placing seats. A tap is mapped back through the inverse of lMatrix, pan and zoom
 * so it lands in the same coordinates as the stored boxes. Selecting respects Max_Sticker_Count
 * and notifies the listener, so hit boxes must exist from a draw first.
 */
package com.brivadex.qm.cinema.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import com.netease.nim.uikit.common.ToastHelper;
import com.brivadex.qm.R;
import com.brivadex.qm.cinema.bean.SeatBean;
import com.brivadex.qm.cinema.bean.SeatInfoBean;
import com.brivadex.qm.cinema.iml.OnFilmSeatSelectedListener;
import com.brivadex.qm.util.Logs;

import java.util.ArrayList;
import java.util.List;

/**
 *选择电影座位
 */

public class SelFilmSeatView extends FilmSeatView implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Notified only when a seat becomes selected, not when it is released.
     */
    OnFilmSeatSelectedListener mListener;

    public SelFilmSeatView(Context context) {
        this(context, null);
    }

    public SelFilmSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelFilmSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public void setOnSeatSelListener(OnFilmSeatSelectedListener lis) {
        mListener = lis;
    }

    /**
     * Both detectors receive every touch event in onTouchEvent; the scale callbacks come back to
     * this view.
     */
    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;
    /**
     * Pan offset built from one-finger drags and applied after lMatrix and before mMatrix.
     */
    Matrix matrix = new Matrix();

    public void init() {
        scaleGestureDetector = new ScaleGestureDetector(mContext, this);
        gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }
        });
        //测试数据
        setTestData();
    }

    /**
     * Fills four sample rows: rows 0 and 1 hold 12 default seats, row 2 sets status 2 on seats 3
     * and 6 and status -1 on seats 0 to 2, and row 3 holds lovers seats with seat 2 at status 2.
     */
    private void setTestData() {
        for (int i = 0; i < 4; i++) {
            SeatInfoBean bean = new SeatInfoBean();
            List<SeatBean> seats = new ArrayList<>();
            for (int j = 0; j < 12; j++) {
                SeatBean seatBean = new SeatBean();
                if (i == 2 && (j == 3 || j == 6)) {//表示已经被售出的座位
                    seatBean.setStatus(2);
                }
                if (i == 2 && j < 3) {//空位
                    seatBean.setStatus(-1);
                }
                if (i == 3) {//情路座
                    seatBean.setSeatType(1);

                    if (j == 2) {
                        seatBean.setStatus(2);
                    }
                    // The break comes after the status checks but before the add, so row 3 ends
                    // with seats 0 to 6, seven in all.
                    if (j > 6) {
                        break;
                    }
                }
                seats.add(seatBean);
            }
            bean.setSeats(seats);
            seatInfoList.add(bean);
        }
    }

    //设置默认的数据，传进来的数据
    public void setSeatInfo(List<SeatInfoBean> seatInfoList) {
        // A null list is ignored and the current rows stay; otherwise the given list reference
        // replaces the old one.
        if (seatInfoList == null) return;
        this.seatInfoList = seatInfoList;
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pan is applied before zoom, so zooming happens in panned coordinates; together with the
        // parent's lMatrix this forms the chain the tap handler inverts.
        canvas.concat(matrix);
        canvas.concat(mMatrix);

        mWidth = getWidth();
        mHeight = getHeight();
        mTopPicBtm.getWidth();
        int bitMapHeight = mTopPicBtm.getHeight();

        mPaint.setColor(getResources().getColor(R.color.gray_7c));
        mPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.film_choose_seat_size));

        getTextWidth(mTip, mPaint);
        int textHeight = getTextHeight(mTip, mPaint);

        int seatTop = bitMapHeight + textHeight + getResources().getDimensionPixelOffset(R.dimen.film_seat_space_to_txt);

        //开始在画布画座位
        int rows = seatInfoList.size();
        int startX = 0;
        int startY = 0;
        SeatInfoBean rowSeatBean;

        for (int i = 0; i < rows; i++) {
            rowSeatBean = seatInfoList.get(i);
            // A skipped row still uses up its index, so it leaves a blank row of space in the
            // grid.
            if (rowSeatBean == null || rowSeatBean.getSeats() == null) continue;
            int seatRows = rowSeatBean.getSeats().size();
            for (int n = 0; n < seatRows; n++) {
                SeatBean seatBean = rowSeatBean.getSeats().get(n);
                // Stays null when none of the three state checks match, and such a seat is neither
                // drawn nor given a new hit box.
                Bitmap drawResource = null;
                if (seatBean == null) continue;
                if (seatBean.isLoversSeat()) {//情侣座
                    if (seatBean.isUnOccupied()) {//未购，且可购票
                        drawResource = mQlUnOccupiedSeatBm;
                    } else if (seatBean.isSelected()) {//已被选择
                        drawResource = mQlSeatSelBtm;
                    } else if (seatBean.isOccupied()) {//已售状态
                        drawResource = mQlOccupiedSeatBm;
                    }
                } else {
                    if (seatBean.isUnOccupied()) {//未购，且可购票
                        drawResource = mUnOccupiedSeatBm;
                    } else if (seatBean.isSelected()) {//已被选择
                        drawResource = mSeatSelBtm;
                    } else if (seatBean.isOccupied()) {//已售状态
                        drawResource = mOccupiedSeatBm;
                    }
                }

                if (seatBean.isLoversSeat()) {//情侣座
                    // The horizontal step uses the seat's own width, e.g. a lovers seat at index 2
                    // with height 30 and space 6 starts at (66 + 6) * 2 = 144.
                    startX = (mSeatQLWidth + mSeatSpace) * n;
                } else {
                    startX = (mSeatHeight + mSeatSpace) * n;
                }

                // The vertical step uses the seat height for every row, lovers rows included.
                startY = (mSeatHeight + mSeatSpace) * i + seatTop;

                // Seats start to the right of the left column, with the column's padding on both
                // its sides.
                mLeft = (startX + mLeftQueueWidth + 2 * mLeftQueSpace);
                mTop = startY;

                if (drawResource != null) {

                    //保存每个座位的点位置
                    canvas.drawBitmap(drawResource, mLeft, mTop, mPaint);
                    // Hit boxes are stored in canvas coordinates before the pan and pinch
                    // matrices. Touch points are mapped back through them and the base scale before
                    // isInPoint compares them.
                    seatBean.setStartXY(mLeft, mTop); // y 向下增长,x向右增长
                    if (seatBean.isLoversSeat()) {
                        // The box width 2 * mSeatHeight + mSeatSpace equals mSeatQLWidth, so the
                        // box covers the whole lovers slot.
                        seatBean.setEndXY(mLeft + (2 * mSeatHeight + mSeatSpace), mTop + mSeatHeight);
                    } else {
                        seatBean.setEndXY(mLeft + mSeatHeight, mTop + mSeatHeight);
                    }

                }
            }

        }

    }

    float lastX, lastY;

    float downX, downY;
    /**
     * Set once a second finger is seen and cleared only on the next ACTION_DOWN, so dragging stays
     * off for the rest of a multi-finger gesture.
     */
    boolean pointer;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        scaleGestureDetector.onTouchEvent(event);
        Logs.i("---是否缩放中？-------" + isScale + "   触碰的手指数量：" + event.getPointerCount());
        // While a pinch is running, events are consumed without panning or tapping.
        if (isScale) {
            return true;
        } else {
            if (event.getPointerCount() > 1) {
                pointer = true;
            }
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    downY = event.getY();
                    pointer = false;
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    // 如果按下和放开的距离在触摸阈值内就判定为点击事件
                    int touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
                    // Compares the up position with the down position in screen pixels, so a drag
                    // longer than the touch slop does not toggle a seat.
                    if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                        // Rebuilds the lMatrix, pan and zoom chain that onDraw applies; if it
                        // cannot be inverted, the raw screen point is used.
                        Matrix touchMatrix = new Matrix(lMatrix);
                        touchMatrix.preConcat(matrix);
                        touchMatrix.preConcat(mMatrix);
                        Matrix inverse = new Matrix();
                        float[] pts = {downX, downY};
                        if (touchMatrix.invert(inverse)) {
                            inverse.mapPoints(pts);
                        }
                        // The hit test uses the down position, not the up position.
                        isInPoint(pts[0], pts[1]);
                    }
                    break;
                }

                case MotionEvent.ACTION_MOVE: {

                    // 单指拖动画布
                    if (!pointer) {
                        // Deltas in screen pixels go straight onto the pan matrix, then lastX and
                        // lastY move so the next MOVE adds only new motion.
                        float xx = event.getX() - lastX;
                        float yy = event.getY() - lastY;
                        Log.i("task", "------moveX=" + xx + "   moveY=" + yy);
                        matrix.postTranslate(xx, yy);
                        invalidate();
                        lastX = event.getX();
                        lastY = event.getY();
                    }

                    break;
                }


            }
            return true;
        }

    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // getScaleFactor is the change since the previous scale event, not the total; mMatrix
        // accumulates these factors around the focus point, while the parent's onDraw applies only
        // the latest one through lMatrix.
        mScale = detector.getScaleFactor();
        mMatrix.postScale(mScale, mScale, detector.getFocusX(), detector.getFocusY());
        invalidate();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        isScale = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        isScale = false;
    }


    /**
     * Checks seats in row order and acts only on the first box containing the point, returning
     * true on a hit and false otherwise; box edges count as inside.
     */
    private boolean isInPoint(float point_x, float point_y) {
        int length = seatInfoList.size();
        for (int i = 0; i < length; i++) {
            SeatInfoBean bean = seatInfoList.get(i);
            if (bean == null) {
                continue;
            }
            List<SeatBean> list = bean.getSeats();
            int len = list == null ? 0 : list.size();
            for (int n = 0; n < len; n++) {
                SeatBean seatBean = list.get(n);
                if (seatBean == null) {
                    continue;
                }
                //x轴
                if (point_x >= seatBean.getStartX() && point_x <= seatBean.getEndX()) {//大于开始且小于结束

                    if (point_y >= seatBean.getStartY() && point_y <= seatBean.getEndY()) {//大于开始且小于结束

                        if (seatBean.isUnOccupied()) {//如果是表示未被购买的状态才能点击
                            // A refused selection ends the tap here, leaving the status, the count
                            // and the display unchanged.
                            if (!isCanSelect(seatBean)) {//达到最大购票数量
                                return true;
                            }

                            if (seatBean.isLoversSeat()) {//情路座
                                mSelectStickCount += 2;
                            } else {
                                mSelectStickCount += 1;
                            }
                            // Status 1 marks the seat as selected; the release branch sets it back
                            // to 0.
                            seatBean.setStatus(1);
                            if (mListener != null) {
                                mListener.onSeatSeled(seatBean);
                            }

                        } else if (seatBean.isSelected()) {//如果是已经被选中的状态,则取消
                            if (seatBean.isLoversSeat()) {//情路座
                                mSelectStickCount -= 2;
                            } else {
                                mSelectStickCount -= 1;
                            }
                            seatBean.setStatus(0);
                        }
                        // Redraws for any hit seat, including a sold one whose status did not
                        // change.
                        invalidate();

                        Logs.i("按下了-----点击了一个座位-------");
                        return true;
                    }
                }


            }
        }
        return false;
    }

    //判断是否可购票
    private boolean isCanSelect(SeatBean bean) {
        // With 3 tickets chosen, a regular seat brings the count to 4, but a lovers seat is
        // refused because it would make 5; at 4 or more every seat is refused with a toast, while
        // the lovers case shows none.
        if (mSelectStickCount >= Max_Sticker_Count) {
            ToastHelper.showToast(mContext, mContext.getString(R.string.film_max_buy_count, Max_Sticker_Count));
            return false;
        } else if (mSelectStickCount == Max_Sticker_Count - 1 && bean.isLoversSeat()) {//情路座位
            return false;
        } else {//可以选择座位
            return true;
        }
    }

    /**
     * Same measuring as the parent's private helpers, which this class cannot call.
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
