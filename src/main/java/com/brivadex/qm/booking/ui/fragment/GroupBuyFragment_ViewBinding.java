/*
 * Binds GroupBuyFragment's recyclerView from its layout when constructed and clears it in unbind.
 * Each instance binds once, so a second unbind call fails.
 */
package com.brivadex.qm.booking.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class GroupBuyFragment_ViewBinding implements Unbinder {
  private GroupBuyFragment target;

  public GroupBuyFragment_ViewBinding(GroupBuyFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView, so a layout mismatch
    // fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_shop_group_buy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
