/*
 * Fills MyOrderFragment's refreshLayout and recyclerView from the inflated view by resource id,
 * failing if either view is missing or has the wrong type, and clears both fields again on unbind.
 */
package com.brivadex.qm.my.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class MyOrderFragment_ViewBinding implements Unbinder {
    private MyOrderFragment target;

    public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_myorder_order, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_myorder_order, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyOrderFragment target = this.target;
        // A second unbind throws, because target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
