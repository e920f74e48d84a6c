/*
 * Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager, JitPack only): a RecyclerView layout manager
 * that puts items left to right in rows and starts a new row when the next item does not fit; rows are centred
 * when the child gravity is CENTER_HORIZONTAL, and the list scrolls vertically when scrolling is enabled.
 * Lays out every item at once (the app uses it for short lists of tags).
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    public static final int STRATEGY_DEFAULT = 0;
    public static final int STRATEGY_FILL_VIEW = 1;

    private int childGravity = Gravity.START;
    private boolean scrollingEnabled = true;
    private int scrollOffset;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int available = right - left;
        int y = getPaddingTop();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child) + margins(child, true);
            int h = getDecoratedMeasuredHeight(child) + margins(child, false);
            if (!row.isEmpty() && rowWidth + w > available) {
                placeRow(row, rowWidth, left, available, y);
                y += rowHeight;
                row.clear();
                rowWidth = 0;
                rowHeight = 0;
            }
            row.add(child);
            rowWidth += w;
            rowHeight = Math.max(rowHeight, h);
        }
        placeRow(row, rowWidth, left, available, y);
        y += rowHeight;
        contentHeight = y + getPaddingBottom();
        int maxScroll = Math.max(0, contentHeight - getHeight());
        scrollOffset = Math.min(scrollOffset, maxScroll);
        offsetChildrenVertical(-scrollOffset);
    }

    private static int margins(View child, boolean horizontal) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
    }

    private void placeRow(List<View> row, int rowWidth, int left, int available, int top) {
        int x = left;
        if ((childGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            x += Math.max(0, (available - rowWidth) / 2);
        }
        for (View child : row) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            int l = x + lp.leftMargin;
            int t = top + lp.topMargin;
            layoutDecorated(child, l, t, l + w, t + h);
            x += w + lp.leftMargin + lp.rightMargin;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxScroll = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(maxScroll, scrollOffset + dy));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    public class Builder {

        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        /**
         * The resolver is ignored, unlike the library, which asks it for the gravity of each item
         * within its row.
         */
        public Builder setGravityResolver(IChildGravityResolver resolver) {
            return this;
        }

        /**
         * The orientation is ignored and items always flow in rows, whereas the library's VERTICAL
         * lays them out in columns.
         */
        public Builder setOrientation(int orientation) {
            return this;
        }

        /**
         * The strategy is ignored and rows are never stretched, whereas the library's
         * STRATEGY_FILL_VIEW spreads a row's items over its width.
         */
        public Builder setRowStrategy(int strategy) {
            return this;
        }

        /**
         * This is ignored, whereas in the library it decides whether the row strategy also applies
         * to the last row.
         */
        public Builder withLastRow(boolean withLastRow) {
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }
}
