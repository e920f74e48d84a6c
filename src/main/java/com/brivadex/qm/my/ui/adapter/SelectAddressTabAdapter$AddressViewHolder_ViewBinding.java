/*
 * Connects an address row holder to its two text views: the constructor looks each one up by id in
 * the row view and stores it in the holder, and unbind clears both again.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SelectAddressTabAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private SelectAddressTabAdapter.AddressViewHolder target;

  public SelectAddressTabAdapter$AddressViewHolder_ViewBinding(
      SelectAddressTabAdapter.AddressViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_win_select_address_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_win_select_address_des, "field 'tvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAddressTabAdapter.AddressViewHolder target = this.target;
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDes = null;
  }
}
