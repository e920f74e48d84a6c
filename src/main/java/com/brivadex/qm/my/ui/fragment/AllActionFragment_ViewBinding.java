/*
 * Connects AllActionFragment's three view fields to views in the inflated layout and clears them
 * again. The constructor looks each id up in source and fails if a view is missing or of the wrong
 * type. unbind nulls the fields and drops the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.brivadex.qm.my.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class AllActionFragment_ViewBinding implements Unbinder {
    private AllActionFragment target;

    public AllActionFragment_ViewBinding(AllActionFragment target, View source) {
        this.target = target;

        target.flayout = Utils.findRequiredViewAsType(source, R.id.flayout_all_activi, "field 'flayout'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_my_action_all, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_my_all_action, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllActionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flayout = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
