/*
 * Callback that hands a RecyclerView row's holder to a listener so it can start dragging that row.
 */
package com.brivadex.qm.business.impl;

import androidx.recyclerview.widget.RecyclerView;

public interface IDragListener {
    public void startDrag(RecyclerView.ViewHolder vd);
}
