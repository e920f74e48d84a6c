/*
 * A horizontal scroll view that copies each of its scroll changes onto the linked
 * LinkageScrollView, so a header row and its content move together.
 */
package com.brivadex.qm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动时带着另一个 LinkageScrollView 一起滚动（表头与内容联动）
 */
public class LinkageScrollView extends HorizontalScrollView {

    private LinkageScrollView linkView;

    public LinkageScrollView(Context context) {
        super(context);
    }

    public LinkageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(LinkageScrollView view) {
        this.linkView = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The position check ends the echo when two views are linked both ways: B's scrollTo calls
        // back into B's own onScrollChanged, which finds A already at l and stops.
        if (linkView != null && linkView.getScrollX() != l) {
            linkView.scrollTo(l, t);
        }
    }
}
