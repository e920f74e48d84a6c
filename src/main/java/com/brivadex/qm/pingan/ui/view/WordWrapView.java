/*
 * Lays children out left to right in rows, wrapping to a new row when a child would pass the right
 * edge, with configurable horizontal and vertical gaps. onMeasure measures every child
 * unconstrained and counts the rows to get the height, and onLayout repeats the same row walk to
 * place each child.
 */
package com.brivadex.qm.pingan.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.brivadex.qm.R;

public class WordWrapView extends ViewGroup {

    private float spacingHorizontal = 20;
    private float spacingVertical = 20;

    public WordWrapView(Context context) {
        this(context, null);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WordWrapView);
        // 索引 0: 水平间距, 1: 垂直间距
        spacingHorizontal = ta.getDimension(0, spacingHorizontal);
        spacingVertical = ta.getDimension(1, spacingVertical);

        ta.recycle();
    }

    @Override
    protected void onLayout(boolean changeed, int l, int t, int r, int b) {

        int cCount = getChildCount();
        int mWidth = r - l - getPaddingRight();
        int eachWidth = getPaddingLeft(), verticalCount = 1;
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            if ((eachWidth + childWidth) > mWidth) {
                eachWidth = getPaddingLeft();
                verticalCount++;
            }
            // Row tops use the current child's height, so rows line up only when all children have
            // the same height; e.g. with height 40 and gap 20, row 2 ends at 2*40+20 = 100 plus
            // the top padding and starts at 60.
            int top = verticalCount * childHeight + (verticalCount - 1) * (int) spacingVertical + this.getPaddingTop();
            childView.layout(eachWidth + childWidth - childWidth, top - childHeight, eachWidth + childWidth, top);
            // E.g. in a 300 px row with no padding and 100 px children, the first two children sit
            // at x 0 and 120; the third would end at 340 > 300, so it starts row 2 at x 0.
            eachWidth = eachWidth + (int) (childWidth + spacingHorizontal);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mWidth = totalWidth - this.getPaddingLeft() - this.getPaddingRight();
        int viewHeight = 0, viewWidth = 0;
        int cCount = getChildCount();
        int verticalCount = 1;
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            // Measuring with spec 0 gives each child its unconstrained size, whatever this view's
            // width is.
            childView.measure(0, 0);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            viewWidth += childWidth;
            if (viewWidth > mWidth) {
                viewWidth = childWidth;
                verticalCount++;
            }
            viewWidth = (int) (viewWidth + spacingHorizontal);
            viewHeight = childHeight * verticalCount + (verticalCount - 1) * (int) spacingVertical +
                    this.getPaddingTop() + this.getPaddingBottom();
        }
        // Width is always the full given size; the height comes from the row count and the last
        // child's height, and is 0 when there are no children.
        setMeasuredDimension(totalWidth, viewHeight);
    }
}
