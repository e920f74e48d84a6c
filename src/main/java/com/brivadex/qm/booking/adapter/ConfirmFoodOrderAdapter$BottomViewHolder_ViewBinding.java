/*
 * Puts the four views of the confirm-order bottom row into a BottomViewHolder, and unbind releases
 * them again. The constructor runs once per holder through ButterKnife.bind. unbind may run only
 * once, because a second call finds target already cleared and throws.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ConfirmFoodOrderAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private ConfirmFoodOrderAdapter.BottomViewHolder target;

  public ConfirmFoodOrderAdapter$BottomViewHolder_ViewBinding(ConfirmFoodOrderAdapter.BottomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has another class. A layout change therefore fails when the holder is created, not later
    // when a row is bound.
    target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_info_send_price, "field 'tvSendPrice'", TextView.class);
    target.tvTakePackPrice = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_info_takepackage_price, "field 'tvTakePackPrice'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_info_remarks, "field 'tvRemark'", TextView.class);
    target.chbSelectPingAn = Utils.findRequiredViewAsType(source, R.id.chb_confir_order_select_dikou, "field 'chbSelectPingAn'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ConfirmFoodOrderAdapter.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendPrice = null;
    target.tvTakePackPrice = null;
    target.tvRemark = null;
    target.chbSelectPingAn = null;
  }
}
