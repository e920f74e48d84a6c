/*
 * Fills the name and description text views of a SelectAddressAdapter.AddressViewHolder from its
 * row view and nulls them again on unbind; a second unbind throws because the stored holder is
 * cleared first.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SelectAddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private SelectAddressAdapter.AddressViewHolder target;

  public SelectAddressAdapter$AddressViewHolder_ViewBinding(
      SelectAddressAdapter.AddressViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_win_select_address_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_win_select_address_des, "field 'tvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAddressAdapter.AddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDes = null;
  }
}
