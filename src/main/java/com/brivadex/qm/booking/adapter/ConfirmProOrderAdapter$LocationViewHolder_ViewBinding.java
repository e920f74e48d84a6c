/*
 * Fills the five address-row views of a LocationViewHolder from the row view when constructed and
 * nulls them again in unbind. The holder reference is cleared before the fields, so unbind can run
 * once only. A second call throws IllegalStateException.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ConfirmProOrderAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  private ConfirmProOrderAdapter.LocationViewHolder target;

  @UiThread
  public ConfirmProOrderAdapter$LocationViewHolder_ViewBinding(
      ConfirmProOrderAdapter.LocationViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or holds a different view type there. So the
    // address row layout must contain all five ids.
    target.rlayoutAddress = Utils.findRequiredViewAsType(source, R.id.rlayout_item_address, "field 'rlayoutAddress'", RelativeLayout.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_address_add, "field 'tvAddAddress'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_confirm_food_order_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_food_order_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_confirm_food_order_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmProOrderAdapter.LocationViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutAddress = null;
    target.tvAddAddress = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
  }
}
