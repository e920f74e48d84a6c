/*
 * Wires the other-content row holder to its layout: a title TextView and the nested RecyclerView
 * for that section's entries are looked up by id on construction and released by unbind.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class GroupBuyDetailAdapter$OtherContentViewHolder_ViewBinding implements Unbinder {
  private GroupBuyDetailAdapter.OtherContentViewHolder target;

  public GroupBuyDetailAdapter$OtherContentViewHolder_ViewBinding(
      GroupBuyDetailAdapter.OtherContentViewHolder target, View source) {
    this.target = target;

    // Both views are required; a missing id or wrong view type throws while the holder is built.
    target.tvOtherContent = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_other_content_title, "field 'tvOtherContent'", TextView.class);
    target.recyclerViewOther = Utils.findRequiredViewAsType(source, R.id.recyclerview_groupbuy_othercontent, "field 'recyclerViewOther'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyDetailAdapter.OtherContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind on this binding throw instead of
    // running twice.
    this.target = null;

    target.tvOtherContent = null;
    target.recyclerViewOther = null;
  }
}
