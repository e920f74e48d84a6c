/*
 * Binds the five child views of a refund-history row to the holder's fields and later releases
 * them. The constructor looks up each view by id in the row's root view and stores it on the
 * holder. unbind() sets those fields to null and drops its own reference to the holder.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class RefundHisProceAdapter$ProcessViewHolder_ViewBinding implements Unbinder {
  private RefundHisProceAdapter.ProcessViewHolder target;

  public RefundHisProceAdapter$ProcessViewHolder_ViewBinding(
      RefundHisProceAdapter.ProcessViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here instead of
    // leaving the field null.
    target.imgTab = Utils.findRequiredViewAsType(source, R.id.img_refund_history_tab, "field 'imgTab'", ImageView.class);
    target.tvTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_refund_history_title_tip, "field 'tvTitleTip'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_history_title, "field 'tvTitle'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_history_reason, "field 'tvReason'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_history_reason_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundHisProceAdapter.ProcessViewHolder target = this.target;
    // Because the reference is nulled on the first call, a second unbind() throws rather than
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTab = null;
    target.tvTitleTip = null;
    target.tvTitle = null;
    target.tvReason = null;
    target.tvTime = null;
  }
}
