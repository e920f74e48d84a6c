/*
 * Connects the goods-content row holder to its layout: the constructor fills the holder's
 * RecyclerView field from the inflated row, and unbind clears it once.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class GroupBuyDetailAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private GroupBuyDetailAdapter.ContentViewHolder target;

  public GroupBuyDetailAdapter$ContentViewHolder_ViewBinding(
      GroupBuyDetailAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not a RecyclerView; the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_groupbuy_content, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyDetailAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
