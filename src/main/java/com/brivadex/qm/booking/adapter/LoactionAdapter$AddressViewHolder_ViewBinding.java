/*
 * Binds the seven views of an address row into LoactionAdapter.AddressViewHolder and releases them
 * again. The constructor looks up each view by id and type on the row, and unbind nulls all seven
 * fields. Each binding object can be unbound only once.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class LoactionAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private LoactionAdapter.AddressViewHolder target;

  public LoactionAdapter$AddressViewHolder_ViewBinding(LoactionAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or if the view found is not of the
    // requested class. tvDefault is bound from a view whose id reads like a checkbox, but it is
    // typed only as TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_address_manage_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_manage_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_manage_location, "field 'tvAddress'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.chb_item_address_manage_default, "field 'tvDefault'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_item_address_manage_edit, "field 'tvEdit'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_item_address_manage_delete, "field 'tvDel'", TextView.class);
    target.rlayoutMain = Utils.findRequiredViewAsType(source, R.id.rlayout_item_location, "field 'rlayoutMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoactionAdapter.AddressViewHolder target = this.target;
    // Guards against a second unbind: target is cleared on the first call, so a repeat call throws
    // instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvDefault = null;
    target.tvEdit = null;
    target.tvDel = null;
    target.rlayoutMain = null;
  }
}
