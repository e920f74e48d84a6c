/*
 * Connects the BottomViewHolder's six view fields to views inside the bottom row, and clears them
 * again on request. ButterKnife.bind in the holder's constructor finds this class by its name and
 * passes it the inflated row. unbind may run only once; any later call fails.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ConfirmFoodorAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private ConfirmFoodorAdapter.BottomViewHolder target;

  public ConfirmFoodorAdapter$BottomViewHolder_ViewBinding(
      ConfirmFoodorAdapter.BottomViewHolder target, View source) {
    this.target = target;

    // Each lookup takes three things: the view id, a field description used in the error if the
    // view is absent or of another type, and the expected class.
    target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_info_send_price, "field 'tvSendPrice'", TextView.class);
    target.tvTakePackPrice = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_info_takepackage_price, "field 'tvTakePackPrice'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_info_remarks, "field 'tvRemark'", TextView.class);
    target.chbSelectPingAn = Utils.findRequiredViewAsType(source, R.id.chb_confir_order_select_dikou, "field 'chbSelectPingAn'", CheckBox.class);
    target.tvPeisonMethod = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_food_peisong, "field 'tvPeisonMethod'", TextView.class);
    target.layoutDelMethod = Utils.findRequiredViewAsType(source, R.id.radiog_confir_order_peisong, "field 'layoutDelMethod'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmFoodorAdapter.BottomViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the holder must not be unbound
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendPrice = null;
    target.tvTakePackPrice = null;
    target.tvRemark = null;
    target.chbSelectPingAn = null;
    target.tvPeisonMethod = null;
    target.layoutDelMethod = null;
  }
}
