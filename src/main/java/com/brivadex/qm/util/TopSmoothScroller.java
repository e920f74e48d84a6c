/*
 * Scrolls a RecyclerView target so its start edge aligns with the start of the list, both
 * horizontally and vertically, rather than scrolling the minimum distance.
 */
package com.brivadex.qm.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
