/*
 * Sizes a RecyclerView tall enough to show every adapter item without scrolling, by multiplying
 * one measured child height by the row count. Grid layouts count rows as items divided by span
 * count, rounded up, and other layout managers count one row per item.
 */
package com.brivadex.qm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyHeightRecyclerView extends RecyclerView {


    public MyHeightRecyclerView(Context context) {
        super(context);
    }

    public MyHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Sizes the height to fit every row, using the first child's height for each row
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0) {
            View childView = getChildAt(0);
            LayoutParams layoutParams = (LayoutParams) childView.getLayoutParams();
            // An unspecified height spec lets the child report its natural height instead of one
            // capped by this view's height spec.
            childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                // Ceiling division: 7 items over 3 spans gives 7 / 3 = 2, plus 1 for the
                // remainder, so 3 rows.
                int itemCount = getAdapter().getItemCount() / spanCount;
                if (getAdapter().getItemCount() % spanCount > 0) {
                    itemCount += 1;
                }
                int childHeight = childView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom() + layoutParams.topMargin + layoutParams.bottomMargin;
                int measuredHeight = itemCount * childHeight;
                setMeasuredDimension(widthMeasureSpec, measuredHeight);
            } else {
                int childHeight = childView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom() + layoutParams.topMargin + layoutParams.bottomMargin;
                int measuredHeight = getAdapter().getItemCount() * childHeight;
                setMeasuredDimension(widthMeasureSpec, measuredHeight);
            }
        } else {
            // With no child laid out yet there is no row height to copy, so default measuring is
            // used.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
