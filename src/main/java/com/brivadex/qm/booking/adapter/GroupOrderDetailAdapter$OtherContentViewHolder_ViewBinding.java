/*
 * Looks up the title text and the nested list of an other-content row holder in its row view, and
 * clears both references on unbind.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class GroupOrderDetailAdapter$OtherContentViewHolder_ViewBinding implements Unbinder {
    private GroupOrderDetailAdapter.OtherContentViewHolder target;

    public GroupOrderDetailAdapter$OtherContentViewHolder_ViewBinding(
            GroupOrderDetailAdapter.OtherContentViewHolder target, View source) {
        this.target = target;

        target.tvOtherContent = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_other_content_title, "field 'tvOtherContent'", TextView.class
        );
        // Throws with the quoted field name if this id is missing or is not a RecyclerView, so the
        // holder's constructor can add its decoration without a null check.
        target.recyclerViewOther = Utils.findRequiredViewAsType(source, R.id.recyclerview_groupbuy_othercontent, "field 'recyclerViewOther'", RecyclerView.class
        );
    }

    @Override
    public void unbind() {
        GroupOrderDetailAdapter.OtherContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOtherContent = null;
        target.recyclerViewOther = null;
    }
}
