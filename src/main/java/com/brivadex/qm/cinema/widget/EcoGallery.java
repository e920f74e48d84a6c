/*
 * Lays out every adapter item as a child in one horizontal row, placed so the selected item is
 * centred, and moves the selection on taps and flings. The children are rebuilt from the adapter
 * when the adapter is set or its data changes, so child index equals adapter position.
 * mSelectedPosition drives layout, and mSelectedChild follows it. Listeners hear of a selection
 * through fireOnSelected only when the position actually changes.
 */
package com.brivadex.qm.cinema.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SpinnerAdapter;

/**
 * Horizontal gallery of adapter views (film posters) with the selected item centred. A tap on an item selects it and
 * reports a click; a fling moves the selection one item left or right. Subclasses may transform children relative
 * to the selected child (mSelectedChild) and the centre of the gallery.
 */
public class EcoGallery extends EcoGalleryAdapterView<SpinnerAdapter> {

    /**
     * Null when nothing is selected. populate, setSelection and onLayout repoint it so it matches
     * mSelectedPosition.
     */
    protected View mSelectedChild;
    private SpinnerAdapter mAdapter;
    private int mSelectedPosition = INVALID_POSITION;
    private int mSpacing = 0;
    private final GestureDetector mGestureDetector;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // After a data change the selection is clamped. If item 5 was selected and 3 items are
            // left, the selection moves to 2. If there are items but no selection, 0 is selected;
            // an empty adapter clears the selection.
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            populate();
            if (count == 0) {
                mSelectedPosition = INVALID_POSITION;
                requestLayout();
            } else if (mSelectedPosition >= count) {
                setSelection(count - 1);
            } else if (mSelectedPosition < 0) {
                setSelection(0);
            } else {
                requestLayout();
            }
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public EcoGallery(Context context) {
        this(context, null);
    }

    public EcoGallery(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EcoGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setStaticTransformationsEnabled(true);
        setChildrenDrawingOrderEnabled(false);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes onTouchEvent claim the gesture. The view then keeps
                // receiving the move and up events that taps and flings need.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int position = positionAt(e.getX(), e.getY());
                if (position == INVALID_POSITION) {
                    return false;
                }
                // The child index is the adapter position, because populate adds one child per
                // item in order.
                View child = getChildAt(position);
                setSelection(position, true);
                // The item is selected before the click is reported, so a click listener already
                // sees the new selection.
                performItemClick(child, position, mAdapter.getItemId(position));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mAdapter == null || mAdapter.getCount() == 0) {
                    return false;
                }
                // A negative x velocity is a leftward swipe, which shows the next item; from
                // position 2 it selects 3. At either end nothing moves, but the fling is still
                // consumed.
                int next = mSelectedPosition + (velocityX < 0 ? 1 : -1);
                if (next >= 0 && next < mAdapter.getCount()) {
                    setSelection(next, true);
                }
                return true;
            }
        });
    }

    public void setSpacing(int spacing) {
        mSpacing = spacing;
        requestLayout();
    }

    @Override
    public SpinnerAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // The old adapter's observer is removed first, so later changes to that adapter no longer
        // rebuild this gallery.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mSelectedPosition = INVALID_POSITION;
        mSelectedChild = null;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        populate();
        if (mAdapter != null && mAdapter.getCount() > 0) {
            // Selection was reset to INVALID_POSITION above, so selecting 0 counts as a change and
            // notifies listeners.
            setSelection(0);
        }
        requestLayout();
    }

    @Override
    public int getSelectedItemPosition() {
        return mSelectedPosition;
    }

    public View getSelectedView() {
        return mSelectedChild;
    }

    @Override
    public void setSelection(int position) {
        setSelection(position, false);
    }

    public void setSelection(int position, boolean animate) {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        // Out-of-range positions are ignored, including any position when the adapter is empty.
        if (position < 0 || position >= count) {
            return;
        }
        boolean changed = position != mSelectedPosition;
        mSelectedPosition = position;
        // Rebuilds the children when their count lags the adapter, so getChildAt(position) exists.
        if (getChildCount() != count) {
            populate();
        }
        mSelectedChild = getChildAt(position);
        requestLayout();
        invalidate();
        if (changed) {
            fireOnSelected(mSelectedChild, position);
        }
    }

    /** Horizontal centre of the gallery's content area. */
    protected int getCenterOfGallery() {
        // For example, a width of 1080 with padding 40 on each side gives 1000 / 2 + 40 = 540.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
    }

    private void populate() {
        // The in-layout add and remove calls avoid a layout request for each child. Each item gets
        // a new view, because no convert view is passed.
        removeAllViewsInLayout();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View child = mAdapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            addViewInLayout(child, i, params, true);
        }
        mSelectedChild = mSelectedPosition >= 0 && mSelectedPosition < count ? getChildAt(mSelectedPosition) : null;
    }

    private int positionAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return INVALID_POSITION;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is the tallest child plus vertical padding, fitted to the parent's spec; width
        // takes the spec size as given.
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // With no selection, layout centres the first item.
        int selected = Math.max(mSelectedPosition, 0);
        View selectedChild = getChildAt(selected);
        int left = getCenterOfGallery() - selectedChild.getMeasuredWidth() / 2;
        for (int i = selected - 1; i >= 0; i--) {
            // Walks left from the centred item. For example, with centre 540, items 200 wide,
            // spacing 20 and item 2 selected, item 2 starts at 440 and item 0 at 440 - 2 * 220 =
            // 0.
            left -= getChildAt(i).getMeasuredWidth() + mSpacing;
        }
        int top = getPaddingTop();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(left, top, left + w, top + child.getMeasuredHeight());
            left += w + mSpacing;
        }
        mSelectedChild = getChildAt(selected);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector does not consume fall through to the default view handling.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
