/*
 * Binds the one text view of a refund-reason row to its holder's field by id. unbind() nulls that
 * field and the holder reference, and throws if it is called again.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class RefundSelReasonAdapter$RefundSelReasonViewHolder_ViewBinding implements Unbinder {
  private RefundSelReasonAdapter.RefundSelReasonViewHolder target;

  public RefundSelReasonAdapter$RefundSelReasonViewHolder_ViewBinding(
      RefundSelReasonAdapter.RefundSelReasonViewHolder target, View source) {
    this.target = target;

    // A missing id or a non-TextView fails at bind time.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundSelReasonAdapter.RefundSelReasonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
