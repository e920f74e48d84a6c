/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): an item-touch listener that reports a tap on a
 * data row (not the header or footer) of a BaseQuickAdapter as onSimpleItemClick.
 */
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull final RecyclerView rv, @NonNull MotionEvent e) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    View child = rv.findChildViewUnder(ev.getX(), ev.getY());
                    if (child == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
                        return false;
                    }
                    BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
                    RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
                    int type = holder.getItemViewType();
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || type == BaseQuickAdapter.FOOTER_VIEW) {
                        return false;
                    }
                    onSimpleItemClick(adapter, child, position);
                    return true;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
