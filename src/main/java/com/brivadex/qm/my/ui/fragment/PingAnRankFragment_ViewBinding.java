/*
 * Binds the ranking list's RecyclerView into PingAnRankFragment from a given root view, and clears
 * it again in unbind. A second unbind throws.
 */
package com.brivadex.qm.my.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class PingAnRankFragment_ViewBinding implements Unbinder {
    private PingAnRankFragment target;

    public PingAnRankFragment_ViewBinding(PingAnRankFragment target, View source) {
        this.target = target;

        // Fails with this description if the layout has no recyclerview_pingan_rank, or if that
        // view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_pingan_rank, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PingAnRankFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
