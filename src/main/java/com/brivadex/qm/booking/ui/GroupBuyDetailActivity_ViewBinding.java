/*
 * Wires GroupBuyDetailActivity's four view fields to views found by id under a root view, failing
 * through Utils if one is missing or of the wrong type. The buy button is looked up only to attach
 * a debouncing click listener that forwards to the activity's onClick. unbind nulls the four
 * fields, detaches that listener, and throws if called again.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class GroupBuyDetailActivity_ViewBinding implements Unbinder {
  private GroupBuyDetailActivity target;

  private View buyView;

  public GroupBuyDetailActivity_ViewBinding(GroupBuyDetailActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyDetailActivity_ViewBinding(final GroupBuyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_group_buy_detail, "field 'recyclerView'", RecyclerView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_detail_sum, "field 'tvSumPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_group_buy_price, "field 'tvOriginPrice'", TextView.class);
    target.tvOriginPriceTab = Utils.findRequiredViewAsType(source, R.id.tv_shop_group_buy_price_tab, "field 'tvOriginPriceTab'", TextView.class);
    // The buy view has no field on the activity; it is held only in buyView.
    view = Utils.findRequiredView(source, R.id.tv_group_buy_detail_buy, "method 'onClick'");
    // Held so unbind can remove the click listener once the activity's fields have been cleared.
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSumPrice = null;
    target.tvOriginPrice = null;
    target.tvOriginPriceTab = null;

    buyView.setOnClickListener(null);
    buyView = null;
  }
}
