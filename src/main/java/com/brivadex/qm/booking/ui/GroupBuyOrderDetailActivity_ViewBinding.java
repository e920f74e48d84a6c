/*
 * Connects GroupBuyOrderDetailActivity's bound fields and its continue-pay click handler to views
 * in its layout, and clears them all in unbind.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class GroupBuyOrderDetailActivity_ViewBinding implements Unbinder {
  private GroupBuyOrderDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the continue-pay layout.
   */
  private View view7f09047c;

  public GroupBuyOrderDetailActivity_ViewBinding(GroupBuyOrderDetailActivity target) {
    // This form looks views up in the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyOrderDetailActivity_ViewBinding(final GroupBuyOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id; the quoted text names the field or
    // method in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_group_order_detail, "field 'recyclerView'", RecyclerView.class);
    target.line = Utils.findRequiredView(source, R.id.view_group_buy_order_detail_continue, "field 'line'");
    target.rlayoutContinuePay = Utils.findRequiredViewAsType(source, R.id.rlayout_groupbuy_order_detail_continue, "field 'rlayoutContinuePay'", RelativeLayout.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_order_detail_sum, "field 'tvPayAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_groupbuy_order_detail_continue_pay, "method 'onClick'");
    view7f09047c = view;
    // The debouncing listener collapses rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyOrderDetailActivity target = this.target;
    // A second unbind throws. The target is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.line = null;
    target.rlayoutContinuePay = null;
    target.tvPayAmount = null;

    view7f09047c.setOnClickListener(null);
    view7f09047c = null;
  }
}
