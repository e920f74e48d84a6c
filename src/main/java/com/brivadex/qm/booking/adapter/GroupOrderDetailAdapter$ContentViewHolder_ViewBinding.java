/*
 * Looks up the nested RecyclerView of a package-content row holder in its row view and stores it
 * on the holder; unbind later drops that reference.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class GroupOrderDetailAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private GroupOrderDetailAdapter.ContentViewHolder target;

    public GroupOrderDetailAdapter$ContentViewHolder_ViewBinding(
            GroupOrderDetailAdapter.ContentViewHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_groupbuy_content, "field 'recyclerView'", RecyclerView.class
        );
    }

    @Override
    public void unbind() {
        GroupOrderDetailAdapter.ContentViewHolder target = this.target;
        // Clearing target before the field means a second unbind finds null and throws instead of
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
