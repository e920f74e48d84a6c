/*
 * A vertical picker that draws the items around the selected index, with the selected item in the
 * middle in black and the others gray, smaller and fainter with distance. Dragging adds to the
 * offset mMoveLen, and each half item of offset moves the selection by one and takes a full item
 * height back off, so the text follows the finger. Release clears the offset and reports the
 * current item.
 */
package com.brivadex.qm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：上下拖动，停在中间的一项为选中项
 */
public class PickerScrollView extends View {

    private final List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxTextSize;
    private float mMinTextSize;
    private float mLastDownY;
    /**
     * The drawn offset in pixels of the selected item from the center. It stays within about half
     * an item, except when a drag runs past either end of the list.
     */
    private float mMoveLen;
    private OnSelectListener mSelectListener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mMaxTextSize = 18 * density;
        mMinTextSize = 13 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> datas) {
        mDataList.clear();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        // Selection goes back to the first item, so the index stays valid for a shorter list.
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * 选中第 selected 项
     */
    public void setSelected(int selected) {
        // An index outside the list is ignored, and the current selection stays.
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            mMoveLen = 0;
            invalidate();
        }
    }

    public int getSelectedPosition() {
        return mCurrentSelected;
    }

    /**
     * 当前选中的文字，无数据时为 null
     */
    public String getCurData() {
        if (mDataList.isEmpty()) {
            return null;
        }
        // Valid here because setData resets the index to 0 and touch handling keeps it in
        // 0..size-1.
        return mDataList.get(mCurrentSelected);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    private float itemHeight() {
        // For example, density 2 gives a maximum text size of 36 px, so each item is 79.2 px tall
        // and the wanted height for five items is about 396 px.
        return mMaxTextSize * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (itemHeight() * 5);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float itemH = itemHeight();
        // For example, 396 / 79.2 / 2 = 2.5, truncated to 2, plus 1 gives 3 items each side, so
        // rows partly shown during a drag are still drawn.
        int visible = (int) (getHeight() / itemH / 2) + 1;
        for (int i = -visible; i <= visible; i++) {
            int index = mCurrentSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = centerY + i * itemH + mMoveLen;
            // Scale is 1 at the center and falls toward 0 at the view's edge; the +1 avoids
            // dividing by zero on a zero height. Scale sets text size from min to max and alpha
            // from 120 to 255.
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (getHeight() / 2f + 1));
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            // The color depends only on being the selected index, so the selected item stays black
            // even while it is offset.
            mPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            mPaint.setAlpha((int) (120 + 135 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(mDataList.get(index), centerX, y - (fm.bottom + fm.top) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the movement since the last event is added, because mLastDownY is updated
                // on every move.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                float itemH = itemHeight();
                // 拖过半项换一项
                while (mMoveLen > itemH / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= itemH;
                }
                while (mMoveLen < -itemH / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += itemH;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The snap back is immediate, with no animation, and leaves the current selection
                // centered.
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null) {
                    // Reported on every release, even when the selection did not change.
                    mSelectListener.onSelect(getCurData());
                }
                break;
            default:
                break;
        }
        return true;
    }

    public interface OnSelectListener {
        void onSelect(String text);
    }
}
