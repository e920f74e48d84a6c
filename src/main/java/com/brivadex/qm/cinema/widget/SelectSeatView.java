/*
 * Builds one SelectRectBean per seat code, gives each a square cell sized from the view width,
 * draws it by state and flips it between free and selected on taps. setSeatList replaces the list
 * and asks for a new layout; layoutSeats assigns the cell rectangles, run from onSizeChanged and
 * again from onDraw or onTouchEvent while the first seat still has none. Because cells are square,
 * onMeasure derives the height from the width and row count, and getSelectedSeats filters the list
 * by state.
 */
package com.brivadex.qm.cinema.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brivadex.qm.cinema.bean.SelectRectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Seat grid of the early cinema screens. setSeatList takes one int per seat: 0 no seat, 1 free, 2 sold. A tap on a
 * free seat selects it, a second tap frees it again; sold seats and gaps ignore taps.
 */
public class SelectSeatView extends View {

    private static final int SEAT_NONE = 0;
    private static final int SEAT_FREE = 1;
    private static final int SEAT_SOLD = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only actual seats, in row-major order; gaps are skipped, so list indices do not match grid
     * positions.
     */
    private final List<SelectRectBean> mSeats = new ArrayList<>();
    private int mRows;
    /**
     * Length of the longest row including gaps, so shorter rows leave empty cells on the right.
     */
    private int mColumns;
    private float mCell;

    public SelectSeatView(Context context) {
        super(context);
    }

    public SelectSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSeatList(int[][] seatList) {
        mSeats.clear();
        mRows = seatList == null ? 0 : seatList.length;
        mColumns = 0;
        for (int i = 0; i < mRows; i++) {
            mColumns = Math.max(mColumns, seatList[i].length);
            // Counts seats only, so gaps use no number: a row {1, 0, 2} gives real columns 1 and 2
            // at grid columns 0 and 2.
            int realColumn = 0;
            for (int j = 0; j < seatList[i].length; j++) {
                if (seatList[i][j] == SEAT_NONE) {
                    continue;
                }
                SelectRectBean bean = new SelectRectBean();
                bean.setRow(i);
                bean.setColumn(j);
                bean.setRealRow(i + 1);
                bean.setRealColumn(++realColumn);
                // Any code other than 0 and 2 is stored as a free seat.
                bean.setSeatState(seatList[i][j] == SEAT_SOLD ? SelectRectBean.SELL_SEAT : SelectRectBean.NORMAL_SEAT);
                mSeats.add(bean);
            }
        }
        // Layout is requested because the measured height depends on the new row count.
        requestLayout();
        invalidate();
    }

    /** The seats now selected. */
    public List<SelectRectBean> getSelectedSeats() {
        List<SelectRectBean> selected = new ArrayList<>();
        for (SelectRectBean bean : mSeats) {
            if (bean.getSeatState() == SelectRectBean.SELECT_SEAT) {
                selected.add(bean);
            }
        }
        return selected;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutSeats();
    }

    private void layoutSeats() {
        if (mColumns == 0 || getWidth() == 0) {
            return;
        }
        // For example 400 px wide, no padding and 10 columns gives 40 px cells; the gap of 5
        // insets each side, so seats draw as 30 px squares.
        mCell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / mColumns;
        // At least one pixel, so neighbours stay apart even when cells are under 8 px.
        int gap = Math.max(1, (int) (mCell / 8));
        for (SelectRectBean bean : mSeats) {
            int left = (int) (getPaddingLeft() + bean.getColumn() * mCell);
            int top = (int) (getPaddingTop() + bean.getRow() * mCell);
            bean.setRect(new Rect(left + gap, top + gap, (int) (left + mCell) - gap, (int) (top + mCell) - gap));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Same cell size as layoutSeats but from the offered width: 400 px, 10 columns and 6 rows
        // measure 240 px plus vertical padding, and resolveSize keeps it within the parent's
        // limit.
        float cell = mColumns == 0 ? 0 : (float) (width - getPaddingLeft() - getPaddingRight()) / mColumns;
        int height = (int) (cell * mRows) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSeats.isEmpty()) {
            return;
        }
        // A list set after the last size change has no rectangles yet, and layoutSeats gives all
        // seats theirs together, so checking the first is enough.
        if (mSeats.get(0).getRect() == null) {
            layoutSeats();
        }
        for (SelectRectBean bean : mSeats) {
            if (bean.getRect() == null) {
                continue;
            }
            switch (bean.getSeatState()) {
                case SelectRectBean.SELECT_SEAT:
                    mPaint.setColor(Color.parseColor("#2FC25B"));
                    break;
                case SelectRectBean.SELL_SEAT:
                    mPaint.setColor(Color.parseColor("#F25A5A"));
                    break;
                default:
                    mPaint.setColor(Color.parseColor("#DDDDDD"));
                    break;
            }
            canvas.drawRect(bean.getRect(), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming the down event is what delivers the matching up event, where the seat is
        // hit-tested.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        if (mSeats.isEmpty() || mSeats.get(0).getRect() == null) {
            layoutSeats();
        }
        for (SelectRectBean bean : mSeats) {
            if (bean.getRect() != null && bean.getRect().contains((int) event.getX(), (int) event.getY())) {
                // A sold seat changes nothing, yet the tap still redraws, goes through
                // performClick and is consumed.
                if (bean.getSeatState() == SelectRectBean.NORMAL_SEAT) {
                    bean.setSeatState(SelectRectBean.SELECT_SEAT);
                } else if (bean.getSeatState() == SelectRectBean.SELECT_SEAT) {
                    bean.setSeatState(SelectRectBean.NORMAL_SEAT);
                }
                invalidate();
                performClick();
                return true;
            }
        }
        // Taps on gaps or outside the grid are consumed too.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
