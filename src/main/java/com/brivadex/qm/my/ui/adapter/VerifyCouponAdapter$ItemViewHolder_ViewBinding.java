/*
 * Connects a coupon row holder to its checkbox and eight text views. The constructor looks each
 * one up by id in the row view and assigns it to the matching holder field. unbind clears the same
 * fields, so the holder no longer refers to the row's views.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class VerifyCouponAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private VerifyCouponAdapter.ItemViewHolder target;

  /**
   * Each lookup requires a view with that id and type; the quoted field name appears in the error
   * raised when it is missing.
   */
  public VerifyCouponAdapter$ItemViewHolder_ViewBinding(VerifyCouponAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.chb = Utils.findRequiredViewAsType(source, R.id.chb_verify_coupon_sel, "field 'chb'", CheckBox.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_verify_coupon_amount, "field 'tvAmount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_verify_coupon_name, "field 'tvName'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_verify_coupon_tip, "field 'tvTip'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_verify_coupon_time, "field 'tvTime'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_verify_coupon_pay, "field 'tvPay'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_verify_coupon_contact_name, "field 'tvContactName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_verify_coupon_contact, "field 'tvContactPhone'", TextView.class);
    target.tvUnused = Utils.findRequiredViewAsType(source, R.id.tv_verify_coupon_unused_bg, "field 'tvUnused'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyCouponAdapter.ItemViewHolder target = this.target;
    // A binding can be cleared once; calling unbind again finds the target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chb = null;
    target.tvAmount = null;
    target.tvName = null;
    target.tvTip = null;
    target.tvTime = null;
    target.tvPay = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.tvUnused = null;
  }
}
