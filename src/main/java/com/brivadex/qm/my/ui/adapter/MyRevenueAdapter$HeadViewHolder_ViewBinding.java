/*
 * Connects a header holder's settled-total, pending-total and rule text views to the views with
 * matching ids under the given source view. unbind() nulls those fields and forgets the holder. A
 * second unbind() call throws IllegalStateException.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

/**
 * @Description 顶部 标题
 */
public class MyRevenueAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private MyRevenueAdapter.HeadViewHolder target;

  public MyRevenueAdapter$HeadViewHolder_ViewBinding(MyRevenueAdapter.HeadViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.tvSettled = Utils.findRequiredViewAsType(source, R.id.tv_my_revenue_settled_amount, "field 'tvSettled'", TextView.class);
    target.tvTobeSettled = Utils.findRequiredViewAsType(source, R.id.tv_my_revenue_tobe_settled_amount, "field 'tvTobeSettled'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_my_revenue_head_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRevenueAdapter.HeadViewHolder target = this.target;
    // Clearing target first means later calls reach this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettled = null;
    target.tvTobeSettled = null;
    target.tvRule = null;
  }
}
