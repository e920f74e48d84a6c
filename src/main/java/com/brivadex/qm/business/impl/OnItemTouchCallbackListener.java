/*
 * Receives swipe and move events for list items by adapter position; onMove returns a boolean
 * result.
 */
package com.brivadex.qm.business.impl;

public interface OnItemTouchCallbackListener {

    /**
     * item 滑动回调
     */
    public void onSwiped(int adapterPosition);

    /**
     * item 移动回调
     */
    public boolean onMove(int srcPosition, int targetPosition);
}
