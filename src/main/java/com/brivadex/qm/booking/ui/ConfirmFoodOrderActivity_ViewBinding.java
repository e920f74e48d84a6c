/*
 * Binds the food order confirmation activity's order list, its three price texts and its submit
 * button, and sends submit taps to the activity's onClick through a debouncing listener. unbind
 * reverses the binding: it nulls the fields and removes the listener, and throws if called twice.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

/**
 * 确认订单页: 餐饮
 */
public class ConfirmFoodOrderActivity_ViewBinding implements Unbinder {
  private ConfirmFoodOrderActivity target;

  private View tvConfirmFoodOrderSubmit;

  public ConfirmFoodOrderActivity_ViewBinding(ConfirmFoodOrderActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmFoodOrderActivity_ViewBinding(final ConfirmFoodOrderActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_confirm_order, "field 'recyclerView'", RecyclerView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_sum, "field 'tvSumPrice'", TextView.class);
    target.tvYouHuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_youhui_price, "field 'tvYouHuiPrice'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_confir_order_food_money, "field 'tvNeedPay'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm_food_order_submit, "method 'onClick'");
    tvConfirmFoodOrderSubmit = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmFoodOrderActivity target = this.target;
    // Guard against a second unbind, which would otherwise null fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSumPrice = null;
    target.tvYouHuiPrice = null;
    target.tvNeedPay = null;

    // The listener captures target, so it is detached before the reference is dropped.
    tvConfirmFoodOrderSubmit.setOnClickListener(null);
    tvConfirmFoodOrderSubmit = null;
  }
}
