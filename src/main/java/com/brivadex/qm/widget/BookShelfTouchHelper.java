/*
 * An ItemTouchHelper whose long-press drag and swipe can be switched at runtime. It keeps the
 * TouchCallback it was built with and forwards each switch to that callback's setters.
 */
package com.brivadex.qm.widget;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * 带开关的 ItemTouchHelper：可分别关闭长按拖动和侧滑
 */
public class BookShelfTouchHelper extends ItemTouchHelper {

    private final TouchCallback callback;

    public BookShelfTouchHelper(TouchCallback callback) {
        super(callback);
        this.callback = callback;
    }

    public void setEnableDrag(boolean enableDrag) {
        callback.setDragEnable(enableDrag);
    }

    public void setEnableSwipe(boolean enableSwipe) {
        callback.setSwipeEnable(enableSwipe);
    }
}
