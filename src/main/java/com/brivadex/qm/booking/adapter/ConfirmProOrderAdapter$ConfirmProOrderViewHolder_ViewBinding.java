/*
 * Holds one ConfirmProOrderViewHolder and fills its nested RecyclerView from the row view when
 * constructed, then clears that reference in unbind; the target is dropped first, so a second
 * unbind throws.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ConfirmProOrderAdapter$ConfirmProOrderViewHolder_ViewBinding implements Unbinder {
  private ConfirmProOrderAdapter.ConfirmProOrderViewHolder target;

  @UiThread
  public ConfirmProOrderAdapter$ConfirmProOrderViewHolder_ViewBinding(
      ConfirmProOrderAdapter.ConfirmProOrderViewHolder target, View source) {
    this.target = target;

    // ButterKnife fails here if the row layout lacks this id or the view there is not a
    // RecyclerView; the quoted field name goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_item_confirm_order, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmProOrderAdapter.ConfirmProOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
