/*
 * Fills a record holder's divider and seven text views from the source view by id, and unbind()
 * nulls them all again. The holder's rlayoutMain field is not touched here; the holder's
 * constructor sets it from the root view itself. Unbinding twice throws IllegalStateException
 * because the target is cleared on the first call.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

/**
 * @Description 收益列表
 */
public class MyRevenueAdapter$RevenueViewHolder_ViewBinding implements Unbinder {
  private MyRevenueAdapter.RevenueViewHolder target;

  public MyRevenueAdapter$RevenueViewHolder_ViewBinding(MyRevenueAdapter.RevenueViewHolder target, View source) {
    this.target = target;

    // The divider is looked up as a plain View with no type check, since only its visibility is
    // changed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_item_revenue_order_line, "field 'viewLine'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_revenue_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_revenue_produce_name, "field 'tvName'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_item_revenue_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_revenue_order_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_revenue_order_status, "field 'tvStatus'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_revenue_order_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_item_revenue_order_no_copy, "field 'tvCopy'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRevenueAdapter.RevenueViewHolder target = this.target;
    // Fails fast on a repeated unbind instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvOrderNo = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvOriginPrice = null;
    target.tvCopy = null;
  }
}
