/*
 * Gives every list item, including the last, a bottom gap of space pixels by setting only
 * outRect.bottom, so items are spaced in vertical lists only.
 */
package com.brivadex.qm.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间的间距（竖向列表在项的下方留出 space）
 */
public class SpaceItemDecorationRecyclerView extends RecyclerView.ItemDecoration {

    /**
     * In pixels; convert dp with SizeUtil.dp2px before passing it.
     */
    private final int space;

    public SpaceItemDecorationRecyclerView(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
    }
}
