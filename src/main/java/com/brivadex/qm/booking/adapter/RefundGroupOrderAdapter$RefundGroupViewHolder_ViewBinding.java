/*
 * Connects the group order holder to its eight views by looking up each one by id in the row view.
 * These include two nested lists, one for coupons and one for reasons, and a rounded image view
 * for the goods picture. Lookup fails at construction if any view is missing or has another type.
 * unbind nulls every field and throws if it runs a second time.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class RefundGroupOrderAdapter$RefundGroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a later unbind sees this and throws.
   */
  private RefundGroupOrderAdapter.RefundGroupViewHolder target;

  public RefundGroupOrderAdapter$RefundGroupViewHolder_ViewBinding(
      RefundGroupOrderAdapter.RefundGroupViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_refund_group_order_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_refund_group_order_name, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_refund_group_order_intro, "field 'tvIntro'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_group_order_price, "field 'tvPrice'", TextView.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_group_order_coupon_title, "field 'tvCouponTitle'", TextView.class);
    // Nested list whose adapter is created in the group order adapter's bind step.
    target.recyclerViewCoupon = Utils.findRequiredViewAsType(source, R.id.recyclerview_refund_group_order_coupon, "field 'recyclerViewCoupon'", RecyclerView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_group_order_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.recyclerViewReason = Utils.findRequiredViewAsType(source, R.id.recyclerview_refund_group_order_reason, "field 'recyclerViewReason'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundGroupOrderAdapter.RefundGroupViewHolder target = this.target;
    // This check runs before anything is cleared, so a repeated call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvIntro = null;
    target.tvPrice = null;
    target.tvCouponTitle = null;
    target.recyclerViewCoupon = null;
    target.tvRefundAmount = null;
    target.recyclerViewReason = null;
  }
}
