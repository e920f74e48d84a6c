/*
 * Connects the coupon row holder to its title, check box and separator line by looking up each one
 * by id in the row view. unbind nulls the three fields and throws if it is called a second time.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class RefundGroupCouponAdapter$RefundGroupCouponViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind to mark the bindings released.
   */
  private RefundGroupCouponAdapter.RefundGroupCouponViewHolder target;

  public RefundGroupCouponAdapter$RefundGroupCouponViewHolder_ViewBinding(
      RefundGroupCouponAdapter.RefundGroupCouponViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_refund_group_order_title, "field 'tvTitle'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.chb_item_refund_group_order, "field 'checkBox'", CheckBox.class);
    // The separator is bound as a plain View, so any view type under this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line_refund_group_order_item, "field 'line'");
  }

  @Override
  public void unbind() {
    RefundGroupCouponAdapter.RefundGroupCouponViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.checkBox = null;
    target.line = null;
  }
}
