/*
 * Connects the reason row holder to its title, check box and separator line by id in the row view;
 * unbind nulls them and throws on a second call.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class RefundGroupReasonAdapter$ReasonViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private RefundGroupReasonAdapter.ReasonViewHolder target;

  public RefundGroupReasonAdapter$ReasonViewHolder_ViewBinding(
      RefundGroupReasonAdapter.ReasonViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_refund_group_order_title, "field 'tvTitle'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.chb_item_refund_group_order, "field 'checkBox'", CheckBox.class);
    // Uses the same ids as the coupon rows, since both row kinds inflate the same layout.
    target.line = Utils.findRequiredView(source, R.id.line_refund_group_order_item, "field 'line'");
  }

  @Override
  public void unbind() {
    RefundGroupReasonAdapter.ReasonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.checkBox = null;
    target.line = null;
  }
}
