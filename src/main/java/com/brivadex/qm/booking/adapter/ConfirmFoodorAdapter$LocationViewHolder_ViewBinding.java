/*
 * Binds the address row's five views into LocationViewHolder: the filled-address layout, the
 * add-address prompt, and the name, phone and address texts. ButterKnife.bind in the holder's
 * constructor finds this class by its name. A missing id or a wrong view type makes the lookup
 * fail with the quoted field name.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ConfirmFoodorAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  private ConfirmFoodorAdapter.LocationViewHolder target;

  public ConfirmFoodorAdapter$LocationViewHolder_ViewBinding(
      ConfirmFoodorAdapter.LocationViewHolder target, View source) {
    this.target = target;

    // The adapter shows rlayoutAddress and tvAddAddress one at a time, depending on whether an
    // address is set.
    target.rlayoutAddress = Utils.findRequiredViewAsType(source, R.id.rlayout_item_address, "field 'rlayoutAddress'", RelativeLayout.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_address_add, "field 'tvAddAddress'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_confirm_food_order_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_food_order_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_confirm_food_order_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmFoodorAdapter.LocationViewHolder target = this.target;
    // Only the first unbind clears the fields; after it target is null and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutAddress = null;
    target.tvAddAddress = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
  }
}
