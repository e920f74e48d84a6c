/*
 * Lets ItemTouchHelper reorder and swipe RecyclerView rows, while OnItemTouchCallbackListener
 * makes the actual list changes. getMovementFlags picks the allowed directions from the layout
 * manager, and onMove and onSwiped pass adapter positions to the listener. The two setters switch
 * the long-press drag and swipe gestures on or off at any time, and both start enabled.
 */
package com.brivadex.qm.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.business.impl.OnItemTouchCallbackListener;

/**
 * 列表拖动排序、侧滑删除的回调，结果交给 OnItemTouchCallbackListener
 */
public class TouchCallback extends ItemTouchHelper.Callback {

    private final OnItemTouchCallbackListener listener;
    private boolean canDrag = true;
    private boolean canSwipe = true;

    public TouchCallback(OnItemTouchCallbackListener listener) {
        this.listener = listener;
    }

    public void setDragEnable(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public void setSwipeEnable(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return canDrag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return canSwipe;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        int swipeFlags;
        // Grids can drag in all four directions but never swipe, so setSwipeEnable(true) has no
        // effect there. Linear lists drag only vertically and swipe left or right.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (listener != null) {
            // The listener's result decides the move: true tells ItemTouchHelper the items
            // swapped, and false keeps the dragged view in its old slot. Without a listener
            // nothing moves.
            return listener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (listener != null) {
            // This only reports the position, so the listener must remove the row from its data
            // and adapter itself.
            listener.onSwiped(viewHolder.getAdapterPosition());
        }
    }
}
