/*
 * Places each seat of a show on a square grid under a title line, colours it as occupied, chosen,
 * lovers seat or free, and keeps the selection in mSelected. setSeatList resets both lists and
 * reports the empty selection; onMeasure, onDraw and onTouchEvent each size cells from the width
 * and the widest column, and a tap is hit-tested seat by seat and passed to onSeatClick, which
 * toggles one entry and tells the listener of that change and then of the whole list.
 */
package com.brivadex.qm.cinema2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brivadex.qm.cinema2.bean.Seat2Bean;
import com.brivadex.qm.cinema2.impl.OnFilm2SeatSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选座: the hall's seat map of a show. Seats sit at (rowNo - minRow, columnNo - minCol); occupied seats ignore taps, a
 * tap on a free seat adds it to the selection (up to the maximum count), a tap on a selected seat removes it. A lovers
 * seat is selected as one entry with its right-hand partner (qlRSeatBean). The selection list is handed to the
 * listener, which may change it; the map draws whatever the list holds.
 */
public class MyFilm2SeatView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Seat2Bean> mSeats = new ArrayList<>();
    /**
     * The same list object goes to the listener every time; it holds entries only, so a lovers
     * pair appears once, as its owning seat.
     */
    private final ArrayList<Seat2Bean> mSelected = new ArrayList<>();
    private OnFilm2SeatSelectedListener mListener;
    private String mTip = "";
    /**
     * Checked only when adding, so lowering it later keeps a larger selection; 0 or less blocks
     * every new selection.
     */
    private int mMaxSelectCount = 4;
    /**
     * Subtracted from seat numbers so the lowest row and column land on grid index 0.
     */
    private int mMinRow;
    private int mMinCol;
    private int mRows;
    private int mColumns;
    private float mCell;
    /**
     * Y coordinate of grid row 0: top padding plus two text heights for the title.
     */
    private float mTop;

    public MyFilm2SeatView(Context context) {
        super(context);
        init();
    }

    public MyFilm2SeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyFilm2SeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mTextPaint.setColor(Color.parseColor("#7C7C7C"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setOnFilmSeatSelectListener(OnFilm2SeatSelectedListener listener) {
        mListener = listener;
    }

    /** The hall name shown above the map. */
    public void setTipString(String tip) {
        mTip = tip == null ? "" : tip;
        invalidate();
    }

    public void setMaxSelectSeatCount(int count) {
        mMaxSelectCount = count;
    }

    public void setSeatList(List<? extends List<Seat2Bean>> seatList, int minRow, int minCol) {
        mSeats.clear();
        mSelected.clear();
        mMinRow = minRow;
        mMinCol = minCol;
        mRows = 0;
        mColumns = 0;
        if (seatList != null) {
            for (List<Seat2Bean> row : seatList) {
                if (row == null) {
                    continue;
                }
                for (Seat2Bean seat : row) {
                    if (seat == null) {
                        continue;
                    }
                    mSeats.add(seat);
                    // Grid height is the highest row number minus minRow plus one, e.g. minRow 1
                    // and rows up to 12 give 12 rows.
                    mRows = Math.max(mRows, seat.getRowNo() - minRow + 1);
                    mColumns = Math.max(mColumns, seat.getColumnNo() - minCol + 1);
                    Seat2Bean partner = seat.getQlRSeatBean();
                    if (partner != null) {
                        // The partner is stored as its own seat so it is drawn and can be tapped;
                        // only its column can widen the grid.
                        mSeats.add(partner);
                        mColumns = Math.max(mColumns, partner.getColumnNo() - minCol + 1);
                    }
                }
            }
        }
        if (mListener != null) {
            mListener.onSelectedList(mSelected);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float cell = mColumns == 0 ? 0 : (float) (width - getPaddingLeft() - getPaddingRight()) / mColumns;
        // Same two-text-height band as mTop; e.g. width 300, 10 columns, 8 rows and 36 px text
        // give 30 px cells and a height of 312 plus padding.
        float top = mTextPaint.getTextSize() * 2;
        int height = (int) (top + cell * mRows) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private void computeCell() {
        mCell = mColumns == 0 ? 0 : (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / mColumns;
        mTop = getPaddingTop() + mTextPaint.getTextSize() * 2;
    }

    private RectF rectOf(Seat2Bean seat) {
        // E.g. columnNo 5, minCol 1 and 30 px cells put the cell 120 px right of the padding,
        // drawn 3.75 px inside each edge.
        float left = getPaddingLeft() + (seat.getColumnNo() - mMinCol) * mCell;
        float top = mTop + (seat.getRowNo() - mMinRow) * mCell;
        float gap = mCell / 8;
        return new RectF(left + gap, top + gap, left + mCell - gap, top + mCell - gap);
    }

    private boolean isChosen(Seat2Bean seat) {
        for (Seat2Bean bean : mSelected) {
            // A partner counts as chosen when its owner is in the list, so both halves of a lovers
            // seat draw as chosen.
            if (bean == seat || (bean != null && bean.getQlRSeatBean() == seat)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeCell();
        canvas.drawText(mTip, getWidth() / 2f, getPaddingTop() + mTextPaint.getTextSize(), mTextPaint);
        for (Seat2Bean seat : mSeats) {
            if (seat.isOccupied()) {
                mPaint.setColor(Color.parseColor("#F25A5A"));
            } else if (isChosen(seat)) {
                mPaint.setColor(Color.parseColor("#2FC25B"));
            } else if (seat.isLoversSeat()) {
                mPaint.setColor(Color.parseColor("#F7B6C9"));
            } else {
                mPaint.setColor(Color.parseColor("#DDDDDD"));
            }
            canvas.drawRect(rectOf(seat), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        computeCell();
        for (Seat2Bean seat : mSeats) {
            if (rectOf(seat).contains(event.getX(), event.getY())) {
                onSeatClick(seat);
                performClick();
                return true;
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The selection rules of a tap on one seat. */
    public void onSeatClick(Seat2Bean seat) {
        if (seat == null || seat.isOccupied()) {
            return;
        }
        Seat2Bean entry = seat;
        // Acts on the seat whose partner is the tapped one, so tapping A or its partner B toggles
        // A; without a match the tapped seat is the entry, and with several matches the last one
        // wins.
        for (Seat2Bean bean : mSeats) {
            if (bean != null && bean.getQlRSeatBean() == seat) {
                entry = bean;
            }
        }
        if (mSelected.contains(entry)) {
            mSelected.remove(entry);
            // Only the entry's state is written; the partner's state stays as it was, and drawing
            // relies on isChosen.
            entry.setSeatState(Seat2Bean.NORMAL_SEAT);
            if (mListener != null) {
                mListener.removeSeat(entry);
            }
        } else {
            // The cap counts entries, so with the default 4 up to four lovers pairs, eight seats,
            // fit.
            if (mSelected.size() >= mMaxSelectCount) {
                // At the cap the tap is ignored: no listener call and no redraw.
                return;
            }
            mSelected.add(entry);
            entry.setSeatState(Seat2Bean.SELECT_SEAT);
            if (mListener != null) {
                mListener.addSeatSelected(entry);
            }
        }
        if (mListener != null) {
            mListener.onSelectedList(mSelected);
        }
        invalidate();
    }
}
