/*
 * A RecyclerView whose height follows its content up to maxHeight, which defaults to half the
 * screen height in pixels and can be changed later.
 */
package com.brivadex.qm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度随内容增长，但不超过屏幕高度的一半
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // The new cap applies only after a fresh measure, so a layout pass is requested.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // For example, maxHeight 960 with a parent size of 700 gives 700, and an unspecified
        // parent gives 960. The limit is always passed on as AT_MOST, so shorter content stays
        // short.
        int limit = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED
                ? maxHeight : Math.min(maxHeight, MeasureSpec.getSize(heightSpec));
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST));
    }
}
