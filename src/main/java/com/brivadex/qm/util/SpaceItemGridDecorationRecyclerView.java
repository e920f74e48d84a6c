/*
 * Pads every grid cell by space pixels on all four sides, so neighbouring cells end up 2×space
 * apart while outer edges get space only once.
 */
package com.brivadex.qm.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表项四周的间距
 */
public class SpaceItemGridDecorationRecyclerView extends RecyclerView.ItemDecoration {

    /**
     * In pixels, applied equally to every side of every item.
     */
    private final int space;

    public SpaceItemGridDecorationRecyclerView(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = space;
    }
}
